/*
 * Posts the given parameters through PostRequest. On a SUCCESS reply it stores the reply's data
 * object under SessionManager.SETTINGS before the listener hears "SET". Any other status reaches
 * the listener as the server gave it, and the stored settings stay as they were.
 */
package com.bralario.requestmanager;

import android.content.Context;

import com.bralario.appsession.SessionManager;
import com.bralario.listener.RequestListener;

import org.json.JSONObject;

import java.util.Map;

/**
 * Fetches the settings into the session, then reports "SET".
 */
public class SettingsRequest {

    public Context context;

    public SettingsRequest(Context context) {
        this.context = context;
    }

    public static SettingsRequest getInstance(Context context) {
        return new SettingsRequest(context);
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {
        PostRequest.post(url, params, listener, "SET", new PostRequest.OnSuccess() {
            @Override
            public void onSuccess(JSONObject reply) {
                // A reply without a data object stores an empty object, replacing the earlier
                // settings.
                new SessionManager(context).setResponse(SessionManager.SETTINGS, PostRequest.data(reply));
            }
        });
    }
}
