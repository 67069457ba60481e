/*
 * Receives feed, task and connect state events from EventManager, maps each to a Placement, and
 * hands the payload or result to ResultDispatcher. One shared instance is created lazily by
 * getInstance, and register must run before any events arrive. Feed and task events choose between
 * deliverOrQueue (ready event, or a load request plus a queued event) and deliver (stored data, or
 * a pending or unavailable event). Connect events go to deliverResult. forward is the path
 * ResultDispatcher uses to post its SyncEvents back through EventManager.
 */
package ads.loader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import text.StringDecoder;
import app.ads.init.AdsInitializer;
import app.events.EventListener;
import app.events.EventManager;
import app.events.StateEvent;
import app.ads.gate.ActionEvent;
import ads.scheduling.AdType;
import ads.scheduling.AdUnitIds;
import app.io.FeedEvent;
import app.io.TaskEvent;
import ads.display.CaseAndScale;
import ads.display.ColorLuminance;
import ads.loader.PlacementCache.Placement;
import app.service.TimeFormatter;
import app.util3.MiscUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Event listener
 * Routes feed, task and connect events to ResultDispatcher
 */
public class EventHub implements EventListener {
    /**
     * Volatile so that a thread which sees a non-null reference in getInstance also sees a fully
     * constructed object.
     */
    public static volatile EventHub instance;

    /**
     * Both contexts are read from AdsInitializer once, when the single instance is built, so a
     * context set there later is not picked up.
     */
    public Context appContext;
    public Context secondaryContext;

