// Stand-in for the ad SDK class ImageResultCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.image;

public interface ImageResultCallback<T> {
    void onFailure(int code, String msg, Throwable cause) ;
    void onSuccess(com.bytedance.sdk.component.image.ImageResponse<android.graphics.Bitmap> response) ;
}
