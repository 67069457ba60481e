// Stand-in for the ad SDK class ErrorLogger (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.log;

public class ErrorLogger {
    public static void debug(java.lang.String p0, java.lang.String p1) { }
    public static void debug(java.lang.String p0, java.lang.Object... p1) { }
    public static void debug(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
    public static void debug(java.lang.String p0, java.lang.String p1, java.util.List p2) { }
    public static void debug(java.lang.String p0, java.lang.String p1, java.util.Map<java.lang.String,java.util.List<android.util.Pair<java.lang.String,java.lang.Long>>> p2) { }
    public static void error(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) { }
    public static void error(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void log(java.lang.String p0, java.lang.String p1, android.util.Pair p2) { }
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) { }
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
}
