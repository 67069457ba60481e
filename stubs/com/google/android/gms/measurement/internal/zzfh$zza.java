// Stand-in for play-services-measurement's service starter (not served).
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;

public interface zzfh$zza {
    void doStartService(Context context, Intent intent);
}
