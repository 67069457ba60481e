// Stand-in for the SDK class com.applovin.impl.b.b.b (only the members the callers use).
package com.applovin.impl.b.b;

import java.util.HashSet;
import java.util.Set;

public class b {

    public enum a {
        a, b_3, c_3, d
    }

    public enum b_2 {
        a(1);

        public final int l;

        b_2(int id) {
            this.l = id;
        }
    }

    public enum c {
        d;

        public static c a(int value) {
            for (c status : values()) {
                if (status.ordinal() == value) {
                    return status;
                }
            }
            return d;
        }
    }

    public enum d {
        d;

        public static d a(boolean adsAllowed, boolean analyticsAllowed) {
            return d;
        }
    }

    public enum e {
        a, b_3, c_3, d;

        public final Set<c> e = new HashSet<>();
    }

    public static boolean a(String value, int index) {
        return value != null && index >= 0 && index < value.length() && value.charAt(index) == '1';
    }
}
