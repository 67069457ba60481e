/*
 * Two Robolectric tests. The first builds two bid requests with the same c task and checks that
 * the JSON returned by the first call reads the same after the second call. The second drives
 * DebuggerController through a fetch, a reply with status 200 and a second fetch, then counts the
 * entries in sdk.G().submitted.
 */
package com.applovin.impl.mediation;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.applovin.impl.mediation.b.b.c;
import com.applovin.impl.mediation.debugger.DebuggerController;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Mediation tasks: each bid request is built on its own copy of the shared template, and the debugger
 * fetches its data again after a fetch that succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationTasksTest {

    @Test
    public void aLaterRequestLeavesTheEarlierOneAsBuilt() throws Exception {
        // Every getter returns an empty Bundle, null or false, so only the request's shape is
        // under test.
        MaxAdapterResponseParameters parameters = new MaxAdapterResponseParameters() {
            public Bundle getServerParameters() { return new Bundle(); }
            public Map<String, Object> getLocalExtraParameters() { return null; }
            public boolean isTesting() { return false; }
            public String getThirdPartyAdPlacementId() { return null; }
            public Bundle getCustomParameters() { return null; }
        };
        c task = new c(new JSONObject(), parameters, MaxAdFormat.NATIVE, null, new o_2());
        JSONObject first = task.a("bid-1", new JSONObject().put("n", 1), new JSONObject());
        // The text is captured before the second call, so a later change to first, for example
        // through a shared template object, shows up as a mismatch.
        String asBuilt = first.toString();
        // A different bid id, different values and an extra key "late" make the second call differ
        // from the first in every argument.
        task.a("bid-2", new JSONObject().put("n", 2), new JSONObject().put("late", true));
        assertEquals(asBuilt, first.toString());
    }

    @Test
    public void theDebuggerFetchesAgainAfterASuccessfulFetch() {
        o_2.context = RuntimeEnvironment.getApplication();
        o_2 sdk = new o_2();
        DebuggerController debugger = new DebuggerController(sdk);
        debugger.fetchDebuggerData();
        // Answers the pending fetch with an empty JSON object and status 200, the successful fetch
        // that the second call must follow.
        debugger.a(new JSONObject(), 200);
        debugger.fetchDebuggerData();
        // One submission per fetchDebuggerData call, so the first success did not stop the second
        // fetch.
        assertEquals(2, sdk.G().submitted.size());
    }
}
