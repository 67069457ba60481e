// Stand-in for the SDK's bundled player media source com.applovin.exoplayer2.h.u (only the members the callers use).
package com.applovin.exoplayer2.h;

public class u {
    public static class a {
        public final com.applovin.exoplayer2.k.p dataSourceFactory;

        public a(com.applovin.exoplayer2.k.p dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public u a(com.applovin.exoplayer2.ab item) {
            return new u(dataSourceFactory, item);
        }
    }

    public final com.applovin.exoplayer2.k.p dataSourceFactory;
    public final com.applovin.exoplayer2.ab item;

    public u(com.applovin.exoplayer2.k.p dataSourceFactory, com.applovin.exoplayer2.ab item) {
        this.dataSourceFactory = dataSourceFactory;
        this.item = item;
    }
}
