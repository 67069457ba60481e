/*
 * Holds the app's registered crash and OOM callbacks, per-crash-type attachments and one custom
 * data object in a single shared instance. Callback lists are handed out live. Attachment lists
 * come back as copies taken under the lock, so callers may iterate them while others register.
 */
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.AttachUserData;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.IOOMCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The callbacks and user data the app registered.
 */
public class CallbackRegistry {
    private static final CallbackRegistry instance = new CallbackRegistry();
    /**
     * Static, not per instance; volatile so a value set on one thread is seen by readers on other
     * threads.
     */
    private static volatile boolean ready = false;

    /**
     * Copy-on-write lists let a crashing thread iterate while another thread adds, without
     * ConcurrentModificationException. Each add copies the whole list.
     */
    public final List<ICrashCallback> callbacks = new CopyOnWriteArrayList<>();
    public final List<ICrashCallback> javaCrashCallbacks = new CopyOnWriteArrayList<>();
    public final List<ICrashCallback> launchCrashCallbacks = new CopyOnWriteArrayList<>();
    public final List<IOOMCallback> oomCallbacks = new CopyOnWriteArrayList<>();
    public final Map<CrashType, List<AttachUserData>> attachUserData = new HashMap<>();
    public final Map<CrashType, List<AttachUserData>> customAttachUserData = new HashMap<>();
    public final JSONObject customData = new JSONObject();

    public static CallbackRegistry getInstance() {
        return instance;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    public List<ICrashCallback> getCallbacks() {
        return callbacks;
    }

    public List<ICrashCallback> getJavaCrashCallbacks() {
        return javaCrashCallbacks;
    }

    public List<ICrashCallback> getLaunchCrashCallbacks() {
        return launchCrashCallbacks;
    }

    public List<IOOMCallback> getOomCallbacks() {
        return oomCallbacks;
    }

    public synchronized List<AttachUserData> getAttachUserData(CrashType crashType) {
        List<AttachUserData> list = attachUserData.get(crashType);
        // Null when nothing was registered for that type. Otherwise it returns a new list, so
        // later registrations do not change what the caller holds.
        return list == null ? null : new ArrayList<>(list);
    }

    public synchronized List<AttachUserData> getCustomAttachUserData(CrashType crashType) {
        List<AttachUserData> list = customAttachUserData.get(crashType);
        return list == null ? null : new ArrayList<>(list);
    }

    /**
     * The live object, not a copy; Header.addCustomInfo merges it into report headers.
     */
    public JSONObject getCustomData() {
        return customData;
    }
}
