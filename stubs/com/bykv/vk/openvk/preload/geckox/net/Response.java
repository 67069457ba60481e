// Stand-in for the ad SDK's network response (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.net;

public class Response {
    public Response(java.util.Map<String, String> headers, String body, int code, String message) { }
}
