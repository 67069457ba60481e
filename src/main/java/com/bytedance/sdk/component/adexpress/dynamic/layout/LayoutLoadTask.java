/*
 * Loads a dynamic layout for a RenderConfig and reports the resulting node to a listener. load
 * chooses the thread, and loadLayout parses the request JSON and builds the tree with
 * DynamicLayoutBuilder. It then sets content and attributes from a nested JSON string before
 * calling the listener. The listener is used inside the try without a null check, so if
 * setListener was never called, the error is printed and nothing is reported.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.render.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.callback.ResultListener;
import com.bytedance.sdk.component.adexpress.dynamic.model.ViewNode;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import text.StringDecoder;

/**
 * 布局加载任务
 * 
 * <p>实现LayoutLoader接口，负责在后台线程加载和解析布局JSON数据
 * 
 * <p>支持同步和异步加载模式，使用动态布局构建器创建视图节点树
 */
public class LayoutLoadTask implements LayoutLoader {

    public ResultListener listener;

    @Override
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(final RenderConfig config) {
        int loadMode = config.getLoadMode();
        // Load mode 1 builds on the caller's thread; any other mode runs on the shared fixed pool.
        if (loadMode == 1) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            loadLayout(config);
        } else {
            ThreadPools.getFixedPool().execute(new Runnable() {
                @Override
                public void run() {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    loadLayout(config);
                }
            });
        }
    }

    /**
     * Any failure in parsing or building, such as a malformed JSON string or a missing origin
     * object, is printed and the listener is not called.
     */
    private void loadLayout(RenderConfig config) {
        try {
            JSONObject requestJson = config.getRequestJson();
            // The template and item data arrive as JSON strings and are parsed here, while origin
            // and size are read as objects.
            JSONObject templateJson = new JSONObject(requestJson.optString(StringDecoder.decode("")));
            JSONObject origin = requestJson.optJSONObject(StringDecoder.decode(""));
            JSONObject jSONObject = requestJson.optJSONObject(StringDecoder.decode(""));
            JSONObject text = new JSONObject(requestJson.optString(StringDecoder.decode("")));

            ViewNode result = new DynamicLayoutBuilder(
                    templateJson,
                    origin,
                    jSONObject,
                    text
            ).createLayout(config.getWidth(), config.getMode(), origin.optDouble(StringDecoder.decode("")), origin.optString(StringDecoder.decode("")), config);

            // If createLayout returned null, setContent throws here and the catch swallows it, so
            // the listener receives null.
            try {
                JSONObject jsonObject = new JSONObject(origin.optString(StringDecoder.decode("")));
                result.setContent(jsonObject.optString(StringDecoder.decode("")));
                JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(""));
                result.parseAttributes(optJSONArray);
            } catch (Throwable th) {
            }

            this.listener.onResult(result);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
