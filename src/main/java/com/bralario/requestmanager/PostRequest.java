/*
 * Each call URL-encodes the form fields, sends them with send on a new thread and parses the
 * answer as a JSON object. Any failure on that thread becomes a local reply with status ERROR and
 * the exception's message; this covers a timeout, an HTTP error code or a body that is not JSON.
 * The reply then moves to the main thread, where OnSuccess runs first and onStatus second, so
 * whatever OnSuccess stores is in place when the listener reacts. Callers use data to pull the
 * reply's data object.
 */
package com.bralario.requestmanager;

import android.os.Handler;
import android.os.Looper;

import com.bralario.config.AppConfig;
import com.bralario.listener.RequestListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts form parameters to the app's server on a background thread and answers on the main
 * thread. The server replies {"status", "message", "data"}: "SUCCESS" hands the reply to the
 * caller's OnSuccess, if any, and is reported under the caller's own status; any other status is reported
 * as the server gave it; a server that can't be reached or read is reported as "ERROR".
 */
public class PostRequest {

    /**
     * Runs on the main thread with the whole reply, not just its data object, and only when the
     * status is SUCCESS.
     */
    public interface OnSuccess {
        void onSuccess(JSONObject reply);
    }

    public static void post(final String url, final Map<String, String> params, final RequestListener listener,
                            final String successStatus, final OnSuccess onSuccess) {
        // Bound to the main looper, so the reply is delivered there whatever thread called post.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply;
                try {
                    reply = new JSONObject(send(url, params));
                } catch (Exception e) {
                    reply = new JSONObject();
                    try {
                        reply.put("status", "ERROR").put("message", e.getMessage() == null ? AppConfig.ERROR : e.getMessage());
                    } catch (Exception ignored) {
                    }
                }
                final JSONObject result = reply;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A reply without a status counts as ERROR. For example,
                        // {"status":"FAILED","message":"Invalid user id or password"} reaches
                        // onStatus as FAILED with that message, while a SUCCESS reply posted with
                        // the status "SET" reaches it as SET.
                        String status = result.optString("status", "ERROR");
                        if (status.equals("SUCCESS")) {
                            if (onSuccess != null) {
                                onSuccess.onSuccess(result);
                            }
                            status = successStatus;
                        }
                        listener.onStatus(status, result.optString("message", AppConfig.ERROR));
                    }
                });
            }
        }).start();
    }

    /**
     * The reply's "data" object, or an empty one.
     */
    public static JSONObject data(JSONObject reply) {
        // optJSONObject also gives null when data is an array, which is why SliderImageRequest
        // reads that array itself.
        JSONObject data = reply.optJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    private static String send(String url, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // URLEncoder turns a space into + and other reserved characters into %XX; for example,
            // user "a b" is sent as user=a+b.
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Reading the code completes the request. A 401 and a 500 both carry the ERROR500
            // text, and any code below 400 goes on to read the body.
            int code = connection.getResponseCode();
            if (code == 404) {
                throw new Exception(AppConfig.ERROR404);
            } else if (code == 503) {
                throw new Exception(AppConfig.ERROR503);
            } else if (code == 504) {
                throw new Exception(AppConfig.ERROR504);
            } else if (code >= 400) {
                throw new Exception(AppConfig.ERROR500);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
