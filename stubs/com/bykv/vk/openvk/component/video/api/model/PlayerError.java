// Stand-in for the ad SDK's player error (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class PlayerError {
    public int code;
    public int extra;
    public String message;

    public int getCode() { return code; }

    public int getExtra() { return extra; }

    public String getMessage() { return message; }
}
