/*
 * Tests parts of the JS bridge under Robolectric: JsBridge dispatch to a registered method and to
 * an unknown one, the permission answers UrlPolicy and RuleStore give for hosts, DebugLog
 * formatting, and the mixed-content mode WebViewConfigurer sets on a WebView. newBridge gives the
 * bridge a handler that returns the test application and a sensor that stores the JSON it is
 * flushed with in flushed. The dispatch test checks that field afterwards.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.bridge.BaseMethod;
import com.bytedance.sdk.component.bridge.DebugLog;
import com.bytedance.sdk.component.bridge.Permission;
import com.bytedance.sdk.component.bridge.RuleStore;
import com.bytedance.sdk.component.bridge.Storage;
import com.bytedance.sdk.component.bridge.UrlPolicy;

import java.util.Collections;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsBridgeDispatchTest {

    /**
     * Set by the sensor's onFlush; each test runs on a new instance, so it starts null.
     */
    private JSONObject flushed;

    private JsBridge newBridge() {
        final SensorBase sensor = new SensorBase() {
            @Override
            public void onFlush(JSONObject json) {
                flushed = json;
            }
        };
        return new JsBridge(new AdJsHandler() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public SensorBase getSensorCallback() {
                return sensor;
            }
        });
    }

    @Test
    public void dispatchRunsTheRegisteredHandler() throws Exception {
        JsBridge bridge = newBridge();
        // every method name is a hidden (undecoded, hence empty) string, so one name is registered
        String name = bridge.getHandlerNames().iterator().next();
        JSONObject params = new JSONObject().put("k", 2);

        // The handler must hand the very params object to the sensor (assertSame), and the result
        // must map the method name to 1.
        JSONObject result = bridge.dispatch(name, params);

        assertSame(params, flushed);
        assertEquals(1, result.getInt(name));
    }

    @Test
    public void aBlockedHostIsDeniedTheBridgeMethod() throws Exception {
        // The host set holds blocked.example alone, and both other arguments are null.
        UrlPolicy policy = new UrlPolicy(null, null, Collections.singleton("blocked.example"));
        BaseMethod<Object, Object> method = new BaseMethod<Object, Object>() { };
        method.setName("close");
        assertEquals(Permission.DENY, policy.resolve(false, "https://blocked.example/page", method));
        // null rather than a Permission: the policy gives no answer for a host outside its set.
        assertNull(policy.resolve(false, "https://other.example/page", method));
    }

    @Test
    public void withNoSavedRulesAnUnlistedHostIsDeniedNotRefused() {
        // A sink whose load reports null at once, as if nothing had been saved, and itself returns
        // null.
        Storage.StorageSink nothingSaved = new Storage.StorageSink() {
            @Override
            public Object load(String key, LoadCallback callback) {
                callback.onLoaded(null);
                return null;
            }
        };
        RuleStore store = new RuleStore("bridge", 0, nothingSaved, null, null);
        // With no saved rules and an empty set as the second argument, the match for an unlisted
        // host has level DENY.
        assertEquals(Permission.DENY, store.match("https://ads.example.com/page", Collections.<String>emptySet()).level);
    }

    @Test
    public void debugLoggingFormatsAOneCharacterSyncResult() {
        // Logging is a static switch, so finally turns it off again and later tests see it
        // disabled.
        DebugLog.setEnabled(true);
        try {
            // A one-character input comes back unchanged.
            assertEquals("5", DebugLog.formatMessage("5"));
        } finally {
            DebugLog.setEnabled(false);
        }
    }

    @Test
    public void configuredWebViewRefusesPlainHttpScriptsOnSecurePages() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewConfigurer.configureWebView(webView);
        // Compatibility mode, not always-allow: a WebView in this mode blocks plain HTTP scripts
        // on HTTPS pages but may still load some passive content such as images.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void unknownMethodAnswersMinusOne() throws Exception {
        JSONObject result = newBridge().dispatch("no-such-method", new JSONObject());
        // The key's name is not checked; the result's first key must map to -1.
        assertEquals(-1, result.getInt(result.keys().next()));
    }
}
