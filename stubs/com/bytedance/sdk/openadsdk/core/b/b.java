// Stand-in for the ad SDK's click listener b (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.b;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.q;

public abstract class b implements View.OnClickListener {
    public int A;
    public int B;
    public int z_2;

    public b(Context context, q ad, String tag, int source) { }

    public abstract void a(View view, float f, float f2, float f3, float f4, SparseArray<c.a> sparseArray, boolean z);

    @Override
    public void onClick(View view) { }
}
