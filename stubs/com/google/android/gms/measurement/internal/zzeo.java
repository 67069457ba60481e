// Stand-in for play-services-measurement's log (not served).
package com.google.android.gms.measurement.internal;

public class zzeo {
    private final zzem line = new zzem();

    public zzem zzj() {
        return line;
    }

    public zzem zzk() {
        return line;
    }
}
