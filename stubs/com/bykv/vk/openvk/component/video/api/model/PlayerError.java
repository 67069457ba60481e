// Stand-in for the ad SDK class PlayerError (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.model;

public class PlayerError {
    public int getCode() { return 0; }
    public Object getExtra() { return null; }
    public java.lang.String getMessage() { return null; }
}
