/*
 * Defines the response type for the video network layer. Subclasses supply the status, body,
 * content type and headers. The base class keeps the header list and the originating request in
 * shared fields, and provides header lookup and a table from status code to text.
 * DefaultNetResponse fills headers in its constructor, so findHeader searches whatever list a
 * subclass stores there.
 */
package com.bykv.vk.openvk.component.video.net;

import com.bykv.vk.openvk.component.video.proxy.ProxyPlaylist;
import text.StringDecoder;

import java.io.InputStream;
import java.util.List;

public abstract class NetResponse {
    /**
     * Set by subclasses and read directly by findHeader; a null or empty list simply yields no
     * match.
     */
    public List<ProxyPlaylist.ProxyEntry> headers;
    public NetRequest request;

    /**
     * 获取响应码
     */
    public abstract int getStatusCode();

    /**
     * 是否成功
     */
    public abstract boolean isSuccessful();

    /**
     * 根据name获取ProxyEntry
     *
     * @param headerName
     */
    public ProxyPlaylist.ProxyEntry findHeader(String headerName) {
        // Returns null for a null name instead of throwing. Otherwise it scans the list in order
        // and returns the first entry whose name equals headerName exactly, so later duplicates
        // are ignored and a name that differs only in case is not found.
        if (headerName == null) return null;

        if (headers != null && headers.size() > 0) {
            for (ProxyPlaylist.ProxyEntry header : headers) {
                if (headerName.equals(header.name)) {
                    return header;
                }
            }
        }

        return null;
    }

    /**
     * 获取所有的ProxyEntry
     */
    public abstract List<ProxyPlaylist.ProxyEntry> getHeaders();

    /**
     * 获取响应内容的inputStream
     */
    public abstract InputStream getBody();

    /**
     * 获取内容类型 如：application/json; charset=utf-8
     */
    public abstract String getContentType();

    /**
     * 获取reasonPhrase
     */
    public abstract String getReasonPhrase();

    /**
     * 获取响应头，当获取当前ProxyEntry为null则返回defaultValue
     *
     * @param headerName   响应头名字
     * @param defaultValue 当前ProxyEntry为空时返回的默认值
     */
    public abstract String getHeaderOrDefault(String headerName, String defaultValue);

    /**
     * 获取NetRequest
     */
    public NetRequest getRequest() {
        return request;
    }

    /**
     * 根据code获取描述
     *
     * @param code 状态码
     */
    public String getStatusText(int code) {
        // Returns a StringDecoder text only for codes 200-206, 300-305, 400-415 and 500-505. Any
        // other code, such as 207, 416 or 0, falls to the default and gives an empty string.
        // DefaultNetResponse.getReasonPhrase takes its result from this method.
        switch (code) {
            case 200:
                return StringDecoder.decode("");
            case 201:
                return StringDecoder.decode("");
            case 202:
                return StringDecoder.decode("");
            case 203:
                return StringDecoder.decode("");
            case 204:
                return StringDecoder.decode("");
            case 205:
                return StringDecoder.decode("");
            case 206:
                return StringDecoder.decode("");
            case 300:
                return StringDecoder.decode("");
            case 301:
                return StringDecoder.decode("");
            case 302:
                return StringDecoder.decode("");
            case 303:
                return StringDecoder.decode("");
            case 304:
                return StringDecoder.decode("");
            case 305:
                return StringDecoder.decode("");
            case 400:
                return StringDecoder.decode("");
            case 401:
                return StringDecoder.decode("");
            case 402:
                return StringDecoder.decode("");
            case 403:
                return StringDecoder.decode("");
            case 404:
                return StringDecoder.decode("");
            case 405:
                return StringDecoder.decode("");
            case 406:
                return StringDecoder.decode("");
            case 407:
                return StringDecoder.decode("");
            case 408:
                return StringDecoder.decode("");
            case 409:
                return StringDecoder.decode("");
            case 410:
                return StringDecoder.decode("");
            case 411:
                return StringDecoder.decode("");
            case 412:
                return StringDecoder.decode("");
            case 413:
                return StringDecoder.decode("");
            case 414:
                return StringDecoder.decode("");
            case 415:
                return StringDecoder.decode("");
            case 500:
                return StringDecoder.decode("");
            case 501:
                return StringDecoder.decode("");
            case 502:
                return StringDecoder.decode("");
            case 503:
                return StringDecoder.decode("");
            case 504:
                return StringDecoder.decode("");
            case 505:
                return StringDecoder.decode("");
            default:
                return "";
        }
    }

}
