/* Stand-in for AppFlow of the com.clareinfotech AEPS SDK, which no registry serves:
 * a plain data holder for the eKYC-OTP and eKYC flags, each in the provider order
 * ipay, paysprint, fingpay, clareinfotech, yesbank, eko. */
package com.clareinfotech.aepssdk.util.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class AppFlow implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ArrayList<Boolean> ekycOtp;
    private final ArrayList<Boolean> ekyc;

    public AppFlow(boolean ipayEkycOtp, boolean paysprintEkycOtp, boolean fingpayEkycOtp,
                   boolean clareinfotechEkycOtp, boolean yesbankEkycOtp, boolean ekoEkycOtp,
                   boolean ipayEkyc, boolean paysprintEkyc, boolean fingpayEkyc,
                   boolean clareinfotechEkyc, boolean yesbankEkyc, boolean ekoEkyc) {
        ekycOtp = new ArrayList<>(Arrays.asList(ipayEkycOtp, paysprintEkycOtp, fingpayEkycOtp,
                clareinfotechEkycOtp, yesbankEkycOtp, ekoEkycOtp));
        ekyc = new ArrayList<>(Arrays.asList(ipayEkyc, paysprintEkyc, fingpayEkyc,
                clareinfotechEkyc, yesbankEkyc, ekoEkyc));
    }

    @Override
    public String toString() {
        return "AppFlow(ekycOtp=" + ekycOtp + ", ekyc=" + ekyc + ")";
    }
}
