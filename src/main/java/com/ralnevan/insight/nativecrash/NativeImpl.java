package com.ralnevan.insight.nativecrash;

/**
 * The bridge to the native crash library. No native library ships with this build, so every call
 * reports it unavailable: nothing is loaded, no descriptor opens, nothing is written.
 */
public final class NativeImpl {

    public static boolean isLoaded() {
        return false;
    }

    public static boolean isStarted() {
        return false;
    }

    public static int getStatus() {
        return -1;
    }

    public static int getUploadCrashCount() {
        return 0;
    }

    public static void setEnabled(boolean enabled) {
    }

    public static boolean hasPending() {
        return false;
    }

    public static void markPending(String path) {
    }

    public static void onUploadFinished() {
    }

    // Opens a file for writing from a crashing thread; -1 when unavailable.
    public static int h(String path) {
        return -1;
    }

    public static void a(int fd, String text) {
    }

    public static void writeToFd(int fd, String text) {
    }

    public static void b(int fd) {
    }

    public static void c(String path) {
    }

    public static void a(String path, String dumpCount, String level) {
    }

    public static void d(String path) {
    }

    public static void e(String path) {
    }

    public static void f(String path) {
    }

    public static void g(String path) {
    }

    // 0: the lock state cannot be known without the library.
    public static int tryLockFile(String path) {
        return 0;
    }

    public static void unlockFile(int lock) {
    }
}
