// Stand-in for play-services-measurement's log line (not served).
package com.google.android.gms.measurement.internal;

public class zzem {
    public void zza(String message) {
    }

    public void zzb(String message, Object arg) {
    }
}
