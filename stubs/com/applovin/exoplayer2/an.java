// Stand-in for the SDK's bundled player interface com.applovin.exoplayer2.an (only the members the callers use).
package com.applovin.exoplayer2;

public interface an {
    interface a {}

    interface b {
        void a(ak error);

        void b(int playbackState);

        void a(ab item, int reason);

        void a(ac metadata);

        void a(am parameters);

        void a(a commands);

        void a(e oldPosition, e newPosition, int reason);

        void a(an player, c events);

        void a(ba timeline, int reason);

        void a(com.applovin.exoplayer2.h.ad groups, com.applovin.exoplayer2.j.h_2 selections);

        void a(boolean playWhenReady, int state);

        void b();

        void b(ak error);

        void b(boolean playWhenReady, int reason);

        void b_(boolean value);

        void c(int value);

        void c(boolean value);

        void d(int value);

        void d(boolean value);

        void e(int value);

        void e(boolean value);
    }

    interface c {}

    interface d {}

    interface e {}
}
