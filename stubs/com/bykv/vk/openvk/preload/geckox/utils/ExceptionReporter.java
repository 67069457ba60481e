// Stand-in for the ad SDK's preload ExceptionReporter (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.utils;

public class ExceptionReporter {
    public static void report(Throwable throwable) { }
}
