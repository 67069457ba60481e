/*
 * Reports a connection when any network listed by ConnectivityManager is CONNECTED or CONNECTING.
 * Any failure is logged and reported as no connection.
 */
package com.bytedance.sdk.component.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import text.StringDecoder;

public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        try {
            // A missing system service counts as no network.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (manager == null) {
                return false;
            }
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    // CONNECTING also counts, so true can come back before a link is usable.
                    if (info.getState() == NetworkInfo.State.CONNECTED
                            || info.getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, such as a ClassCastException from the cast above, is logged here, and
            // the method falls through to false.
            Log.e(StringDecoder.decode(""), throwable.toString());
        }
        return false;
    }
}
