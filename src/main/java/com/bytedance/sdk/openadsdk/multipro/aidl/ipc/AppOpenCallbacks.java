/*
 * Routes app-open ad events, keyed by a uid string, to interaction listeners registered from other
 * processes through Binder. A lazily created singleton acts as the stub. Registration stores a
 * fresh RemoteCallbackList per uid in a static synchronized map, and executeAppOpenAdCallback
 * looks the uid up and calls the listener method chosen by the event name. For one event name the
 * uid's entry is taken out of the map and its list is killed after the broadcast, so later events
 * for that uid find no listener.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.ipc;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.IAppOpenAdInteractionListener;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

import text.StringDecoder;

public class AppOpenCallbacks extends BaseCallbackStub {
    /**
     * Shared by all instances; each list holds only the listener from the latest registration for
     * its uid.
     */
    public static final Map<String, RemoteCallbackList<IAppOpenAdInteractionListener>> listeners;
    public static volatile AppOpenCallbacks instance;

    /**
     * Double-checked locking on the class object; the volatile field lets the first null check
     * skip the lock once an instance is published.
     */
    public static AppOpenCallbacks getInstance() {
        if (AppOpenCallbacks.instance == null) {
            Class monitor = AppOpenCallbacks.class;
            synchronized (monitor) {
                if (AppOpenCallbacks.instance == null) {
                    AppOpenCallbacks.instance = new AppOpenCallbacks();
                }
            }
        }
        return AppOpenCallbacks.instance;
    }

    @Override
    public void executeAppOpenAdCallback(String uid, String method) throws RemoteException {
        this.dispatchAppOpenAdEvent(uid, method);
    }

    @Override
    public synchronized void registerAppOpenAdListener(String uid, IAppOpenAdInteractionListener listener) throws RemoteException {
        // A new list replaces any earlier one for the same uid, so a second registration drops the
        // first listener instead of adding to it.
        RemoteCallbackList callbackList = new RemoteCallbackList();
        callbackList.register(listener);
        AppOpenCallbacks.listeners.put(uid, callbackList);
    }

    private synchronized void dispatchAppOpenAdEvent(String uid, String method) {
        try {
            if (AppOpenCallbacks.listeners != null) {
                // When method matches this constant the entry is removed rather than read, so this
                // dispatch consumes the uid.
                RemoteCallbackList callbackList = StringDecoder.decode("").equals(method) ? AppOpenCallbacks.listeners.remove(uid) : AppOpenCallbacks.listeners.get(uid);
                if (callbackList != null) {
                    // beginBroadcast returns the item count and must be paired with
                    // finishBroadcast below before another broadcast on this list can start.
                    int count = callbackList.beginBroadcast();
                    int i;
                    for (i = 0; i < count; ++i) {
                        // Per-listener catch: a failing or dead remote listener is logged and the
                        // loop moves on to the remaining items.
                        try {
                            IAppOpenAdInteractionListener listener = (IAppOpenAdInteractionListener) callbackList.getBroadcastItem(i);
                            if (listener != null) {
                                if (StringDecoder.decode("").equals(method)) {
                                    listener.onAdShow();
                                } else if (StringDecoder.decode("").equals(method)) {
                                    listener.onAdClicked();
                                } else if (StringDecoder.decode("").equals(method)) {
                                    listener.onAdSkip();
                                } else if (StringDecoder.decode("").equals(method)) {
                                    listener.onAdTimeOver();
                                } else if (StringDecoder.decode("").equals(method)) {
                                    listener.onDestroy();
                                }
                            }
                        } catch (Throwable e) {
                            StringBuilder message = new StringBuilder();
                            message.append(StringDecoder.decode(""));
                            message.append(method);
                            message.append(StringDecoder.decode(""));
                            Logger.error(StringDecoder.decode(""), message.toString(), e);
                        }
                    }
                    callbackList.finishBroadcast();
                    // kill unregisters every listener and makes later registrations on this list
                    // fail; it runs after finishBroadcast so the open broadcast is closed first.
                    if (StringDecoder.decode("").equals(method)) {
                        callbackList.kill();
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + method + StringDecoder.decode(""), e);
        }
    }

    static {
        listeners = Collections.synchronizedMap(new HashMap());
        AppOpenCallbacks.instance = null;
    }
}
