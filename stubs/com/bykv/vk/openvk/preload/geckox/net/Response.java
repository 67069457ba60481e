// Stand-in for the ad SDK's preload network Response (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.net;

import java.util.Map;

public class Response {
    public int code;
    public String msg;
    public Map<String, String> headers;
    public String body;

    public Response(Map<String, String> headers, String body, int code, String msg) {
        this.headers = headers;
        this.body = body;
        this.code = code;
        this.msg = msg;
    }
}
