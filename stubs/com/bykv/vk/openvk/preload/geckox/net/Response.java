// Stand-in for the ad SDK's preload network Response (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.net;

import java.util.Map;

public class Response {
    public int code;
    public String msg;
    public Map<String, String> headers;
    public String body;
}
