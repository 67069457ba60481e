/*
 * Turns events from a shared event bus into a status code and a result kind and hands both to
 * EventDispatcher, and it also moves loaded ads onto the screen. registerListeners subscribes the
 * single lazily created instance to five event classes, and onEvent then tests the event against
 * each class in separate if blocks. ActionEvent banner and interstitial states are forwarded to
 * EventHub as delivery requests. A SyncEvent carries a delivered ad, which is placed in a
 * container or shown over the current activity. Each onEvent call ends in exactly one dispatch,
 * even when no branch matched.
 */
package app.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.gate.ActionEvent;
import app.ads.init.AdsInitializer;
import app.events.EventListener;
import app.events.EventManager;
import app.events.StateEvent;
import text.StringDecoder;
import app.util3.EncodingUtils;
import ads.display.AssetHelper;
import ads.display.InterstitialManager;
import ads.display.DeviceInfo;
import ads.display.StatusEvent;
import ads.loader.ConnectEvent;
import ads.loader.EventHub;
import ads.loader.SyncEvent;
import app.events.state.AppState;
import app.io.FeedEvent;
import app.lifecycle.ActivityTracker;
import ads.scheduling.AdUnitIds;

import java.util.ArrayList;
import java.util.List;

public class EventRouter implements EventListener {

    /**
     * Volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a non-null reference before the constructor has finished.
     */
    public static volatile EventRouter instance;
    /**
     * All three contexts are filled from AdsInitializer.getAppContext() in the constructor, so
     * they hold the same value.
     */
    public Context contextA;
    public Context contextB;
    public Context contextC;

    public EventRouter() {
        new Intent();
        contextA = AdsInitializer.getAppContext();
        contextB = AdsInitializer.getAppContext();
        new Intent();
        new Bundle();
        new Intent();
        contextC = AdsInitializer.getAppContext();
        new Intent();
    }

    /**
     * The first null test skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static EventRouter getInstance() {
        if (instance == null) {
            synchronized (EventRouter.class) {
                if (instance == null) {
                    instance = new EventRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Subscribes the shared instance, creating it if needed, for ActionEvent, AdUnitIds,
     * ConnectEvent, StatusEvent and SyncEvent, which are the five classes onEvent tests for.
     */
    public static void registerListeners() {
        List list = new ArrayList<>();
        list.add(ActionEvent.class);
        list.add(AdUnitIds.class);
        list.add(ConnectEvent.class);
        list.add(StatusEvent.class);
        list.add(SyncEvent.class);
        EventManager.registerListener(getInstance(), list);
    }

    /**
     * Registers nothing: the event is only handed to EventManager.postStateDelayed.
     */
    public static void addListener(StateEvent appState) {
        EventManager.postStateDelayed(appState);
    }

