/*
 * Routes app events to the ad gates through one lazily created shared listener. registerEvents
 * subscribes that listener to five event classes, and onEvent dispatches each one. Task events
 * select one of eight show methods on ShowGate, AdGate, BannerGate or VideoGate. An app start
 * recomputes the cached flags in AdFlags. Connect, sync and status events go to AdStats, and
 * full-ad and video results are also passed back to their gates. The gates post their ActionEvents
 * through dispatchEvent, so requests both enter and leave the package through this class.
 */
package app.ads.gate;

import android.content.Intent;
import android.os.Bundle;

import ads.display.StatusEvent;
import app.ads.init.TaskEvent;
import app.ads.init.TextHelper;
import ads.loader.ConnectEvent;
import ads.loader.SyncEvent;
import app.events.EventListener;
import app.events.EventManager;
import app.events.StateEvent;
import app.events.state.AppState;
import app.events.state.DefaultAppState;
import app.events.state.FullWidthText;
import app.store.config.AppStartEvent;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AdEventListener implements EventListener {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AdEventListener instance;

    /**
     * The objects and decoded strings made here are discarded; the instance keeps no state from
     * its constructor.
     */
    public AdEventListener() {
        StringDecoder.decode("");
        new Intent();
        new Bundle();
        StringDecoder.decode("");
        new Intent();
        new Bundle();
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static AdEventListener getInstance() {
        if (instance == null) {
            synchronized (AdEventListener.class) {
                if (instance == null) {
                    instance = new AdEventListener();
                }
            }
        }
        return instance;
    }

    /**
     * Only these five event classes are delivered to the shared instance; other StateEvent
     * subclasses never reach onEvent.
     */
    public static void registerEvents() {
        List<Class<? extends StateEvent>> eventTypes = new ArrayList<>();
        eventTypes.add(AppStartEvent.class);
        eventTypes.add(TaskEvent.class);
        eventTypes.add(ConnectEvent.class);
        eventTypes.add(SyncEvent.class);
        eventTypes.add(StatusEvent.class);
        EventManager.registerListener(getInstance(), eventTypes);
    }

    /**
     * Events are posted delayed, so the caller continues before any listener handles them.
     */
    public static void dispatchEvent(StateEvent event) {
        EventManager.postStateDelayed(event);
    }

    @Override
    public void onEvent(StateEvent event) {
        String json = new TextHelper().lowerFirstChar(StringDecoder.decode(""));
        String script = StringDecoder.decode("") + json;
        AppState appState;
        // A DefaultAppState is substituted when the event carries no AppState, so every show
        // method below receives a state object.
        if (event.getState() instanceof AppState) {
            appState = (AppState) event.getState();
            String path = FullWidthText.INSTANCE.toFullWidth(StringDecoder.decode(""));
            String source = StringDecoder.decode("") + path;
        } else {
            appState = new DefaultAppState();
        }
        // Each task type maps to exactly one gate method, and a task type not listed here does
        // nothing. Only the rewarded full-ad and rewarded video paths pass true to their gate's
        // check, which applies the cooldown.
        if (event instanceof TaskEvent) {
            TaskEvent.TaskType type = ((TaskEvent) event).getTaskType();
            if (type == TaskEvent.TaskType.SHOW_FULL_AD) {
                ShowGate.showFullAd(appState);
            } else if (type == TaskEvent.TaskType.SHOW_FULL_AD_REWARDED) {
                ShowGate.showFullAdRewarded(appState);
            } else if (type == TaskEvent.TaskType.SHOW_INTERSTITIAL) {
                AdGate.showInterstitial(appState);
            } else if (type == TaskEvent.TaskType.SHOW_REWARDED) {
                AdGate.showRewarded(appState);
            } else if (type == TaskEvent.TaskType.SHOW_BANNER) {
                BannerGate.showBanner(appState);
            } else if (type == TaskEvent.TaskType.SHOW_BANNER_REWARDED) {
                BannerGate.showBannerRewarded(appState);
            } else if (type == TaskEvent.TaskType.SHOW_VIDEO) {
                VideoGate.showVideo(appState);
            } else if (type == TaskEvent.TaskType.SHOW_VIDEO_REWARDED) {
                VideoGate.showVideoRewarded(appState);
            }
        } else if (event instanceof AppStartEvent) {
            // Until an AppStartEvent is handled, both cached flags stay false and every gate
            // rejects except on a registered test device.
            AdFlags.refreshAds();
            AdFlags.refreshBanner();
        } else if (event instanceof ConnectEvent) {
            ConnectEvent connectEvent = (ConnectEvent) event;
            ConnectEvent.ConnectType connectType = connectEvent.getType();
            // Only these four connect types are recorded; any other connect type is ignored.
            if (connectType == ConnectEvent.ConnectType.CONNECT_START || connectType == ConnectEvent.ConnectType.CONNECT_STOP
                || connectType == ConnectEvent.ConnectType.CONNECT_RETRY || connectType == ConnectEvent.ConnectType.CONNECT_FAIL)
                AdStats.recordEvent(connectEvent);
        } else if (event instanceof SyncEvent) {
            SyncEvent syncEvent = (SyncEvent) event;
            SyncEvent.SyncType syncType = syncEvent.getType();
            if (syncType == SyncEvent.SyncType.SYNC_START || syncType == SyncEvent.SyncType.SYNC_FINISH
                || syncType == SyncEvent.SyncType.SYNC_RETRY || syncType == SyncEvent.SyncType.SYNC_FAIL)
                AdStats.recordEvent(syncEvent);
        } else if (event instanceof StatusEvent) {
            StatusEvent statusEvent = (StatusEvent) event;
            StatusEvent.UploadType uploadType = statusEvent.getType();
            // Full-ad and video results are recorded and also forwarded, so successful shows
            // update the usage counters that later gate checks read.
            if (uploadType == StatusEvent.UploadType.UPLOAD_FULL_AD_RESULT) {
                AdStats.recordStatus(statusEvent);
                ShowGate.onShowResult(statusEvent);
            } else if (uploadType == StatusEvent.UploadType.UPLOAD_VIDEO_RESULT) {
                AdStats.recordStatus(statusEvent);
                VideoGate.onVideoResult(statusEvent);
            } else if (uploadType == StatusEvent.UploadType.UPLOAD_START || uploadType == StatusEvent.UploadType.UPLOAD_FAILED) {
                AdStats.recordStatus(statusEvent);
            }
        }
    }
}
