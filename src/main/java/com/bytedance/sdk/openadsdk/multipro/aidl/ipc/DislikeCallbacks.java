/*
 * Relays dislike-closed events, keyed by a uid string, to listeners in other processes through
 * Binder. A lazily built singleton serves as the stub. Registering stores a one-listener
 * RemoteCallbackList per uid in a static ConcurrentHashMap, unregistering drops it, and
 * executeDisLikeClosedCallback broadcasts to the stored list. Only one event name triggers a
 * callback, onItemClickClosed; other names pass through silently. Entries stay in the map after
 * dispatch until they are unregistered or replaced.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.ipc;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.IDislikeClosedListener;

import java.util.concurrent.ConcurrentHashMap;

import text.StringDecoder;

public class DislikeCallbacks extends BaseCallbackStub {
    /**
     * Raw map from uid to RemoteCallbackList. ConcurrentHashMap rejects null keys, so a null uid
     * makes registration throw, and in dispatch the failed lookup is caught and logged.
     */
    public static ConcurrentHashMap listeners = new ConcurrentHashMap();
    public static volatile DislikeCallbacks instance;

    public static DislikeCallbacks getInstance() {
        if (DislikeCallbacks.instance == null) {
            Class monitor = DislikeCallbacks.class;
            synchronized (monitor) {
                if (DislikeCallbacks.instance == null) {
                    DislikeCallbacks.instance = new DislikeCallbacks();
                }
            }
        }
        return DislikeCallbacks.instance;
    }

    @Override
    public void executeDisLikeClosedCallback(String uid, String methodName) throws RemoteException {
        this.dispatchDislikeEvent(uid, methodName);
    }

    @Override
    public synchronized void registerDisLikeClosedListener(String uid, IDislikeClosedListener iDislikeClosedListener) throws RemoteException {
        // Each call builds a new list, so registering the same uid again replaces the earlier
        // listener.
        RemoteCallbackList callbackList = new RemoteCallbackList();
        callbackList.register(iDislikeClosedListener);
        DislikeCallbacks.listeners.put(uid, callbackList);
    }

    @Override
    public void unregisterDisLikeClosedListener(String uid) throws RemoteException {
        // A null or empty uid is ignored, which also keeps a null key away from the
        // ConcurrentHashMap.
        if (!TextUtils.isEmpty(uid)) {
            DislikeCallbacks.listeners.remove(uid);
        }
    }

    private synchronized void dispatchDislikeEvent(String uid, String method) {
        try {
            RemoteCallbackList callbackList;
            if (DislikeCallbacks.listeners == null) {
                return;
            }

            callbackList = (RemoteCallbackList) DislikeCallbacks.listeners.get(uid);
            if (callbackList != null) {
                // beginBroadcast and finishBroadcast bracket the loop; broadcast items are valid
                // only between the two calls.
                int count = callbackList.beginBroadcast();
                int i;
                for (i = 0; i < count; ++i) {
                    try {
                        IDislikeClosedListener closedListener = (IDislikeClosedListener) callbackList.getBroadcastItem(i);
                        // The listener is called only when method equals the single accepted event
                        // constant; any other name is a no-op for every listener.
                        if (closedListener != null && StringDecoder.decode("").equals(method)) {
                            closedListener.onItemClickClosed();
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
            }
        } catch (Throwable e) {
            // The outer catch covers failures in lookup or broadcast setup and logs them with the
            // method name.
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(""));
            message.append(method);
            message.append(StringDecoder.decode(""));
            Logger.error(StringDecoder.decode(""), message.toString(), e);
        }
    }

    static {
        DislikeCallbacks.instance = null;
    }
}
