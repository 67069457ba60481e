// Stand-in for the SDK class com.applovin.impl.tracking.n_2 (only the members the callers use).
package com.applovin.impl.tracking;

public class n_2 {
    public enum a {
        c, c_3;

        public <R> R aX() {
            return null;
        }

        public <R> R aW() {
            return null;
        }

        public <R> R g() {
            return null;
        }

        public <R> R ai() {
            return null;
        }

        public <R> R aj() {
            return null;
        }

        public <R> R aT() {
            return null;
        }

        public <R> R ak() {
            return null;
        }

        public <R> R t() {
            return null;
        }

        public <R> R aU() {
            return null;
        }

    }

    public long b() {
        return 0L;
    }

    public java.util.List<com.applovin.impl.c.o_2> a() {
        return null;
    }
}
