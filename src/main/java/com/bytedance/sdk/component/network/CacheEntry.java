/*
 * Holds the result of one HTTP response: status, URL, headers, content type and start and end
 * timestamps, with the body attached afterwards as either a file or raw bytes. The timing and
 * header fields are fixed in the constructor, while file and data stay null until setFile or
 * setData is called.
 */
package com.bytedance.sdk.component.network;

import java.io.File;
import java.util.Map;

public class CacheEntry {

    public final boolean fromCache;
    public final int statusCode;
    public final String url;
    public final String contentType;
    public final long startTime;
    public final long endTime;
    public final Map<String, String> headers;
    public File file = null;
    public byte[] data = null;

    /**
     * The parameter order puts endTime before startTime, so a caller that swaps them makes
     * getDuration negative.
     */
    public CacheEntry(boolean fromCache, int statusCode, String url, Map<String, String> headers, String contentType, long endTime, long startTime) {
        this.fromCache = fromCache;
        this.statusCode = statusCode;
        this.url = url;
        this.headers = headers;
        this.contentType = contentType;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getContentType() {
        return contentType;
    }

    public File getFile() {
        return file;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /**
     * Uses whatever unit both timestamps share, e.g. start 1000 and end 1250 give 250.
     */
    public long getDuration() {
        return endTime - startTime;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
