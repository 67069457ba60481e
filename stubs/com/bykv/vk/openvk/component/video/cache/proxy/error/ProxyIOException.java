// Stand-in for the ad SDK class ProxyIOException (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class ProxyIOException extends java.lang.RuntimeException {
}
