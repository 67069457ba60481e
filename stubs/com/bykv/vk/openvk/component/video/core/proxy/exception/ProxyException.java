// Stand-in for the ad SDK class ProxyException (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.core.proxy.exception;

public class ProxyException extends java.lang.RuntimeException {
    public ProxyException() { }
    public ProxyException(java.io.IOException p0) { }
}
