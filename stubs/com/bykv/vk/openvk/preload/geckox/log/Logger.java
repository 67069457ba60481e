// Stand-in for the ad SDK log interface Logger (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.log;

public interface Logger {
    void printLog(String tag, Object... args);

    void logError(String tag, String msg, Throwable th);

    void logWarning(String tag, String msg, Throwable th);
}
