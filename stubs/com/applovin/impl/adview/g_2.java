// Stand-in for the SDK interface com.applovin.impl.adview.g_2 (only the members the callers use): video events from the ad's web view.
package com.applovin.impl.adview;

public interface g_2 {
    void a(double durationSeconds);

    void b(double percent);

    void c();

    void g_();

    void h_();
}
