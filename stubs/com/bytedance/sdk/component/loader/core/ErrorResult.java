// Stand-in for the ad SDK class ErrorResult (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader.core;

public class ErrorResult {
    public ErrorResult() { }
    public ErrorResult(int p0, java.lang.String p1, java.lang.Throwable p2) { }
}
