// Stand-in for the SDK class com.applovin.impl.sdk.j_2 (only the members the callers use): device orientation listeners.
package com.applovin.impl.sdk;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public interface a {
        void a(int orientation);
    }

    public static final int a = Configuration.ORIENTATION_UNDEFINED;

    public final List<a> listeners = new ArrayList<>();

    public static boolean a(int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void a(a listener) {
        listeners.add(listener);
    }

    public void b(a listener) {
        listeners.remove(listener);
    }
}
