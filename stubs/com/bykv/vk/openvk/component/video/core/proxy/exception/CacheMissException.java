// Stand-in for the ad SDK class CacheMissException (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.core.proxy.exception;

public class CacheMissException extends java.lang.RuntimeException {
    public CacheMissException() { }
    public CacheMissException(java.lang.String p0) { }
}
