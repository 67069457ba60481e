// Stand-in for the ad SDK's playable grade (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.jsbridge;

public class Grade extends SensorType {
    public static final Grade FIRST = new Grade();
    public static final Grade SECOND = new Grade();
    public static final Grade THIRD = new Grade();
    public static final Grade FOURTH = new Grade();
    public static final Grade FIFTH = new Grade();
    public static final Grade OTHER = new Grade();
}
