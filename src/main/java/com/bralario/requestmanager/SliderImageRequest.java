/*
 * Posts the given parameters through PostRequest. On a SUCCESS reply it reads data as an array
 * rather than through PostRequest.data, which only returns objects. It builds one BannerBean per
 * entry from its bannerurl and replaces the shared Constant.BANNER before the listener hears
 * "899".
 */
package com.bralario.requestmanager;

import android.content.Context;

import com.bralario.listener.RequestListener;
import com.bralario.model.BannerBean;
import com.bralario.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches the banner addresses into Constant.BANNER, then reports "899".
 */
public class SliderImageRequest {

    public Context context;

    public SliderImageRequest(Context context) {
        this.context = context;
    }

    public static SliderImageRequest getInstance(Context context) {
        return new SliderImageRequest(context);
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {
        PostRequest.post(url, params, listener, "899", new PostRequest.OnSuccess() {
            @Override
            public void onSuccess(JSONObject reply) {
                List<BannerBean> banners = new ArrayList<>();
                JSONArray data = reply.optJSONArray("data");
                // A missing data array or one that is not an array leaves the list empty, which
                // clears the banners.
                for (int i = 0; data != null && i < data.length(); i++) {
                    banners.add(new BannerBean(data.optJSONObject(i).optString("bannerurl")));
                }
                // The list is replaced whole, not appended to, and this runs on the main thread.
                Constant.BANNER = banners;
            }
        });
    }
}
