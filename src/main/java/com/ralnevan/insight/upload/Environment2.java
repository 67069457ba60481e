/*
 * Builds collector endpoints from a system property and posts report bodies to them with
 * HttpURLConnection. Each URL getter appends a path to getBaseUrl, which reads the property on
 * every call, so a changed property takes effect on the next request. upload sends a bare body
 * through post when no files are given; otherwise it sends a MultipartRequest with the body as a
 * form field and the files attached. post returns the status and body for any status and throws on
 * failure, request keeps only a 200 body, and upload turns every failure into a Result with code
 * -1 and a null body.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.util2.DebugLog;
import com.ralnevan.insight.util2.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Where reports go and how they are sent. The collector's address comes from the system property
 * {@code insight.collector.url} (default: a collector on this machine).
 */
public final class Environment2 {
    public static final String URL_PROPERTY = "insight.collector.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8765/insight";
    public static volatile boolean targetClassPresent = false;
    /**
     * Read through isEncrypt at each post; when true, the body passes through the configured
     * encrypt implementation before it is written.
     */
    public static volatile boolean encrypt = false;
    /**
     * Used as both the connect and the read timeout of every post.
     */
    public static int timeoutMs = 15000;

    public enum NetworkType {
        NONE, WIFI, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G
    }

    public static class Result {
        public final int code;
        public final byte[] body;

        public Result(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }

        /**
         * Only an exact 200 counts, so a 201 or 204 reply still reports failure.
         */
        public boolean isSuccess() {
            return code == HttpURLConnection.HTTP_OK;
        }
    }

    public static String getBaseUrl() {
        return System.getProperty(URL_PROPERTY, DEFAULT_URL);
    }

    public static String getReportUrl() {
        return getBaseUrl() + "/report";
    }

    public static String getCrashUrl() {
        return getBaseUrl() + "/crash";
    }

    public static String getLaunchUrl() {
        return getBaseUrl() + "/launch";
    }

    public static String getNativeUrl() {
        return getBaseUrl() + "/native";
    }

    public static String getDefaultUploadUrl() {
        return getBaseUrl() + "/upload";
    }

    public static String getContent() {
        return getReportUrl();
    }

    public static String getConfigUrl() {
        return getBaseUrl() + "/config";
    }

    // Whether a written report file is still to be uploaded.
    public static boolean getDefaultFlag() {
        return true;
    }

    public static boolean getJavaFlag() {
        return true;
    }

    public static boolean isEncrypt() {
        return encrypt;
    }

    public static boolean isDebug() {
        return ApmInsight.isDebug();
    }

    public static Result uploadCrash(String url, String body) {
        return upload(url, body);
    }

    public static Result send(String url, String body) {
        return upload(url, body);
    }

    public static Result sendWithFile(String url, String body, File... files) {
        return upload(url, body, files);
    }

    // The report alone goes as the request body; with files it goes as a multipart form.
    public static Result upload(String url, String body, File... files) {
        // A null or zero-length file array takes the plain path; a null body throws inside the try
        // and comes back as code -1, and getBytes uses the platform default charset.
        if (files == null || files.length == 0) {
            try {
                return post(url, null, body.getBytes());
            } catch (Throwable t) {
                DebugLog.warn(t);
                return new Result(-1, null);
            }
        }
        try {
            // The report goes in a field named after the URL property; null or missing files are
            // skipped, and the Result gets HTTP_OK whenever readResponse returns without throwing.
            MultipartRequest request = new MultipartRequest(url, ApmInsight.class.getName(), false);
            request.addField(URL_PROPERTY, body);
            for (File file : files) {
                if (file != null && file.exists()) {
                    request.addFiles(file.getName(), file);
                }
            }
            return new Result(HttpURLConnection.HTTP_OK, request.readResponse().getBytes());
        } catch (Throwable t) {
            DebugLog.warn(t);
            return new Result(-1, null);
        }
    }

    /**
     * Returns null for any status other than 200; exceptions from post pass straight to the
     * caller.
     */
    public static byte[] request(String url, Map<String, String> headers, byte[] body) throws Exception {
        Result result = post(url, headers, body);
        return result.isSuccess() ? result.body : null;
    }

    public static Result post(String url, Map<String, String> headers, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = null;
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // The flag is checked at call time, so changing encrypt affects the next request only.
            byte[] data = isEncrypt() ? ApmInsight.getConfig().getEncryptImpl().encrypt(body) : body;
            OutputStream out = connection.getOutputStream();
            out.write(data);
            // The body has to be written and the stream closed before getResponseCode, which sends
            // the request and waits for the reply.
            out.close();
            // Statuses below 400 are read from the input stream and others from the error stream;
            // the error stream can be null, which leaves the body empty, so a 500 gives
            // Result(500, empty array).
            int code = connection.getResponseCode();
            in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    response.write(buffer, 0, count);
                }
            }
            return new Result(code, response.toByteArray());
        } finally {
            // Runs on success and on exceptions alike, so the stream is closed and the connection
            // dropped before any exception leaves post.
            IoUtils.closeQuietly(in);
            connection.disconnect();
        }
    }
}
