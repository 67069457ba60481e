package app.check;

import android.content.Context;

import app.store.config.ConfigStore;
import app.store.mode.ModeStore;

public class ProChecker {

    public static boolean isVipUser(Context context) {
        return ModeStore.getInstance(context).isEnabled() ? ConfigStore.getInstance(context).isProForEnabledMode() : ConfigStore.getInstance(context).isProForDefaultMode();
    }

}
