// Stand-in for the SDK class com.applovin.impl.sdk.utils.d (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class d {
    public static class a {
        public b advertisingInfo = new b();
        public String userId;
        public boolean limitAdTracking;

        public String a() {
            return userId;
        }

        public String b() {
            return userId;
        }

        public b c() {
            return advertisingInfo;
        }

        public boolean d() {
            return limitAdTracking;
        }
    }

    public static class b {
        public String value;

        public String a() {
            return value;
        }
    }
}
