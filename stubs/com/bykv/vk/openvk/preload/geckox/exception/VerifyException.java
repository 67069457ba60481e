// Stand-in for the ad SDK class VerifyException (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.exception;

public class VerifyException extends java.lang.RuntimeException {
    public VerifyException() { }
    public VerifyException(java.lang.String p0, java.lang.Throwable p1) { }
}
