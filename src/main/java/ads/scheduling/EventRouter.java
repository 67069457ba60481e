/*
 * Receives state events from EventManager and turns each one into a call on ActionLauncher,
 * AdScheduler or the ad config loaders, and sends new events back out through dispatch.
 * registerListeners must run before any routing happens. It subscribes the shared router to five
 * event types, subscribes a new ReminderLauncher to AdUnitIds events, and starts ScheduleManager.
 * onEvent checks the event's type and then its sub-type enum to pick a single target; events of
 * other types do nothing.
 */
package ads.scheduling;

import android.content.Context;
import android.content.Intent;
import app.ads.init.AdsInitializer;
import app.ads.init.TaskEvent;
import app.events.EventListener;
import app.events.EventManager;
import app.events.StateEvent;
import app.events.state.AppState;
import app.events.state.Outcome;
import app.store.config.AppStartEvent;
import text.StringDecoder;
import ads.display.StatusEvent;
import ads.loader.AdConfigResolver;
import ads.loader.AdSourceSelector;
import ads.loader.ConnectEvent;
import ads.loader.FileIntentFactory;
import ads.loader.SyncEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Routes state events to the ad schedulers and launchers.
 */
public class EventRouter implements EventListener {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built router to
     * other threads.
     */
    public static volatile EventRouter instance;

    public Context context;
    public Context storageContext;

    /**
     * Both context fields hold the same application context from AdsInitializer; the Intent
     * created first is never kept.
     */
    public EventRouter() {
        new Intent();
        context = AdsInitializer.getAppContext();
        storageContext = AdsInitializer.getAppContext();
    }

    /**
     * The unlocked null check keeps later calls lock-free, and the second check inside the lock
     * stops two threads that both saw null from each building a router.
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

    public static void registerListeners() {
        // This list fixes which event classes reach onEvent; a type not added here is never routed
        // to this router.
        List<Class<? extends StateEvent>> events = new ArrayList<>();
        events.add(AppStartEvent.class);
        events.add(TaskEvent.class);
        events.add(ConnectEvent.class);
        events.add(StatusEvent.class);
        events.add(SyncEvent.class);

        EventManager.registerListener(EventRouter.getInstance(), events);
        EventManager.registerListener(new ReminderLauncher(), Collections.<Class<? extends StateEvent>>singletonList(AdUnitIds.class));
        ScheduleManager.getInstance(AdsInitializer.getAppContext()).start();
    }

    /**
     * Events are handed to EventManager.postStateDelayed rather than delivered to listeners inside
     * the caller's own call.
     */
    public static void dispatch(StateEvent event) {
        EventManager.postStateDelayed(event);
    }

    @Override
    public void onEvent(StateEvent event) {
        // Branches are tried in order by instanceof, and an event matching none of them is
        // ignored.
        if (event instanceof AppStartEvent) {
            AdState.refreshAdState();
            AdConfigResolver.loadAdUnits();
            AdSourceSelector.refreshCache();
            FileIntentFactory factory = new FileIntentFactory();
            factory.buildFileShareIntent(StringDecoder.decode(""));
        } else if (event instanceof TaskEvent) {
            TaskEvent.TaskType taskType = ((TaskEvent) event).getTaskType();
            // Task types other than FIRST and SECOND launch nothing; each launcher still checks
            // ActionLauncher.canRun before posting.
            if (taskType == TaskEvent.TaskType.FIRST) {
                ActionLauncher.launchFirst(event.getAppState());
            } else if (taskType == TaskEvent.TaskType.SECOND) {
                ActionLauncher.launchSecond(event.getAppState());
            }
        } else if (event instanceof SyncEvent) {
            SyncEvent syncEvent = (SyncEvent) event;
            SyncEvent.SyncType syncType = syncEvent.getType();
            // A FULL sync goes to notifyResult, which passes the event's own isSuccess to the
            // owner; a PARTIAL sync goes to AdScheduler as a forced failure.
            if (syncType == SyncEvent.SyncType.FULL) {
                ActionLauncher.notifyResult(syncEvent);
            } else if (syncType == SyncEvent.SyncType.PARTIAL) {
                // Report the state as a failed outcome
                AppState state = syncEvent.getState();
                // The anonymous Outcome captures the state, which is effectively final, and always
                // reports isSuccess as false.
                Outcome data = new Outcome() {
                    @Override
                    public AppState getState() {
                        return state;
                    }

                    @Override
                    public boolean isSuccess() {
                        return false;
                    }
                };
                AdScheduler.getInstance().onAdResult(data);
            }
        } else if (event instanceof ConnectEvent) {
            ConnectEvent connectEvent = (ConnectEvent) event;
            // Only CONNECTED is forwarded; other connect types are dropped.
            if (connectEvent.getType() == ConnectEvent.ConnectType.CONNECTED) {
                ActionLauncher.notifyResult(connectEvent);
            }
        } else if (event instanceof StatusEvent) {
            StatusEvent status = (StatusEvent) event;
            StatusEvent.UploadType statusType = status.getType();
            // SUCCESS goes to AdScheduler and FAILURE to notifyFailure, which calls the owner's
            // onComplete only when the status itself reports isSuccess as true.
            if (statusType == StatusEvent.UploadType.SUCCESS) {
                AdScheduler.getInstance().onAdResult(status);
            } else if (statusType == StatusEvent.UploadType.FAILURE) {
                ActionLauncher.notifyFailure(status);
            }
        }
    }
}
