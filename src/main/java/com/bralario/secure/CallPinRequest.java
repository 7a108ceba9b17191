package com.bralario.secure;

import android.content.Context;

import com.bralario.listener.RequestListener;
import com.bralario.requestmanager.PostRequest;

import java.util.Map;

/**
 * Asks the server to send the OTP that confirms a PIN enable or disable; "PIN" when it was sent.
 */
public class CallPinRequest {

    public Context context;

    public CallPinRequest(Context context) {
        this.context = context;
    }

    public static CallPinRequest getInstance(Context context) {
        return new CallPinRequest(context);
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {
        PostRequest.post(url, params, listener, "PIN", null);
    }
}
