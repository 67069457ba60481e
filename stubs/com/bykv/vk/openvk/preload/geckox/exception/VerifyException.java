// Stand-in for the ad SDK class VerifyException (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.exception;

public class VerifyException extends RuntimeException {
    public VerifyException(String message, Throwable cause) {
        super(message, cause);
    }
}
