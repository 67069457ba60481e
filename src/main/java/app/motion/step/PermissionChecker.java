/*
 * Reports whether the permission needed for step sensing is granted: always true before Android Q,
 * and checked through ContextCompat from Q on.
 */
package app.motion.step;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import text.StringDecoder;

public class PermissionChecker {
    public static boolean hasActivityPermission(Context context) {
        boolean modification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
            : true;
        return modification;
    }
}
