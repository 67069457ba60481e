// Stand-in for the ad SDK class ResultBuilder (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader.core;

public class ResultBuilder {
    public Object build(LoadContext context, Object value, java.util.Map<String, String> headers, boolean fromMemory) { return null; }
}
