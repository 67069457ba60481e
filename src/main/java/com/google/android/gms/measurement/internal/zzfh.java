/*
 * Handles a broadcast Intent on the main thread: it gets the measurement runtime, logs the action,
 * and for one decoded action sends an explicit service Intent through the injected zzfh$zza
 * starter, while a second action is only logged.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.MainThread;

import com.google.android.gms.common.internal.Preconditions;

import text.StringDecoder;

public final class zzfh {
    public final zzfh$zza zza;

    public zzfh(zzfh$zza serviceStarter) {
        // A null starter fails here, so zza can call doStartService without a null check.
        Preconditions.checkNotNull(serviceStarter);
        this.zza = serviceStarter;
    }

    /** Logs the received broadcast and starts the service for the matching action. */
    @MainThread
    public final void zza(Context context, Intent intent) {
        zzfy measurementRuntime = zzfy.zzp(context, null, null);
        zzeo log = measurementRuntime.zzay();
        // A null intent is logged and ignored, after the runtime has already been obtained.
        if (intent == null) {
            log.zzk().zza(StringDecoder.decode(""));
            return;
        }
        measurementRuntime.zzaw();
        String action = intent.getAction();
        log.zzj().zzb(StringDecoder.decode(""), action);
        if (StringDecoder.decode("").equals(action)) {
            Intent serviceIntent = new Intent().setClassName(context, StringDecoder.decode(""));
            serviceIntent.setAction(StringDecoder.decode(""));
            log.zzj().zza(StringDecoder.decode(""));
            this.zza.doStartService(context, serviceIntent);
            return;
        }
        // Reached only when the first action did not match, so nothing is started.
        if (StringDecoder.decode("").equals(action)) {
            log.zzk().zza(StringDecoder.decode(""));
        }
    }
}
