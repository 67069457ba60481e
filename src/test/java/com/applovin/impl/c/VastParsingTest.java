package com.applovin.impl.c;

import static org.junit.Assert.assertEquals;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.utils.ab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VastParsingTest {

    private static final String VAST = "<VAST version=\"3.0\"><Ad id=\"7\"><InLine>"
            + "<AdSystem version=\"2.1\">Acme Ads</AdSystem>"
            + "<Extension type=\"note\">served</Extension>"
            + "</InLine></Ad></VAST>";

    @Test
    public void readsSystemAndResourceFromVastNodes() throws Exception {
        o_2 sdk = new o_2();
        aa inLine = ab.a(VAST, sdk).b("Ad").b("InLine");

        j_2 system = j_2.a(inLine.b("AdSystem"), null, sdk);
        h_2 resource = h_2.a(inLine.b("Extension"), sdk);

        assertEquals("Acme Ads", system.a);
        assertEquals("served", resource.b);
    }
}
