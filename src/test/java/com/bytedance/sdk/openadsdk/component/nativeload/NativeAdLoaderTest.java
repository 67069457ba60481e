/*
 * Replaces NativeAdLoader's requestManager by reflection with a stub whose loadAd reports success
 * at once with an empty AdResponse. It then loads a native ad and collects every onError code the
 * listener receives. The assertions run as soon as loadNativeAd returns, so the error must be
 * reported on the calling thread.
 */
package com.bytedance.sdk.openadsdk.component.nativeload;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.common.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.AdRequestManager;
import com.bytedance.sdk.openadsdk.core.model.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.model.AdRequestParams;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;

/** An ad response without ads is reported to the listener as error -3. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    @Test
    public void emptyResponseReportsNoAd() throws Exception {
        NativeAdLoader loader = new NativeAdLoader();
        // getField finds public fields only, including inherited ones.
        Field f = NativeAdLoader.class.getField("requestManager");
        f.setAccessible(true);
        f.set(loader, new AdRequestManager<Object>() {
            @Override
            public Object loadAd(AdSlot slot, AdRequestParams params, int type, AdRequestCallback callback) {
                // Reports success with a freshly built AdResponse and AdLoadResult, which the test
                // treats as a response holding no ads.
                callback.onSuccess(new AdResponse(), new AdLoadResult());
                return null;
            }
            @Override
            public com.bytedance.sdk.openadsdk.report.BidResponse request(org.json.JSONObject body) { return null; }
        });
        final List<Integer> codes = new ArrayList<>();
        loader.loadNativeAd(RuntimeEnvironment.getApplication(), new AdSlot(), new AdLoadListener() {
            @Override
            public void onError(int code, String message) {
                codes.add(code);
            }
        });
        // Exactly one error: a second report, or none at all, fails here.
        assertEquals(1, codes.size());
        assertEquals(-3, (int) codes.get(0));
    }
}
