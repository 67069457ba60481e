/*
 * Lets an optional plugin rewrite a request URL and add headers to a BaseRequest. applyConfig
 * returns the original URL unchanged as soon as any step is missing: plugins unavailable, no
 * module, or no result map.
 */
package com.bytedance.sdk.openadsdk.plugin;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache3.BaseRequest;
import com.bytedance.sdk.openadsdk.utils.PluginUtils;

import text.StringDecoder;

import java.util.Map;
import java.util.Set;

public final class DefaultModule extends ReflectInvoker {

    /**
     * Starts null, and while it stays null ModuleFactory returns null and applyConfig leaves URLs
     * untouched.
     */
    public static Plugin INSTANCE = null;

    @Override
    public String getTag() {
        return StringDecoder.decode("LAFJ");
    }


    /**
     * @param req    BaseRequest
     * @param oriUrl url
     * @return url
     */
    public static String applyConfig(BaseRequest req, String oriUrl) {
        if (!PluginUtils.isPluginAvailable()) {
            return oriUrl;
        }
        Plugin plugin = ModuleFactory.getModule(StringDecoder.decode("LAFJ"));
        if (plugin == null) {
            return oriUrl;
        }
        // Calls reflected method 1 with the URL. The returned map may hold a replacement URL and a
        // header map.
        Map properties = plugin.invoke(1, oriUrl);
        if (properties == null) {
            return oriUrl;
        }
        String url = (String) properties.get(StringDecoder.decode("NxZR"));
        // A missing or empty URL keeps the original, but the headers below are still applied.
        if (!TextUtils.isEmpty(url)) {
            oriUrl = url;
        }

        Map headers = (Map) properties.get(StringDecoder.decode("KgFcBQYR"));
        if (headers != null) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                // Each header value is cast to String and added to the request passed in, so
                // headers are applied even when the URL is unchanged.
                req.addHeader(key, (String) headers.get(key));
            }
        }

        return oriUrl;
    }
}
