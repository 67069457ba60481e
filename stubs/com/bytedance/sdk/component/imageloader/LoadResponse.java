// Stand-in for the ad SDK's image load response (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public interface LoadResponse<T> {
    T getData();
    int getSize();
    boolean isFromCache();
    String getUrl();
    Object getPreview();
    java.util.Map getExtras();
}
