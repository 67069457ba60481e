/*
 * Delivers a permission result to listeners registered by client key from other processes.
 * registerPermissionListener stores a new single-listener RemoteCallbackList per key in a static
 * HashMap. broadcastPermissionListener removes that entry, calls onGranted when the reason is null
 * and onDenied with the reason otherwise, then kills the list, so each registration receives at
 * most one result.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.ipc;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.ICommonPermissionListener;

import java.util.HashMap;

import text.StringDecoder;

public class PermissionCallbacks extends BaseCallbackStub {
    public static final HashMap<String, RemoteCallbackList<ICommonPermissionListener>> listeners;
    public static volatile PermissionCallbacks instance;

    static {
        listeners = new HashMap();
        PermissionCallbacks.instance = null;
    }

    public static PermissionCallbacks getInstance() {
        if (PermissionCallbacks.instance == null) {
            Class monitor = PermissionCallbacks.class;
            synchronized (monitor) {
                if (PermissionCallbacks.instance == null) {
                    PermissionCallbacks.instance = new PermissionCallbacks();
                }
            }
        }
        return PermissionCallbacks.instance;
    }

    @Override
    public void broadcastPermissionListener(String clientKey, String denyReason) throws RemoteException {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + clientKey + StringDecoder.decode("") + denyReason);
        // remove rather than get makes the result one-shot: a second broadcast for the same key
        // finds nothing and returns.
        RemoteCallbackList<ICommonPermissionListener> callbackList = PermissionCallbacks.listeners.remove(clientKey);
        if (callbackList == null) {
            return;
        }

        int count = callbackList.beginBroadcast();
        int i;
        for (i = 0; i < count; ++i) {
            ICommonPermissionListener listener = callbackList.getBroadcastItem(i);
            if (listener != null) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + clientKey + StringDecoder.decode("") + denyReason);
                // A null denyReason means granted; any non-null string, even an empty one, is
                // reported as a denial.
                if (denyReason == null) {
                    listener.onGranted();
                } else {
                    listener.onDenied(denyReason);
                }
            }
        }
        callbackList.finishBroadcast();
        // kill after finishBroadcast releases the remote listener references held by this consumed
        // list.
        callbackList.kill();
    }

    @Override
    public void registerPermissionListener(String clientKey, ICommonPermissionListener iCommonPermissionListener) throws RemoteException {
        // A null listener is dropped without touching the map, so an earlier registration for the
        // same key stays in place.
        if (iCommonPermissionListener == null) {
            return;
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        RemoteCallbackList<ICommonPermissionListener> callbackList = new RemoteCallbackList<>();
        callbackList.register(iCommonPermissionListener);
        PermissionCallbacks.listeners.put(clientKey, callbackList);
    }
}
