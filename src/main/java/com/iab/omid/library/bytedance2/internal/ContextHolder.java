/*
 * Holds one process-wide Context, always storing the application context of whatever is passed so
 * an Activity is not kept alive; passing null clears it.
 */
package com.iab.omid.library.bytedance2.internal;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Singleton to store the application Context
 */
public class ContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static ContextHolder instance = new ContextHolder();

    public static ContextHolder getInstance() {
        return instance;
    }

    public Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }
}
