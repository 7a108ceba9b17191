/*
 * Wraps one private SharedPreferences file. Credentials, token and reg id are stored as single
 * strings; whole server replies are stored as JSON text under LOGIN, SETTINGS or AEPS_SETTINGS and
 * parsed again on every getter call, so each read reflects the latest stored reply. A missing or
 * unparsable reply reads as an empty object, so every getter then returns its default. The PARAM_
 * and _URL methods return fixed request key names and paths, which callers join with getDomain and
 * getV5 to form request addresses.
 */
package com.bralario.appsession;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralario.config.AppConfig;
import com.bralario.model.LoginResponse;
import com.bralario.model.SettingsResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * The stored session: the user's credentials and API token, the server's address, and the last
 * login, settings and AEPS settings replies, kept in SharedPreferences as JSON text.
 */
public class SessionManager {

    /**
     * Name of the preferences file; every SessionManager opens the same one, so instances share
     * stored values.
     */
    public static final String PREF_NAME = "bralario_session";
    /**
     * Keys under which setResponse stores each reply.
     */
    public static final String LOGIN = "login_response";
    public static final String SETTINGS = "settings_response";
    public static final String AEPS_SETTINGS = "aeps_settings_response";

    private static final String USER_NAME = "user_name";
    private static final String USER_PASS = "user_pass";
    private static final String LOGIN_STATUS = "login_status";
    private static final String API_TOKEN = "api_token";
    private static final String REG_ID = "reg_id";
    private static final String DEVICE_ID = "device_id";
    private static final String DEVICE_LOC = "device_loc";
    private static final String DMR_TYPE = "dmr_type";
    /**
     * Both the default v5 path and the text cut from BASE_URL to get the default domain.
     */
    private static final String V5_PATH = "/ws/mobile/v5";

    public SharedPreferences pref;

    public SessionManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String PARAM_API() {
        return "apitoken";
    }

    public String PARAM_FORMAT() {
        return AppConfig.FORMAT;
    }

    public String PARAM_JSONFILE() {
        return AppConfig.JSON;
    }

    public String PARAM_USERID() {
        return "userid";
    }

    public String PARAM_PASSWORD() {
        return "password";
    }

    public String PARAM_IP_ADDRESS() {
        return "ipaddress";
    }

    public String PARAM_LOCATION() {
        return "location";
    }

    public String PARAM_REG() {
        return "regid";
    }

    public String USER_GETSLIDER_URL() {
        return "/getsliderimages";
    }

    public String USER_LOGIN_URL() {
        return "/login";
    }

    public String SETTINGS_URL() {
        return "/settings";
    }

