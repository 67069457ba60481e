// Stand-in for the SDK class com.iab.omid.library.bytedance2.devicevolume.e (only the members the callers use).
package com.iab.omid.library.bytedance2.devicevolume;

import android.content.Context;
import android.os.Handler;

public class e {

    public VolumeObserver a(Handler handler, Context context, a normalizer, c listener) {
        return new VolumeObserver(handler, context, normalizer, listener);
    }
}
