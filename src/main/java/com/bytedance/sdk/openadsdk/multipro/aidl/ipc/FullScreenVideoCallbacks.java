/*
 * Forwards full-screen video ad events, keyed by a uid string, to interaction listeners living in
 * other processes through Binder. The stub is a lazily created singleton.
 * registerFullVideoListener stores a fresh single-listener RemoteCallbackList per uid in a static
 * synchronized map, and executeFullVideoCallback picks one of four listener methods by comparing
 * the event name with decoded constants. When the event name matches the constant checked at
 * lookup, the uid's entry is removed from the map and its list killed after broadcasting, so that
 * event ends the uid's registration.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.ipc;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

import text.StringDecoder;

public class FullScreenVideoCallbacks extends BaseCallbackStub {
    /**
     * Static and shared by all instances; created in the static block as a synchronized wrapper
     * around a HashMap.
     */
    public static final Map<String, RemoteCallbackList<IFullScreenVideoAdInteractionListener>> listeners;
    public static volatile FullScreenVideoCallbacks instance;

    /**
     * Double-checked locking on the class monitor; volatile makes the published instance visible
     * to the unlocked first check.
     */
    public static FullScreenVideoCallbacks getInstance() {
        if (FullScreenVideoCallbacks.instance == null) {
            Class monitor = FullScreenVideoCallbacks.class;
            synchronized (monitor) {
                if (FullScreenVideoCallbacks.instance == null) {
                    FullScreenVideoCallbacks.instance = new FullScreenVideoCallbacks();
                }
            }
        }
        return FullScreenVideoCallbacks.instance;
    }

    @Override
    public void executeFullVideoCallback(String uid, String eventName) throws RemoteException {
        this.dispatchFullVideoEvent(uid, eventName);
    }

    @Override
    public synchronized void registerFullVideoListener(String uid, IFullScreenVideoAdInteractionListener listener) throws RemoteException {
        // Replaces rather than appends, so only the most recent listener registered for a uid
        // receives events.
        RemoteCallbackList callbackList = new RemoteCallbackList();
        callbackList.register(listener);
        FullScreenVideoCallbacks.listeners.put(uid, callbackList);
    }

    private synchronized void dispatchFullVideoEvent(String uid, String eventName) {
        int i;
        try {
            if (FullScreenVideoCallbacks.listeners != null) {
                // remove for the terminating event, get for every other event, so earlier events
                // leave the registration in place.
                RemoteCallbackList callbackList = StringDecoder.decode("").equals(eventName) ? FullScreenVideoCallbacks.listeners.remove(uid) : FullScreenVideoCallbacks.listeners.get(uid);
                if (callbackList != null) {
                    // The count is taken once; the loop must finish and finishBroadcast must run
                    // before the list can broadcast again.
                    int count = callbackList.beginBroadcast();
                    for (i = 0; i < count; ++i) {
                        try {
                            IFullScreenVideoAdInteractionListener listener = (IFullScreenVideoAdInteractionListener) callbackList.getBroadcastItem(i);
                            // Names matching none of the four constants fall through without
                            // calling the listener.
                            if (listener != null) {
                                if (StringDecoder.decode("").equals(eventName)) {
                                    listener.onAdShow();
                                } else if (StringDecoder.decode("").equals(eventName)) {
                                    listener.onAdClose();
                                } else if (StringDecoder.decode("").equals(eventName)) {
                                    listener.onAdVideoBarClick();
                                } else if (StringDecoder.decode("").equals(eventName)) {
                                    listener.onDestroy();
                                }
                            }
                        } catch (Throwable e) {
                            StringBuilder message = new StringBuilder();
                            message.append(StringDecoder.decode(""));
                            message.append(eventName);
                            message.append(StringDecoder.decode(""));
                            Logger.error(StringDecoder.decode(""), message.toString(), e);
                        }
                    }
                    callbackList.finishBroadcast();
                    // Killing the already-removed list unregisters its listener and makes any
                    // further registration on it fail.
                    if (StringDecoder.decode("").equals(eventName)) {
                        callbackList.kill();
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode(""), e);
        }
    }

    static {
        listeners = Collections.synchronizedMap(new HashMap());
        FullScreenVideoCallbacks.instance = null;
    }
}
