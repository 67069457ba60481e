/*
 * Lazily created singleton that connects the device volume and foreground state to the ad sessions
 * and TreeWalker. start obtains a VolumeObserver from observerFactory, passing a new Handler, the
 * context, a normalizer from normalizerFactory and this. It must run before startTracking, which
 * AdSessionRegistry calls when the first session activates. startTracking passes this to
 * ForegroundStateNotifier.a, calls its e and TreeWalker's h, and registers the observer.
 * stopTracking, called when the last active session is removed, calls TreeWalker's j and the
 * notifier's f and unregisters the observer.
 */
package com.iab.omid.library.bytedance2.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.bytedance2.devicevolume.VolumeObserver;
import com.iab.omid.library.bytedance2.walking.TreeWalker;

public class VolumeStateManager implements com.iab.omid.library.bytedance2.devicevolume.c, d.a {

    public static VolumeStateManager instance;

    public final com.iab.omid.library.bytedance2.devicevolume.e observerFactory;
    public final com.iab.omid.library.bytedance2.devicevolume.b normalizerFactory;
    public VolumeObserver volumeObserver;
    public float volume = 0.0f;
    public AdSessionRegistry sessionRegistry;

    public VolumeStateManager(
            com.iab.omid.library.bytedance2.devicevolume.e observerFactory,
            com.iab.omid.library.bytedance2.devicevolume.b normalizerFactory
    ) {
        this.observerFactory = observerFactory;
        this.normalizerFactory = normalizerFactory;
    }

    private AdSessionRegistry getSessionRegistry() {
        if (sessionRegistry == null) {
            sessionRegistry = AdSessionRegistry.getInstance();
        }
        return sessionRegistry;
    }

    public static VolumeStateManager getInstance() {
        // Built on the first call with default factories; the public constructor allows other
        // factories to be supplied.
        if (instance == null) {
            com.iab.omid.library.bytedance2.devicevolume.b normalizerFactory = new com.iab.omid.library.bytedance2.devicevolume.b();
            com.iab.omid.library.bytedance2.devicevolume.e observerFactory = new com.iab.omid.library.bytedance2.devicevolume.e();
            instance = new VolumeStateManager(observerFactory, normalizerFactory);
        }
        return instance;
    }

    @Override
    public void a(float volume) {
        this.volume = volume;
        for (com.iab.omid.library.bytedance2.adsession.a adSession2 : getSessionRegistry().getActiveSessions()) {
            adSession2.getAdSessionStatePublisher().a(volume);
        }
    }

    public void start(Context context) {
        com.iab.omid.library.bytedance2.devicevolume.a volumeNormalizer;
        volumeNormalizer = this.normalizerFactory.a();
        volumeObserver = this.observerFactory.a(new Handler(), context, volumeNormalizer, this);
    }

    @Override
    public void a(boolean fg) {
        if (fg) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }

    public float getVolume() {
        return this.volume;
    }

    public void startTracking() {
        ForegroundStateNotifier.getInstance().a(this);
        ForegroundStateNotifier.getInstance().e();
        TreeWalker.getInstance().h();
        // Registering reports the current volume to the observer's listener right away, so
        // sessions get a value without waiting for a change.
        volumeObserver.register();
    }

    public void stopTracking() {
        TreeWalker.getInstance().j();
        ForegroundStateNotifier.getInstance().f();
        volumeObserver.unregister();
    }
}
