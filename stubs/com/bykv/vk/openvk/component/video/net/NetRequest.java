// Stand-in for the ad SDK class NetRequest (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.net;

public class NetRequest {
    public Object flags;
    public java.util.Map<java.lang.String,java.lang.String> headers;
    public String primaryUrl;
    public String secondaryUrl;
    public String url;
}
