// Stand-in for the ad SDK class ComponentPrefs (not in this project; members are those the fragments call).
package com.bytedance.sdk.component;

public class ComponentPrefs {
    public boolean contains(java.lang.String p0) { return false; }
    public com.bytedance.sdk.component.ComponentPrefs.Editor edit() { return null; }
    public static com.bytedance.sdk.component.ComponentPrefs getInstance(android.content.Context p0, java.lang.String p1) { return null; }
    public static class Editor {
        public void apply() { }
        public Object clear() { return null; }
        public void putBoolean(java.lang.String p0, java.lang.Boolean p1) { }
        public void putFloat(java.lang.String p0, java.lang.Float p1) { }
        public void putInt(java.lang.String p0, java.lang.Integer p1) { }
        public void putLong(java.lang.String p0, java.lang.Long p1) { }
        public void putString(java.lang.String p0, java.lang.String p1) { }
    }
}
