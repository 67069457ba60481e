package com.bytedance.sdk.openadsdk.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsBridgeDispatchTest {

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

        JSONObject result = bridge.dispatch(name, params);

        assertSame(params, flushed);
        assertEquals(1, result.getInt(name));
    }

    @Test
    public void unknownMethodAnswersMinusOne() throws Exception {
        JSONObject result = newBridge().dispatch("no-such-method", new JSONObject());
        assertEquals(-1, result.getInt(result.keys().next()));
    }
}
