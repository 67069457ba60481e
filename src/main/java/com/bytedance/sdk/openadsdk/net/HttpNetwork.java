/*
 * Carries the hub's HTTP traffic over the component HttpClient by implementing its INetWork
 * interface. doGet and both doPost variants use shortClient, while downloadFile uses longClient,
 * whose read and write timeouts are longer. For requests, a non-200 status still returns a
 * Response, with a null body but the status code and message kept. Downloads instead throw on any
 * non-200 status or I/O error.
 */
package com.bytedance.sdk.openadsdk.net;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream;
import com.bykv.vk.openvk.preload.geckox.net.INetWork;
import com.bykv.vk.openvk.preload.geckox.net.Response;
import com.bykv.vk.openvk.preload.geckox.utils.CloseableUtils;
import com.bytedance.sdk.component.net.http.FormBody;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.component.net.http.NetworkResponse;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.RequestBody;

import text.StringDecoder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpNetwork implements INetWork {
    /**
     * Timeouts of 10 seconds for connect, read and write, suited to small request and response
     * bodies.
     */
    public HttpClient shortClient = new HttpClient.HttpClientBuilder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .build();

    /**
     * Used only by downloadFile. Connect stays at 10 seconds, but read and write allow 30 seconds
     * so large file bodies can stream.
     */
    public HttpClient longClient = new HttpClient.HttpClientBuilder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build();

    @Override
    public Response doGet(String url) throws Exception {
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        NetworkResponse response = this.shortClient.newCall(request).execute();
        // The body is read only on HTTP 200. For example, a 404 gives a Response with null body,
        // code 404 and the server message.
        return new Response(
                toHeaderMap(response.headers()),
                response.code() == HttpURLConnection.HTTP_OK ?
                        response.body().string()
                        : null,
                response.code(),
                response.message());
    }

    /**
     * Flattens headers into a map. A repeated header name keeps only its last value because
     * HashMap.put overwrites. Null headers give a null map.
     */
    private Map<String, String> toHeaderMap(Headers headers) {
        if (headers == null) {
            return null;
        }
        Map<String, String> res = new HashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            res.put(headers.name(i), headers.value(i));
        }
        return res;
    }

    @Override
    public Response doPost(String url, List<Pair<String, String>> params) throws Exception {
        FormBody.Builder builder = new FormBody.Builder();
        // A null params list sends an empty form body rather than failing.
        if (params != null) {
            for (Pair<String, String> pair : params) {
                builder.add(pair.first, pair.second);
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();

        NetworkResponse response = this.shortClient.newCall(request).execute();
        return new Response(
                toHeaderMap(response.headers()),
                response.code() == HttpURLConnection.HTTP_OK ?
                        response.body().string()
                        : null,
                response.code(),
                response.message());
    }

    @Override
    public void downloadFile(String url, long h, BufferOutputStream outputStream) throws Exception {
        BufferedInputStream source = null;
        // Starts at 0 so the error message shows 0 when the request fails before any status
        // arrives, for example on a connect timeout.
        int code = 0;
        try {
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();
            NetworkResponse response = this.longClient.newCall(request).execute();
            code = response.code();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(response.message());
            }
            source = new BufferedInputStream(response.body().byteStream());
            byte[] buffer = new byte[2048];
            // Reads up to 2048 bytes at a time until read returns -1 and writes only len bytes, so
            // a 5000-byte body goes out as 2048, 2048 and 904.
            for (int len; (len = source.read(buffer, 0, buffer.length)) != -1; ) {
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // Every failure, including the non-200 IOException, is rethrown as a RuntimeException
            // carrying the status code, URL and cause message, with the original exception as its
            // cause.
            throw new RuntimeException(StringDecoder.decode("") + code + StringDecoder.decode("")
                    + url + StringDecoder.decode("") + e.getMessage(), e);
        } finally {
            CloseableUtils.close(source);
        }
    }

    @Override
    public Response doPost(String url, String json) throws Exception {
        // The string is sent exactly as given, with its media type parsed from a constant.
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode("")), json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        NetworkResponse response = this.shortClient.newCall(request).execute();
        return new Response(
                toHeaderMap(response.headers()),
                response.code() == HttpURLConnection.HTTP_OK ?
                        response.body().string()
                        : null,
                response.code(),
                response.message());
    }
}
