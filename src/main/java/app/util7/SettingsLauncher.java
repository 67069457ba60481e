/*
 * Opens a settings screen for the app, choosing the target through device checks and the platform
 * version, and falls back to a single action intent if the launch fails.
 */
package app.util7;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util.DeviceCheck;
import text.StringDecoder;

public class SettingsLauncher {


    public static void openSettings(@NonNull Context context) {
        Intent myIntent = new Intent();
        ComponentName comp = null;
        try {
            // NEW_TASK lets a context that is not an Activity start the activity.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The checks run in order and the first match picks the target; some branches name a
            // component, while others set an action.
            if (DeviceCheck.checkTertiary()) {
                comp = new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (DeviceCheck.checkSecondary()) {
                myIntent.setAction(StringDecoder.decode(""));
            } else if (DeviceCheck.matchesManufacturerAndBrand()) {
                comp = ComponentName.unflattenFromString(StringDecoder.decode(""));
            } else if (DeviceCheck.matchesVendorBrand()) {
                comp = ComponentName.unflattenFromString(StringDecoder.decode(""));
            } else if (DeviceCheck.checkQuinary()) {
                comp = ComponentName.unflattenFromString(StringDecoder.decode(""));
            } else if (DeviceCheck.checkQuaternary()) {
                comp = ComponentName.unflattenFromString(StringDecoder.decode(""));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                myIntent.setAction(StringDecoder.decode(""));
                myIntent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                myIntent.setAction(StringDecoder.decode(""));
                myIntent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
                myIntent.putExtra(StringDecoder.decode(""), context.getPackageName());
            }
            // In branches that leave comp null, the component is cleared and the intent is
            // resolved by its action.
            myIntent.setComponent(comp);
            context.startActivity(myIntent);
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage().toString());
            myIntent = new Intent(StringDecoder.decode(""));
            context.startActivity(myIntent);
        }
    }
}
