// Stand-in for the ad SDK class DownloadException (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.exception;

public class DownloadException extends RuntimeException {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
