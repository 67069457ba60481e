/*
 * Wraps a resource stream and a header map into a WebView WebResourceResponse. When a header value
 * contains a given substring and the device runs API 21 or later, it builds a status-200 response
 * with the headers. Otherwise it builds a bare response and attaches the headers afterwards. Any
 * failure yields null.
 */
package com.bykv.vk.openvk.preload.falconx.response;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import text.StringDecoder;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

public final class ResponseBuilder {
    public static WebResourceResponse buildResponse(InputStream inputStream, Map<String, String> map) {
        if (inputStream == null) {
            return null;
        }
        try {
            boolean headerMatches = false;
            String headerValue = map.get(StringDecoder.decode(""));
            if (TextUtils.isEmpty(headerValue)) {
                // An empty or missing value under the first key falls back to a second key.
                headerValue = map.get(StringDecoder.decode(""));
            }
            if (headerValue != null && headerValue.contains(StringDecoder.decode(""))) {
                headerMatches = true;
            }
            // The status-code constructor needs API 21. Older devices, and values without the
            // substring, take this path with a null MIME type and encoding.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !headerMatches) {
                WebResourceResponse webResourceResponse = new WebResourceResponse(null, null, inputStream);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // getField finds only public fields. Below API 21 setResponseHeaders does not
                    // exist, so the map is written into the field directly.
                    Field declaredField = webResourceResponse.getClass().getField(StringDecoder.decode(""));
                    declaredField.setAccessible(true);
                    declaredField.set(webResourceResponse, map);
                    return webResourceResponse;
                }
                webResourceResponse.setResponseHeaders(map);
                return webResourceResponse;
            }
            return new WebResourceResponse(null, null, 200, StringDecoder.decode(""), map, inputStream);
        } catch (Throwable throwable) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
            return null;
        }
    }
}
