/* Stand-in for RetailerDetail of the com.clareinfotech AEPS SDK, which no registry serves:
 * a plain data holder for the retailer's api token and Aadhaar number. */
package com.clareinfotech.aepssdk.data;

import java.io.Serializable;

public class RetailerDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String apiToken;
    private final String aadhaarNumber;

    public RetailerDetail(String apiToken, String aadhaarNumber) {
        this.apiToken = apiToken;
        this.aadhaarNumber = aadhaarNumber;
    }

    @Override
    public String toString() {
        return "RetailerDetail(apiToken=" + apiToken + ", aadhaarNumber=" + aadhaarNumber + ")";
    }
}
