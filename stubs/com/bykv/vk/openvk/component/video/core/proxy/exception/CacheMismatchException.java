// Stand-in for the ad SDK class CacheMismatchException (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.core.proxy.exception;

public class CacheMismatchException extends java.lang.RuntimeException {
    public CacheMismatchException() { }
    public CacheMismatchException(java.lang.String p0) { }
}
