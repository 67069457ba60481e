// Stand-in for the ad SDK class Logger (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.log;

public interface Logger {
    void logError(String str, String str2, Throwable th) ;
    void logWarning(String str, String str2, Throwable th) ;
    void printLog(String str, Object... objArr) ;
}
