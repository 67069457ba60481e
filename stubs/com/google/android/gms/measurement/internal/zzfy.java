// Stand-in for play-services-measurement's runtime (not served).
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class zzfy {
    private final zzeo log = new zzeo();

    public static zzfy zzp(Context context, Object config, Long initTime) {
        return new zzfy();
    }

    public zzeo zzay() {
        return log;
    }

    public void zzaw() {
    }
}
