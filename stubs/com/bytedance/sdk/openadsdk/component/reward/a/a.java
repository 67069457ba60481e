// Stand-in for the ad SDK's reward-video context a (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.a;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.b.c;
import com.bytedance.sdk.openadsdk.core.b.e;
import com.bytedance.sdk.openadsdk.core.model.q;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class a {
    public static class PartG {
        public long g;
        public long p;
        public int q;
        public long a;
        public long g() { return g; }
        public long p() { return p; }
        public int q() { return q; }
        public long a() { return a; }
    }

    public static class PartH {
        public View c;
        public void a(View view, float f, float f2, float f3, float f4, SparseArray<c.a> sparseArray, int i, int i2, int i3, d.a listener) { }
        public View c() { return c; }
    }

    public static class PartI {
        public void a(e listener) { }
        public void a(JSONObject extra) { }
    }

    public static class PartJ {
        public int i;
        public int i() { return i; }
    }

    public static class PartQ {
        public boolean c;
        public boolean d;
        public String t;
        public String u;
        public boolean c() { return c; }
        public boolean d() { return d; }
        public String t() { return t; }
        public String u() { return u; }
    }

    public static class PartS {
        public void a(e listener) { }
    }

    public static class PartT {
        public View k;
        public void a(e touchListener, e clickListener, View.OnClickListener onClick) { }
        public View k() { return k; }
    }

    public TTBaseVideoActivity V;
    public q a;
    public String g;
    public boolean f;
    public long r;
    public final AtomicBoolean u = new AtomicBoolean(false);
    public final AtomicBoolean x = new AtomicBoolean(false);
    public final AtomicBoolean y = new AtomicBoolean(false);
    public PartG G;
    public PartH H;
    public PartI I;
    public PartJ J;
    public PartQ Q;
    public PartS S;
    public PartT T;
}
