/*
 * Wraps one native crash folder. load must run before hasCrashFile and delete, which treat a
 * missing folder as having no files and as nothing deleted.
 */
package com.ralnevan.insight.nativecrash;

import android.content.Context;

import com.ralnevan.insight.util2.FileUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * A native crash folder. Without the native library its dumps cannot be read: every folder
 * counts as invalid and is removed.
 */
public class NativeConfig {
    public Context context;
    public File dir;

    public NativeConfig(Context context) {
        this.context = context;
    }

    public static boolean isEnabled() {
        return NativeImpl.isLoaded();
    }

    public static String getSummary() {
        // NativeImpl.getStatus() is turned to text as is, so its -1 becomes "-1".
        return String.valueOf(NativeImpl.getStatus());
    }

    public void load(File dir) {
        this.dir = dir;
    }

    public JSONObject getCachedReport() {
        return null;
    }

    public void dumpForDebug() {
    }

    /**
     * False when no folder was loaded, when listing fails and returns null, or when the folder is
     * empty.
     */
    public boolean hasCrashFile() {
        String[] names = dir == null ? null : dir.list();
        return names != null && names.length > 0;
    }

    public boolean isValid() {
        return NativeImpl.isLoaded();
    }

    public boolean isIgnored() {
        return false;
    }

    public void parse() {
    }

    public JSONObject buildReport() {
        return null;
    }

    public boolean delete() {
        return dir != null && FileUtils.deleteRecursively(dir);
    }

    public void markUploaded() {
    }
}