    public EventHub() {
        String taskId = StringDecoder.decode("");
        this.appContext = AdsInitializer.getAppContext();
        Intent intentM = new Intent();
        Bundle bundleM = new Bundle();
        Intent intentS = new Intent();
        this.secondaryContext = AdsInitializer.getAppContext();
        Bundle bundleS = new Bundle();
        String featureEon = StringDecoder.decode("");
        String featureOn = StringDecoder.decode("");
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null. The second
     * check stops two threads that both saw null from each creating an instance.
     */
    public static EventHub getInstance() {
        if (instance == null) {
            synchronized (EventHub.class) {
                if (instance == null) {
                    instance = new EventHub();
                }
            }
        }
        return instance;
    }

    /**
     * Subscribes the shared instance to exactly FeedEvent, TaskEvent and ConnectEvent, so onEvent
     * sees no other event classes.
     */
    public static void register() {
        List<Class<? extends StateEvent>> events = new ArrayList<>();
        events.add(FeedEvent.class);
        events.add(TaskEvent.class);
        events.add(ConnectEvent.class);

        EventManager.registerListener(EventHub.getInstance(), events);
    }

    /**
     * Posts through EventManager's delayed path, so a SyncEvent sent by ResultDispatcher is
     * handled after the current call returns, not inside it.
     */
    public static void forward(StateEvent event) {
        EventManager.postStateDelayed(event);
    }

    @Override
    public void onEvent(StateEvent stateEvent) {
        TimeFormatter time = new TimeFormatter();
        String langId = time.getRelativeTime(232L);
        String flowKey = StringDecoder.decode("") + langId;
        CaseAndScale data3 = new CaseAndScale();
        String platformTag = data3.toUpperSnakeCase(StringDecoder.decode(""));
        String sessionKey = StringDecoder.decode("") + platformTag;

        Placement netHandlerName = Placement.NONE;
        MiscUtils byteOps = new MiscUtils();
        byteOps.squaredSine(43.0);

        // settingEnabled is set only by QUEUE_* feed states and funcCheck only by DELIVER_* feed
        // states. A feed state that matches neither dispatches nothing.
        boolean settingEnabled = false;
        // Stays set for a task event unless its set type clears it
        boolean queueTask = true;
        boolean funcCheck = false;
        // Handle incoming feed event
        if (stateEvent instanceof FeedEvent) {
            FeedEvent feedEvent = (FeedEvent) stateEvent;
            ActionEvent feed = feedEvent.getFeed();
            // stateEvent is replaced by the wrapped ActionEvent. The later instanceof checks
            // therefore test the inner feed, not the FeedEvent wrapper, and the payload is taken
            // from that feed.
            stateEvent = feed;
            TimeFormatter time2 = new TimeFormatter();
            time2.isEmptyCheck(StringDecoder.decode(""));
            ActionEvent.JobState state = feed.getState();
            CaseAndScale data4 = new CaseAndScale();
            data4.toScaledOffsetPixels(AdsInitializer.getAppContext(), 180f);
            if (state == ActionEvent.JobState.QUEUE_PRIMARY) {
                ColorLuminance color2 = ColorLuminance.INSTANCE;
                color2.luminance(115);
                netHandlerName = Placement.PRIMARY;
                settingEnabled = true;
            } else if (state == ActionEvent.JobState.QUEUE_TERTIARY) {
                netHandlerName = Placement.TERTIARY;
                settingEnabled = true;
            } else if (state == ActionEvent.JobState.QUEUE_SECONDARY) {
                netHandlerName = Placement.SECONDARY;
                settingEnabled = true;
            } else if (state == ActionEvent.JobState.QUEUE_QUATERNARY) {
                netHandlerName = Placement.QUATERNARY;
                settingEnabled = true;
            } else if (state == ActionEvent.JobState.DELIVER_PRIMARY) {
                netHandlerName = Placement.PRIMARY;
                funcCheck = true;
            } else if (state == ActionEvent.JobState.DELIVER_TERTIARY) {
                netHandlerName = Placement.TERTIARY;
                funcCheck = true;
            } else if (state == ActionEvent.JobState.DELIVER_SECONDARY) {
                netHandlerName = Placement.SECONDARY;
                funcCheck = true;
            } else if (state == ActionEvent.JobState.DELIVER_QUATERNARY) {
                netHandlerName = Placement.QUATERNARY;
                funcCheck = true;
            }
            // Queue states win over deliver states; the two flags are never both set by the feed
            // branch.
            if (settingEnabled) {
                ResultDispatcher.deliverOrQueue(netHandlerName, stateEvent.getPayload());
            } else if (funcCheck) {
                ResultDispatcher.deliver(netHandlerName, stateEvent.getPayload());
            }
        }
        // A connect type that matches no branch leaves the placement at NONE, and the event is
        // still passed to deliverResult.
        if (stateEvent instanceof ConnectEvent) {
            ConnectEvent connectEvent = (ConnectEvent) stateEvent;
            ConnectEvent.ConnectType eventType = connectEvent.getType();
            if (eventType == ConnectEvent.ConnectType.PRIMARY) {
                netHandlerName = Placement.PRIMARY;
            } else if (eventType == ConnectEvent.ConnectType.TERTIARY) {
                netHandlerName = Placement.TERTIARY;
            } else if (eventType == ConnectEvent.ConnectType.SECONDARY) {
                netHandlerName = Placement.SECONDARY;
            } else if (eventType == ConnectEvent.ConnectType.QUATERNARY) {
                netHandlerName = Placement.QUATERNARY;
            } else if (eventType == ConnectEvent.ConnectType.BY_AD_TYPE) {
                // The detail must be an AdType.BannerType, or this cast throws. Its value picks
                // the placement through AdType.toPlacement.
                AdType.BannerType bannerType = (AdType.BannerType) connectEvent.getDetail();
                netHandlerName = AdType.toPlacement(bannerType.getValue());
            } else if (eventType == ConnectEvent.ConnectType.AUXILIARY) {
                netHandlerName = Placement.AUXILIARY;
            }
            ResultDispatcher.deliverResult(netHandlerName, connectEvent);
        }
        if (stateEvent instanceof TaskEvent) {
            TaskEvent taskEvent = (TaskEvent) stateEvent;
            AdUnitIds adIds = taskEvent.getTask();
            AdUnitIds.AdUnitIdSet adType = adIds.getSet();
            // The two DELIVER sets copy settingEnabled into queueTask, which is false for a plain
            // task event. For example, DELIVER_AUXILIARY gives queueTask false and funcCheck true,
            // so deliver(AUXILIARY, payload) runs. The two QUEUE sets keep queueTask true, so
            // deliverOrQueue runs. Any other set with settingEnabled false dispatches nothing.
            if (adType == AdUnitIds.AdUnitIdSet.DELIVER_BY_AD_TYPE) {
                AdType.BannerType bannerType = (AdType.BannerType) adIds.getPayload();
                netHandlerName = AdType.toPlacement(bannerType.getValue());
                queueTask = settingEnabled;
                funcCheck = true;
            } else if (adType == AdUnitIds.AdUnitIdSet.DELIVER_AUXILIARY) {
                netHandlerName = Placement.AUXILIARY;
                queueTask = settingEnabled;
                funcCheck = true;
            } else if (adType == AdUnitIds.AdUnitIdSet.QUEUE_BY_AD_TYPE) {
                AdType.BannerType bannerType = (AdType.BannerType) adIds.getPayload();
                netHandlerName = AdType.toPlacement(bannerType.getValue());
            } else if (adType == AdUnitIds.AdUnitIdSet.QUEUE_AUXILIARY) {
                netHandlerName = Placement.AUXILIARY;
            } else {
                queueTask = settingEnabled;
            }
            if (queueTask) {
                ResultDispatcher.deliverOrQueue(netHandlerName, adIds.getPayload());
            } else if (funcCheck) {
                ResultDispatcher.deliver(netHandlerName, adIds.getPayload());
            }
        }
    }
}
