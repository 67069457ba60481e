/*
 * Runs VAST parsing under Robolectric with a fresh o_2 passed to each parsing call. One test walks
 * a fixed VAST document down to its InLine element and checks the text read from its AdSystem and
 * Extension children. The other runs a task on a truncated response and passes as long as run
 * returns.
 */
package com.applovin.impl.c;

import static org.junit.Assert.assertEquals;

import com.applovin.impl.sdk.e.u;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.utils.ab;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VastParsingTest {

    /**
     * A minimal VAST 3.0 document with one InLine ad; "Acme Ads" and "served" are the element
     * texts the first test expects back.
     */
    private static final String VAST = "<VAST version=\"3.0\"><Ad id=\"7\"><InLine>"
            + "<AdSystem version=\"2.1\">Acme Ads</AdSystem>"
            + "<Extension type=\"note\">served</Extension>"
            + "</InLine></Ad></VAST>";

    @Test
    public void readsSystemAndResourceFromVastNodes() throws Exception {
        o_2 sdk = new o_2();
        // The element names passed along the chain follow the nesting in VAST, Ad and then InLine.
        aa inLine = ab.a(VAST, sdk).b("Ad").b("InLine");

        j_2 system = j_2.a(inLine.b("AdSystem"), null, sdk);
        h_2 resource = h_2.a(inLine.b("Extension"), sdk);

        // system.a and resource.b are the fields compared with the texts of the AdSystem and
        // Extension elements.
        assertEquals("Acme Ads", system.a);
        assertEquals("served", resource.b);
    }

    @Test
    public void aResponseThatFailsToParseEndsTheTaskWithoutThrowing() {
        AppLovinAdLoadListener listener = new AppLovinAdLoadListener() {
            public void adReceived(AppLovinAd ad) { }
            public void failedToReceiveAd(int errorCode) { }
        };
        // "<VAST" ends before its first tag closes. The test has no assertion, so it fails only if
        // run throws, and the listener bodies stay empty because no callback is checked.
        u.a("<VAST", new JSONObject(), new JSONObject(), null, listener, new o_2()).run();
    }
}
