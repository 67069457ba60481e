// Stand-in for the ad SDK class ErrorResult (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader.core;

public class ErrorResult {
    public Throwable getCause() { return null; }
    public int getCode() { return 0; }
    public java.lang.String getMessage() { return null; }
}
