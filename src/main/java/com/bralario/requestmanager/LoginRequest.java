package com.bralario.requestmanager;

import android.content.Context;

import com.bralario.appsession.SessionManager;
import com.bralario.listener.RequestListener;

import org.json.JSONObject;

import java.util.Map;

/**
 * Logs in: "SUCCESS" after the reply's data, settings and API token are stored in the session,
 * or the server's "LOGINOTP" or "FAILED", or "ERROR".
 */
public class LoginRequest {

    public Context context;

    public LoginRequest(Context context) {
        this.context = context;
    }

    public static LoginRequest getInstance(Context context) {
        return new LoginRequest(context);
    }

    /**
     * With remember set, the user name and password are stored for later re-logins.
     */
    public void serverRequest(RequestListener listener, final String user, final String pass, final boolean remember,
                              String url, Map<String, String> params) {
        PostRequest.post(url, params, listener, "SUCCESS", new PostRequest.OnSuccess() {
            @Override
            public void onSuccess(JSONObject reply) {
                SessionManager session = new SessionManager(context);
                JSONObject data = PostRequest.data(reply);
                session.setResponse(SessionManager.LOGIN, data);
                session.setResponse(SessionManager.SETTINGS, data.optJSONObject("settings"));
                session.setApiToken("login", data.optString("apitoken"), session.getRegID());
                if (remember) {
                    session.setUser(user, pass);
                }
            }
        });
    }
}
