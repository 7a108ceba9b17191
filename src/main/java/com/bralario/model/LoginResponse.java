/*
 * Gives typed access to a login reply's JSON. Each getter reads one key with optBoolean, so a
 * missing key or one that is neither a boolean nor the text "true" or "false" reads as false. The
 * object keeps the JSONObject it was given rather than copying it; SessionManager builds a new one
 * from freshly parsed stored text on each call, so each wrapper reflects the reply as it was then.
 */
package com.bralario.model;

import org.json.JSONObject;

/**
 * The stored login reply's service and KYC flags.
 */
public class LoginResponse {

    /**
     * The reply the getters read; a null passed to the constructor makes every getter throw.
     */
    private final JSONObject data;

    public LoginResponse(JSONObject data) {
        this.data = data;
    }

    public boolean isEnableaadhaarpay() {
        // False unless the reply carries this key as true or "true".
        return data.optBoolean("enableaadhaarpay");
    }

    public boolean isEnableaeps2faipay() {
        return data.optBoolean("enableaeps2faipay");
    }

    public boolean isEnableap2faipay() {
        return data.optBoolean("enableap2faipay");
    }

    public boolean isEnablebroadband() {
        return data.optBoolean("enablebroadband");
    }

    public boolean isEnablecabletv() {
        return data.optBoolean("enablecabletv");
    }

    public boolean isEnableclareinfotechaepsekyc() {
        return data.optBoolean("enableclareinfotechaepsekyc");
    }

    public boolean isEnableclareinfotechaepsekycotp() {
        return data.optBoolean("enableclareinfotechaepsekycotp");
    }

    public boolean isEnableclubsandassociations() {
        return data.optBoolean("enableclubsandassociations");
    }

    public boolean isEnablecreditcard() {
        return data.optBoolean("enablecreditcard");
    }

    public boolean isEnableeducationfees() {
        return data.optBoolean("enableeducationfees");
    }

    /**
     * A missing key reads as false, the same as an explicit false.
     */
    public boolean isEnableekoaepsekyc() {
        return data.optBoolean("enableekoaepsekyc");
    }

    public boolean isEnableekoaepsekycotp() {
        return data.optBoolean("enableekoaepsekycotp");
    }

    public boolean isEnablefastag() {
        return data.optBoolean("enablefastag");
    }

    public boolean isEnablefingpayaepsekyc() {
        return data.optBoolean("enablefingpayaepsekyc");
    }

    public boolean isEnablehealthinsurance() {
        return data.optBoolean("enablehealthinsurance");
    }

    public boolean isEnablehospital() {
        return data.optBoolean("enablehospital");
    }

    public boolean isEnablehousingsociety() {
        return data.optBoolean("enablehousingsociety");
    }

    /**
     * Also stored on SessionManager's AEPS settings reply; this one reads the login reply only.
     */
    public boolean isEnableipayaepsekyc() {
        return data.optBoolean("enableipayaepsekyc");
    }

    public boolean isEnablelifeinsurance() {
        return data.optBoolean("enablelifeinsurance");
    }

    public boolean isEnableloan() {
        return data.optBoolean("enableloan");
    }

    public boolean isEnablelpggas() {
        return data.optBoolean("enablelpggas");
    }

    public boolean isEnablemunicipalservices() {
        return data.optBoolean("enablemunicipalservices");
    }

    public boolean isEnablemunicipaltaxes() {
        return data.optBoolean("enablemunicipaltaxes");
    }

    public boolean isEnablemutualfund() {
        return data.optBoolean("enablemutualfund");
    }

    public boolean isEnablepaysprintaepsekyc() {
        return data.optBoolean("enablepaysprintaepsekyc");
    }

    public boolean isEnablepaysprintaepsekycotp() {
        return data.optBoolean("enablepaysprintaepsekycotp");
    }

    public boolean isEnablesubscriptionfees() {
        return data.optBoolean("enablesubscriptionfees");
    }

    /**
     * Same rule: a missing key reads as false.
     */
    public boolean isEnablewalletrecharge() {
        return data.optBoolean("enablewalletrecharge");
    }

    public boolean isEnableyesbankaepsekyc() {
        return data.optBoolean("enableyesbankaepsekyc");
    }

    public boolean isEnableyesbankaepsekycotp() {
        return data.optBoolean("enableyesbankaepsekycotp");
    }

    /**
     * A string value "TRUE" also counts as true, since the text match ignores case.
     */
    public boolean isIpaydmrkycmandatory() {
        return data.optBoolean("ipaydmrkycmandatory");
    }

    public boolean isIsipaykycapproved() {
        // Reads the key "isipaykycapproved" exactly as written.
        return data.optBoolean("isipaykycapproved");
    }
}
