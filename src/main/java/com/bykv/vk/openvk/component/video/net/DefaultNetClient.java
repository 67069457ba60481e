/*
 * Sends a GET request for a NetRequest through the HttpClient taken from VideoConfig at
 * construction, copying the request headers, and wraps the reply in a DefaultNetResponse.
 */
package com.bykv.vk.openvk.component.video.net;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bytedance.sdk.component.net.core.HttpClient;
import com.bytedance.sdk.component.net.core.NetworkResponse;
import com.bytedance.sdk.component.net.core.Request;
import text.StringDecoder;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class DefaultNetClient implements NetClient {
    public HttpClient client = null;

    public DefaultNetClient() {
        client = VideoConfig.getHttpClient();
    }

    /**
     * Skips headers with an empty name and sends a null value as an empty string. Any Throwable,
     * including an IOException from the call, is printed and turned into a null return, so callers
     * see null rather than an exception.
     */
    @Override
    public NetResponse execute(NetRequest request) throws IOException {
        Request.Builder builder = new Request.Builder();

        try {
            //添加请求头
            if (request.headers != null) {
                Set<Map.Entry<String, String>> entries = request.headers.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    String key = entry.getKey();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String value = entry.getValue();
                    if (value == null) {
                        value = "";
                    }

                    builder.header(key, value);
                }
            }

            Request okRequest = builder.url(request.url)
                    .get()
                    .build();

            // Blocking call that runs on the caller's thread.
            NetworkResponse okResponse = client.newCall(okRequest).execute();

            VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), okResponse.statusCode());

            return new DefaultNetResponse(okResponse, request);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

}
