// Stand-in for the core SDK the ad stack starts (not rebuilt): only the members the app calls.
package lib.core;

import android.content.Context;

public class CoreSdk {

    public static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }
}
