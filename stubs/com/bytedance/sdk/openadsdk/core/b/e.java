// Stand-in for the ad SDK's touch/click listener e (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.b;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.b.a.a_2;
import com.bytedance.sdk.openadsdk.core.model.q;

public abstract class e {
    public View view;
    public View clickView;
    public a_2 progressSource;

    public e(Context context, q ad, String tag, int source) { }

    public abstract void a(View view, float f, float f2, float f3, float f4, SparseArray<c.a> sparseArray, int i, int i2, int i3, boolean z);

    public void a(View view) { this.view = view; }
    public void b(View view) { this.clickView = view; }
    public void a(a_2 source) { this.progressSource = source; }
    public void a(String tag) { }
}
