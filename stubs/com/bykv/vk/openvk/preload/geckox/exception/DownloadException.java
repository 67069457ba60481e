// Stand-in for the ad SDK class DownloadException (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.exception;

public class DownloadException extends java.lang.RuntimeException {
    public DownloadException() { }
    public DownloadException(java.lang.String p0, java.lang.Throwable p1) { }
}
