/*
 * Holds one shared static string set through setValue, and tells whether the device has a
 * connected network.
 */
package app.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Server address holder and connectivity check. */
public class DeviceInfo2 {

    public static String value;

    public static void setValue(String v) {
        value = v;
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context, a missing ConnectivityManager or no active network all count as not
        // connected, so this returns false rather than throwing.
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