    /**
     * Keeps a server reply (LOGIN, SETTINGS or AEPS_SETTINGS) for the getters below.
     */
    public void setResponse(String name, JSONObject response) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // getter called right after sees the new reply.
        pref.edit().putString(name, response.toString()).apply();
    }

    public JSONObject getResponse(String name) {
        try {
            // "{}" is the default when nothing is stored; together with the catch, an absent or
            // broken reply gives an empty object.
            return new JSONObject(pref.getString(name, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public LoginResponse LOGIN_RESPONSE() {
        // A fresh wrapper of a freshly parsed reply each call, so it is a snapshot of the stored
        // reply at that moment.
        return new LoginResponse(getResponse(LOGIN));
    }

    public SettingsResponse SETTINGS_RESPONSE() {
        return new SettingsResponse(getResponse(SETTINGS));
    }

    public void setUser(String userName, String password) {
        // Both values go in one edit, so they are stored together.
        pref.edit().putString(USER_NAME, userName).putString(USER_PASS, password).apply();
    }

    public void setApiToken(String status, String apiToken, String regId) {
        // Status, token and reg id are stored in one edit.
        pref.edit().putString(LOGIN_STATUS, status).putString(API_TOKEN, apiToken).putString(REG_ID, regId).apply();
    }

    public void setDMRType(String type) {
        pref.edit().putString(DMR_TYPE, type).apply();
    }

    public String getUSER_NAME() {
        return pref.getString(USER_NAME, "");
    }

    public String getUSER_PASS() {
        return pref.getString(USER_PASS, "");
    }

    public String getUSER_API_TOKEN() {
        return pref.getString(API_TOKEN, "");
    }

    public String getRegID() {
        return pref.getString(REG_ID, "");
    }

    public String getDeviceID() {
        return pref.getString(DEVICE_ID, "");
    }

    public String getDeviceLOC() {
        return pref.getString(DEVICE_LOC, "");
    }

    /**
     * The server's address is kept under AppConfig.DOMAIN and AppConfig.V5; by default the parts
     * of AppConfig.BASE_URL.
     */
    public String getDomain() {
        // String.replace removes every occurrence of the v5 path, not only a trailing one; when
        // BASE_URL ends with it, getDomain() + getV5() equals BASE_URL.
        return pref.getString(AppConfig.DOMAIN, AppConfig.BASE_URL.replace(V5_PATH, ""));
    }

    public String getV5() {
        return pref.getString(AppConfig.V5, V5_PATH);
    }

    private String login(String key, String fallback) {
        // Non-string values come back as text, e.g. a numeric balance of 150.5 reads as "150.5";
        // the fallback is used when the key is absent.
        return getResponse(LOGIN).optString(key, fallback);
    }

    public String getUSER_APP_NOTICE() {
        return login("notice", "");
    }

    public String getUSER_BALANCE() {
        // Defaults to "0", so code parsing it as a number gets zero when the reply has no balance.
        return login("balance", "0");
    }

    public String getDMRBAL() {
        return login("dmrbalance", "0");
    }

    public String getPrefEnableSeparatedmrbalance() {
        // Flags here come back as the text "true" or "false", not as booleans, so callers compare
        // strings.
        return login("enableseparatedmrbalance", "false");
    }

    public String getPrefTotalsales() {
        return login("totalsales", "0");
    }

    public String getUSER_Provider() {
        return login("provider", "");
    }

    public String getUSER_MobileNumber() {
        return login("mobilenumber", "");
    }

    public String getUSER_Amt() {
        return login("amount", "");
    }

    public String getUSER_Time() {
        return login("time", AppConfig.NULL);
    }

    public String getUSER_Status() {
        return login("rechargestatus", "");
    }

    public String getIconPath() {
        return login("iconpath", "");
    }

    public String getPrefAadhaarNumber() {
        return login("aadhaarnumber", "");
    }

    public String getLatitude() {
        return login("latitude", "0");
    }

    public String getLongitude() {
        return login("longitude", "0");
    }

    public String enableupinative() {
        return login("enableupinative", "false");
    }

    /**
     * Whether the given UPI API is among the comma-separated names the login reply enables.
     */
    public boolean upinativeapi(String api) {
        // The list is split on bare commas without trimming: "A, B" yields "A" and " B", so "B"
        // does not match. An empty list splits to one empty name.
        return Arrays.asList(login("upinativeapi", "").split(",")).contains(api);
    }

    public String getEnableAeps() {
        return login("enableaeps", "false");
    }

    public String getEnableaepssettlement() {
        return login("enableaepssettlement", "false");
    }

    public String getEnableIPay() {
        return login("enableipay", "false");
    }

    public String getEnablePrepaid() {
        return login("enableprepaid", "false");
    }

    public String getEnableDth() {
        return login("enabledth", "false");
    }

    public String getEnableDatacard() {
        return login("enabledatacard", "false");
    }

    public String getEnablePostpaid() {
        return login("enablepostpaid", "false");
    }

    public String getEnableElectricity() {
        return login("enableelectricity", "false");
    }

    public String getEnableGas() {
        return login("enablegas", "false");
    }

    public String getEnableWaterbill() {
        return login("enablewaterbill", "false");
    }

    public String getEnableLandline() {
        return login("enablelandline", "false");
    }

    public String getEnableInsurence() {
        return login("enableinsurence", "false");
    }

    public String getEnableUtilities() {
        return login("enableutilities", "false");
    }

    public String getPrefSettingsWhatsappNo() {
        return getResponse(SETTINGS).optString("whatsappno", "");
    }

    public boolean isEnableipayaepsekyc() {
        // optBoolean gives false for a missing key and also accepts the text "true" in any case.
        return getResponse(AEPS_SETTINGS).optBoolean("enableipayaepsekyc");
    }

    public boolean isEnableipayaepsdaily2fa() {
        return getResponse(AEPS_SETTINGS).optBoolean("enableipayaepsdaily2fa");
    }

    public boolean isEnableipayaepstxn2fa() {
        return getResponse(AEPS_SETTINGS).optBoolean("enableipayaepstxn2fa");
    }

    public String aeps2facharge() {
        // Read as text, defaulting to "0" when absent.
        return getResponse(AEPS_SETTINGS).optString("aeps2facharge", "0");
    }

    public boolean enableipayaepsekycotp() {
        return getResponse(AEPS_SETTINGS).optBoolean("enableipayaepsekycotp");
    }

    public boolean enablefingpayaepsekycotp() {
        return getResponse(AEPS_SETTINGS).optBoolean("enablefingpayaepsekycotp");
    }
}
