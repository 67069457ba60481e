/*
 * Performs a blocking HTTP request with five-second connect and read timeouts, reads the whole
 * body into memory and wraps it in an HttpResponse. A URL-parsing or I/O failure is logged and
 * becomes a response with code 0, a null body and the exception message instead of being thrown.
 * Headers are gathered only when the request asks for them.
 */
package com.bytedance.sdk.component.d.http;

import android.util.Log;

import com.bytedance.sdk.component.cache.digest.IoUtils;
import com.bytedance.sdk.component.loader.Fetcher;
import com.bytedance.sdk.component.loader.HttpRequest;
import com.bytedance.sdk.component.loader.NetResponse;

import text.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpFetcher implements Fetcher {

    @Override
    public NetResponse fetch(HttpRequest request) {
        return execute(request);
    }

    public HttpResponse<byte[]> execute(HttpRequest request) {
        HttpURLConnection connection = null;
        // Stays 0 unless the body is read to the end, so callers can tell a failed fetch by this
        // code.
        int code = 0x00;
        String message = StringDecoder.decode("");
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        Map<String, String> headers = null;
        byte[] body = null;
        try {
            URL url = new URL(request.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decode(""));
            connection.setConnectTimeout(5 * 1000);
            connection.setReadTimeout(5 * 1000);
            connection.connect();
            // HttpURLConnection throws IOException here for error statuses, so such a response
            // takes the catch path and returns no body.
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            outputStream = new ByteArrayOutputStream();
            int len = -1;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            // Set only once the stream has ended without an exception.
            code = 200;
            body = outputStream.toByteArray();
            if (request.shouldReadHeaders()) {
                headers = readHeaders(connection);
            }
        } catch (MalformedURLException e) {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
            message = e.getMessage();
        } catch (IOException e) {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
            message = e.getMessage();
        } finally {
            // Runs on both paths; either stream may still be null if the failure came before it
            // was opened.
            IoUtils.close(inputStream);
            IoUtils.close(outputStream);
        }
        return new HttpResponse<byte[]>(code, body, message, headers);
    }

    // Keeps only the first value of each response header
    private Map<String, String> readHeaders(HttpURLConnection conn) {
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, List<String>> map = conn.getHeaderFields();
        for (String key : map.keySet()) {
            List<String> values = map.get(key);
            // Empty value lists are skipped. HttpURLConnection reports the status line under a
            // null key, and the HashMap stores it like any other entry.
            if (values != null && values.size() > 0) {
                headers.put(key, values.get(0));
            }
        }
        return headers;
    }
}
