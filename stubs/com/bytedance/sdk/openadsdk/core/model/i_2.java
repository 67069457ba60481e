// Stand-in for the ad SDK's click info i_2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

import android.util.SparseArray;

public class i_2 {
    public static class a {
        public a f(float v) { return this; }
        public a e(float v) { return this; }
        public a d(float v) { return this; }
        public a c(float v) { return this; }
        public a b(long v) { return this; }
        public a a(long v) { return this; }
        public a a(int[] v) { return this; }
        public a b(int[] v) { return this; }
        public a c(int[] v) { return this; }
        public a d(int[] v) { return this; }
        public a d(int v) { return this; }
        public a e(int v) { return this; }
        public a f(int v) { return this; }
        public a a(SparseArray<?> v) { return this; }
        public a b(int v) { return this; }
        public a c(int v) { return this; }
        public a a(float v) { return this; }
        public a b(float v) { return this; }
        public i_2 a() { return new i_2(); }
    }
}
