/*
 * Reads a pro flag from the app.store.config ConfigStore, picking the enabled-mode or default-mode
 * flag by whether the app.prefs ConfigStore is enabled.
 */
package app.check;

import android.content.Context;

import app.store.config.ConfigStore;

public class ProChecker {

    public static boolean isVipUser(Context context) {
        return app.prefs.ConfigStore.getInstance(context).isEnabled() ? ConfigStore.getInstance(context).isProForEnabledMode() : ConfigStore.getInstance(context).isProForDefaultMode();
    }

}
