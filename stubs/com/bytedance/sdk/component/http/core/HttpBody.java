// Stand-in for the ad SDK's HTTP body holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpBody {
    public Type type;
    public byte[] bytes;
    public String getText() { return null; }
    public enum Type { TEXT, BYTES }
}
