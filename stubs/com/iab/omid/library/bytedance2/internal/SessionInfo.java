// Stand-in for the SDK class com.iab.omid.library.bytedance2.internal.SessionInfo (only the members the callers use).
package com.iab.omid.library.bytedance2.internal;

public class SessionInfo {
    public String kind;
    public String key;
    public String status;

    public String getKind() {
        return kind;
    }

    public String getKey() {
        return key;
    }

    public String getStatus() {
        return status;
    }
}
