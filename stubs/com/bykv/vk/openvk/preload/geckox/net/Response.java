// Stand-in for the ad SDK class Response (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.net;

public class Response {
    public Response() { }
    public Response(java.util.Map<java.lang.String,java.lang.String> p0, Object p1, int p2, java.lang.String p3) { }
    public String body;
    public int code;
    public java.util.Map<String, String> headers;
    public Object msg;
}
