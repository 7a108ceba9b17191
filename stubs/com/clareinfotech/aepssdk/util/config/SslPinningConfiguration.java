/* Stand-in for SslPinningConfiguration of the com.clareinfotech AEPS SDK, which no registry serves:
 * a plain data holder for the SSL pinning settings. */
package com.clareinfotech.aepssdk.util.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SslPinningConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean enabled;
    private final String domain;
    private final ArrayList<String> pins;

    public SslPinningConfiguration(boolean enabled, String domain, List<String> pins) {
        this.enabled = enabled;
        this.domain = domain;
        this.pins = new ArrayList<>(pins);
    }

    @Override
    public String toString() {
        return "SslPinningConfiguration(enabled=" + enabled + ", domain=" + domain + ", pins=" + pins + ")";
    }
}
