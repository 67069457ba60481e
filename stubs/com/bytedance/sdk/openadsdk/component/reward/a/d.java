// Stand-in for the ad SDK's click callback holder d (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.a;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.b.c;

import org.json.JSONObject;

public class d {
    public interface a {
        void a(String str, JSONObject jSONObject);

        void a(View view, float f, float f2, float f3, float f4, SparseArray<c.a> sparseArray, int i, int i2, int i3);
    }
}
