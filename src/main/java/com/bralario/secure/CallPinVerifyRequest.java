package com.bralario.secure;

import android.content.Context;

import com.bralario.listener.RequestListener;
import com.bralario.requestmanager.PostRequest;

import java.util.Map;

/**
 * Sends the OTP of a PIN enable or disable; "PINV" when the server accepted it.
 */
public class CallPinVerifyRequest {

    public Context context;

    public CallPinVerifyRequest(Context context) {
        this.context = context;
    }

    public static CallPinVerifyRequest getInstance(Context context) {
        return new CallPinVerifyRequest(context);
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {
        PostRequest.post(url, params, listener, "PINV", null);
    }
}
