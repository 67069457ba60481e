// Stand-in for the ad SDK's image load listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public interface LoadListener<T> {
    void onSuccess(LoadResponse<T> response);
    void onFailure(int code, String message, Throwable cause);
}
