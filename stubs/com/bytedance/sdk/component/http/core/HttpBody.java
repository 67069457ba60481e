// Stand-in for the ad SDK class HttpBody (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class HttpBody {
    public Object bytes;
    public CharSequence getText() { return null; }
    public byte type;
    public static class Type {
        public static int BYTES;
        public static int TEXT;
    }
}
