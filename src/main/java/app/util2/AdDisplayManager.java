package app.util2;

import android.app.Activity;
import android.content.Context;

/** Gates the ad SDKs' start on a first activity; no consent service is built in, so preparing makes it ready. */
public class AdDisplayManager {

    public interface Listener {
        void onSuccess();
        void onFailure();
    }

    public static AdDisplayManager instance;
    public final Context context;
    public boolean ready;

    public AdDisplayManager(Context context) {
        this.context = context;
    }

    public static synchronized AdDisplayManager getInstance(Context context) {
        if (instance == null) instance = new AdDisplayManager(context);
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    public void prepare(Activity activity, Listener listener) {
        ready = true;
        if (listener != null) listener.onSuccess();
    }
}
