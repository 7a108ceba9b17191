/*
 * Wraps a settings JSON object and reads its enablepin flag, which is false when the key is
 * missing.
 */
package com.bralario.model;

import org.json.JSONObject;

/**
 * The stored settings reply.
 */
public class SettingsResponse {

    private final JSONObject data;

    public SettingsResponse(JSONObject data) {
        this.data = data;
    }

    public boolean isEnablepin() {
        return data.optBoolean("enablepin");
    }
}
