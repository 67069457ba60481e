// Stand-in for the ad SDK class LoadLogger (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class LoadLogger {
    public void log(java.lang.String p0) { }
}
