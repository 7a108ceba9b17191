/*
 * Holds one shared, stateless network checker that screens call before sending requests.
 */
package com.bralario.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonsObjects {

    public static final NetworkCheck networkCheck = new NetworkCheck();

    public static class NetworkCheck {

        /**
         * Whether the device has a connected network.
         */
        public boolean checkNow(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // There is no active network info when no default network exists; a network that is
            // only connecting also counts as down.
            return networkInfo != null && networkInfo.isConnected();
        }
    }
}
