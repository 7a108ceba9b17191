/*
 * Posts the given parameters through PostRequest. On a SUCCESS reply it stores the reply's data
 * object under SessionManager.AEPS_SETTINGS before the listener hears "SETAEPS", so the listener
 * can read the new settings straight from the session. Other statuses reach the listener unchanged
 * and leave the stored settings as they were.
 */
package com.bralario.requestmanager;

import android.content.Context;

import com.bralario.appsession.SessionManager;
import com.bralario.listener.RequestListener;

import org.json.JSONObject;

import java.util.Map;

/**
 * Fetches the AEPS settings into the session, then reports "SETAEPS".
 */
public class GetAepsSettingsRequest {

    public Context context;

    public GetAepsSettingsRequest(Context context) {
        this.context = context;
    }

    public static GetAepsSettingsRequest getInstance(Context context) {
        return new GetAepsSettingsRequest(context);
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {
        PostRequest.post(url, params, listener, "SETAEPS", new PostRequest.OnSuccess() {
            @Override
            public void onSuccess(JSONObject reply) {
                new SessionManager(context).setResponse(SessionManager.AEPS_SETTINGS, PostRequest.data(reply));
            }
        });
    }
}
