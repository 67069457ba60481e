// Stand-in for the SDK class com.iab.omid.library.bytedance2.internal.d (only the members the callers use).
package com.iab.omid.library.bytedance2.internal;

import android.content.Context;

public class d {

    public interface a {
        void a(boolean foreground);
    }

    public a listener;
    public boolean foreground;

    public void a(Context context) {}

    public void a(a listener) {
        this.listener = listener;
    }

    public void e() {}

    public void f() {}

    public boolean c() {
        return foreground;
    }

    public void b(boolean focus) {}

    public boolean d() {
        return foreground;
    }
}
