/* Stand-in for Provider of the com.clareinfotech AEPS SDK, which no registry serves:
 * the AEPS service providers the SDK can use. */
package com.clareinfotech.aepssdk.data;

public enum Provider {
    INSTANTPAY
}
