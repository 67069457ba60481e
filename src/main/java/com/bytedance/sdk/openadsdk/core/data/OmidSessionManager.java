/*
 * Owns at most one OmidSession per instance and sends every OM call to the main thread: public
 * methods run directly when already on it, and otherwise post to the TaskExecutor handler. A
 * session is created by initHtmlSession or initNativeSession. Until then, event calls do nothing,
 * except obstructions, which are queued and flushed by a later addObstruction, setVolume or
 * finishSession once a session exists. Errors from session calls are dropped, while creation
 * failures are logged and reported through OmidManager.
 */
package com.bytedance.sdk.openadsdk.core.data;

import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.bykv.vk.openvk.component.video.net.util.HttpUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.iab.omid.library.bytedance2.adsession.FriendlyObstructionPurpose;

import text.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OmidSessionManager {

    /**
     * Written only in startNativeSession and startHtmlSession. sendProgress and trackLoaded read
     * it on whatever thread calls them.
     */
    public OmidSession omSession;
    /**
     * Obstructions waiting for a session. Pair equality covers both elements, so the same view
     * with the same purpose is queued once.
     */
    public final Set<Pair<View, FriendlyObstructionPurpose>> obstructions = new HashSet<>();

    public static OmidSessionManager create() {
        return new OmidSessionManager();
    }

    public OmidSessionManager() {
        OmidManager.initialize(AdSdkManager.getContext());
    }

    @UiThread
    public void initHtmlSession(final WebView view) {
        // This check runs before posting. startHtmlSession checks again, because two posted tasks
        // could both pass it.
        if (view != null && omSession == null) {
            if (HttpUtils.isMainThread()) {
                startHtmlSession(view);
            } else {
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        startHtmlSession(view);
                    }
                });
            }
        }
    }

    public void initNativeSession(final View view, final Set<TrackingUrl> trackingUrls) {
        if (omSession != null) return;
        // A native session needs both the view and the URL set; otherwise only a warning is
        // logged.
        if (view == null || trackingUrls == null) {
            Logger.warn(StringDecoder.decode(""));
            return;
        }
        if (HttpUtils.isMainThread()) {
            startNativeSession(view, trackingUrls);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    startNativeSession(view, trackingUrls);
                }
            });
        }
    }

    @UiThread
    public void pauseSessionOnUi() {
        if (HttpUtils.isMainThread()) {
            pauseSession();
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    pauseSession();
                }
            });
        }
    }

    @UiThread
    public void resumeSessionOnUi() {
        if (HttpUtils.isMainThread()) {
            resumeSession();
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    resumeSession();
                }
            });
        }
    }

    @UiThread
    public void finishSessionOnUi() {
        if (HttpUtils.isMainThread()) {
            finishSession();
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    finishSession();
                }
            });
        }
    }

    @UiThread
    public void setVolume(final boolean muted, final float volume) {
        if (HttpUtils.isMainThread()) {
            applyVolume(muted, volume);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    applyVolume(muted, volume);
                }
            });
        }
    }

    @UiThread
    public void updateProgress(final long position, final boolean skippable) {
        if (HttpUtils.isMainThread()) {
            sendProgress(position, skippable);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    sendProgress(position, skippable);
                }
            });
        }
    }

    public void sendProgress(long position, boolean skippable) {
        OmidSession session = omSession;
        if (session != null) {
            // Converts milliseconds to seconds for the session, for example 2500 becomes 2.5f.
            // sendProgress is public and runs on the caller's thread without posting.
            float progressSeconds = position / 1000F;
            try {
                session.progress(progressSeconds, skippable);
            } catch (Throwable ignored) {
            }
        }
    }

    public void trackLoaded() {
        // Runs on the caller's thread, unlike the @UiThread wrappers around it.
        OmidSession session = omSession;
        if (session != null) {
            try {
                session.loaded();
            } catch (Throwable ignored) {
            }
        }
    }

    @UiThread
    public void setMuted(final boolean mute) {
        if (HttpUtils.isMainThread()) {
            applyMuted(mute);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    applyMuted(mute);
                }
            });
        }
    }

    private void applyMuted(boolean mute) {
        OmidSession session = omSession;
        if (session != null) {
            try {
                session.setMuted(mute);
            } catch (Throwable ignored) {
            }
        }
    }

    @UiThread
    public void reportQuartile(final int quartile) {
        if (HttpUtils.isMainThread()) {
            applyQuartile(quartile);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    applyQuartile(quartile);
                }
            });
        }
    }

    private void applyQuartile(int quartile) {
        OmidSession session = omSession;
        if (session != null) {
            try {
                session.quartile(quartile);
            } catch (Throwable ignored) {
            }
        }
    }

    private Handler mainHandler() {
        // Posts to this handler are how calls made off the main thread reach the session.
        return TaskExecutor.getHandler();
    }

    @UiThread
    public void addObstruction(@Nullable final View obstruction, @Nullable final FriendlyObstructionPurpose purpose) {
        if (HttpUtils.isMainThread()) {
            registerObstruction(obstruction, purpose);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    registerObstruction(obstruction, purpose);
                }
            });
        }
    }

    private void registerObstruction(@Nullable View obstruction, @Nullable FriendlyObstructionPurpose purpose) {
        OmidSession session = omSession;
        if (session == null) {
            // Obstructions are queued until a session exists
            if (obstruction == null || purpose == null) return;
            try {
                obstructions.add(new Pair<>(obstruction, purpose));
            } catch (Throwable ignored) {
            }
        } else {
            try {
                if (obstruction != null && purpose != null) {
                    // The new obstruction is added first, then the queued set is flushed and
                    // cleared, so each queued pair is sent once.
                    session.addFriendlyObstruction(obstruction, purpose);
                }

                if (obstructions.size() > 0) {
                    session.addFriendlyObstructions(obstructions);
                    obstructions.clear();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    private void startNativeSession(View view, Set<TrackingUrl> trackingUrls) {
        try {
            if (omSession == null) {
                omSession = OmidSessionFactory.createNativeVideoSession(view, trackingUrls);
            }
        } catch (Throwable e) {
            // The failure is logged and reported as a map with two decoded keys. e.getMessage()
            // may be null.
            Logger.d(StringDecoder.decode("") + e);
            Map<String, String> data = new HashMap<>();
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
            data.put(StringDecoder.decode(""), e.getMessage());
            OmidManager.reportError(data);
        }

    }

    private void startHtmlSession(WebView view) {
        try {
            if (omSession == null) {
                omSession = OmidSessionFactory.createHtmlSession(view);
            }
        } catch (Throwable e) {
            Logger.d(StringDecoder.decode("") + e);
            Map<String, String> data = new HashMap<>();
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
            data.put(StringDecoder.decode(""), e.getMessage());
            OmidManager.reportError(data);
        }
    }

    private void resumeSession() {
        OmidSession session = omSession;
        if (session != null) {
            try {
                session.resume();
            } catch (Throwable ignored) {
            }
        }
    }

    private void pauseSession() {
        OmidSession session = omSession;
        if (session != null) {
            try {
                session.pause();
            } catch (Throwable ignored) {
            }
        }
    }

    private void finishSession() {
        if (omSession != null) {
            try {
                // Runs on the main thread, so registerObstruction executes at once and flushes
                // queued obstructions before finish. omSession is not cleared afterwards.
                addObstruction(null, null);
                omSession.finish();
            } catch (Throwable ignored) {
            }
        }
    }

    private void applyVolume(boolean muted, float volume) {
        if (omSession != null) {
            try {
                // Flushes queued obstructions before the volume change, in the same way as
                // finishSession.
                addObstruction(null, null);
                omSession.volumeChange(muted, volume);
            } catch (Throwable ignored) {
            }
        }
    }
}