    // Maps the incoming event to a status code and result kind and dispatches both.
    @Override
    public void onEvent(StateEvent appState) {
        // These defaults are what gets dispatched when no branch sets a value, for example a
        // SyncEvent or an ActionEvent in the BANNER state ends in dispatch(NONE, ONE).
        EventDispatcher.StatusCode statusCode = EventDispatcher.StatusCode.NONE;

        DeviceInfo.INSTANCE.hasPrefix(StringDecoder.decode(""));

        EventDispatcher.ResultKind resultKind = EventDispatcher.ResultKind.ONE;

        EncodingUtils utils = new EncodingUtils();
        utils.isTargetValue(108.0);

        // Each event class is checked in its own if rather than else-if, so the code relies on an
        // event matching at most one of them.
        if (appState instanceof ActionEvent) {
            ActionEvent actionEvent = (ActionEvent) appState;
            ActionEvent.JobState state = actionEvent.getState();
            AssetHelper.INSTANCE.createUriIntent(StringDecoder.decode(""));

            // A banner or interstitial the gate let through asks its placement for the loaded ad
            if (state == ActionEvent.JobState.BANNER) {
                // The new request keeps the original event's AppState, so the requester's data
                // travels with the delivery request.
                EventHub.forward(new FeedEvent(new ActionEvent(ActionEvent.JobState.DELIVER_TERTIARY, actionEvent.getAppState())));
            } else if (state == ActionEvent.JobState.INTERSTITIAL) {
                EventHub.forward(new FeedEvent(new ActionEvent(ActionEvent.JobState.DELIVER_PRIMARY, actionEvent.getAppState())));
            }

            // Job states fall into two groups of four: ONE, SUCCESS, FAILURE and FINISHED give
            // status ONE to FOUR with result ONE, and BEGIN, END, PAUSE and RESUME give the same
            // status codes with result FOUR. For example, PAUSE gives (THREE, FOUR).
            if (state == ActionEvent.JobState.ONE) {
                statusCode = EventDispatcher.StatusCode.ONE;
                String assetText = AssetHelper.INSTANCE.readAssetText(AdsInitializer.getAppContext(),
                        StringDecoder.decode(""));

                String assetLabel = StringDecoder.decode("") + assetText;

                resultKind = EventDispatcher.ResultKind.ONE;

                EncodingUtils enc = new EncodingUtils();
                String base64 = enc.encodeBase64(StringDecoder.decode(""));
                String encodedLabel = StringDecoder.decode("") + base64;
            } else if (state == ActionEvent.JobState.SUCCESS) {
                statusCode = EventDispatcher.StatusCode.TWO;
                resultKind = EventDispatcher.ResultKind.ONE;
            } else if (state == ActionEvent.JobState.FAILURE) {
                statusCode = EventDispatcher.StatusCode.THREE;
                resultKind = EventDispatcher.ResultKind.ONE;
            } else if (state == ActionEvent.JobState.FINISHED) {
                statusCode = EventDispatcher.StatusCode.FOUR;
                resultKind = EventDispatcher.ResultKind.ONE;
            } else if (state == ActionEvent.JobState.BEGIN) {
                statusCode = EventDispatcher.StatusCode.ONE;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (state == ActionEvent.JobState.END) {
                statusCode = EventDispatcher.StatusCode.TWO;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (state == ActionEvent.JobState.PAUSE) {
                statusCode = EventDispatcher.StatusCode.THREE;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (state == ActionEvent.JobState.RESUME) {
                statusCode = EventDispatcher.StatusCode.FOUR;
                resultKind = EventDispatcher.ResultKind.FOUR;
            }
        }

        // The delivered ad is shown: a banner in the request's container, an interstitial on the current activity
        if (appState instanceof SyncEvent) {
            SyncEvent syncEvent = (SyncEvent) appState;
            AppState request = syncEvent.getState();
            // The holder and its target are both null-checked, so a banner whose container is gone
            // is dropped and the owner is never told it loaded.
            if (syncEvent.getType() == SyncEvent.SyncType.DELIVERED_TERTIARY && request.getViewGroup() != null
                    && request.getViewGroup().get() != null) {
                FrameLayout container = request.getViewGroup().get();
                // Clearing first makes a new banner replace the previous one instead of stacking
                // beside it.
                container.removeAllViews();
                // The delivered data must be a View here, or the cast throws.
                container.addView((View) syncEvent.getData());
                // The owner hears onLoaded only after the view is attached, and only if an owner
                // was set.
                if (request.getOwner() != null) request.getOwner().onLoaded();
            } else if (syncEvent.getType() == SyncEvent.SyncType.DELIVERED_PRIMARY) {
                // The interstitial is shown on whatever activity the tracker reports as current at
                // this moment, not necessarily the one that asked for it.
                InterstitialManager.show(syncEvent.getData(), ActivityTracker.getCurrentActivity());
            }
        }

        // Connect types map to status codes out of order: THREE to ONE, TWO to TWO, FOUR to THREE,
        // FIVE to FOUR, SIX to FIVE and ONE to SIX. Success gives result TWO and failure gives
        // THREE, so a failed ConnectType.ONE dispatches (SIX, THREE).
        if (appState instanceof ConnectEvent) {
            ConnectEvent connectEvent = (ConnectEvent) appState;
            ConnectEvent.ConnectType type = connectEvent.getType();
            if (type == ConnectEvent.ConnectType.THREE) {
                statusCode = EventDispatcher.StatusCode.ONE;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.TWO) {
                statusCode = EventDispatcher.StatusCode.TWO;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.FOUR) {
                statusCode = EventDispatcher.StatusCode.THREE;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.FIVE) {
                statusCode = EventDispatcher.StatusCode.FOUR;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.SIX) {
                statusCode = EventDispatcher.StatusCode.FIVE;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.ONE) {
                statusCode = EventDispatcher.StatusCode.SIX;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            }
        }

        // Ad unit sets pair into status FIVE or SIX: ONE gives (FIVE, FOUR), THREE gives (SIX,
        // FOUR), TWO gives (FIVE, ONE) and FOUR gives (SIX, ONE).
        if (appState instanceof AdUnitIds) {
            AdUnitIds.AdUnitIdSet set = ((AdUnitIds) appState).getSet();
            if (set == AdUnitIds.AdUnitIdSet.ONE) {
                statusCode = EventDispatcher.StatusCode.FIVE;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (set == AdUnitIds.AdUnitIdSet.THREE) {
                statusCode = EventDispatcher.StatusCode.SIX;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (set == AdUnitIds.AdUnitIdSet.TWO) {
                statusCode = EventDispatcher.StatusCode.FIVE;
                resultKind = EventDispatcher.ResultKind.ONE;
            } else if (set == AdUnitIds.AdUnitIdSet.FOUR) {
                statusCode = EventDispatcher.StatusCode.SIX;
                resultKind = EventDispatcher.ResultKind.ONE;
            }
        }

        // Upload types map straight across for ONE to FOUR but swap at the end, with SIX giving
        // status FIVE and FIVE giving SIX. Success gives result FIVE and failure gives SIX, so a
        // successful UploadType.SIX dispatches (FIVE, FIVE).
        if (appState instanceof StatusEvent) {
            StatusEvent statusEvent = (StatusEvent) appState;
            StatusEvent.UploadType type = statusEvent.getType();
            if (type == StatusEvent.UploadType.ONE) {
                statusCode = EventDispatcher.StatusCode.ONE;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.FOUR) {
                statusCode = EventDispatcher.StatusCode.FOUR;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.TWO) {
                statusCode = EventDispatcher.StatusCode.TWO;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.THREE) {
                statusCode = EventDispatcher.StatusCode.THREE;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.SIX) {
                statusCode = EventDispatcher.StatusCode.FIVE;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.FIVE) {
                statusCode = EventDispatcher.StatusCode.SIX;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            }
        }

        // Runs for every event, recognised or not, with whatever the last matching branch left in
        // the two values.
        EventDispatcher.dispatch(statusCode, resultKind);
    }
}
