/*
 * Loads an image through the ImageLoaders request chain and reports the outcome to an
 * ImageCallback. loadImage sets size limits, caching and an optional blur step, then starts the
 * load with a listener wrapped in StatsCallback together with the ad model and primary URL. A
 * successful load goes to handleResponse, which wraps the payload in an ImageResult tagged by
 * readIntTag and then calls onFinish. A failed load goes to notifyError, which calls onError only.
 */
package com.bytedance.sdk.openadsdk.image2;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.utils.BlurUtils;
import com.bytedance.sdk.component.image.BitmapTransformer;
import com.bytedance.sdk.component.imageloader.LoadListener;
import com.bytedance.sdk.component.imageloader.LoadResponse;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.image.ImageLoaders;
import com.bytedance.sdk.openadsdk.image.StatsCallback;
import com.bytedance.sdk.openadsdk.system.ImageRequest;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import text.StringDecoder;

import java.util.Map;

/**
 * 图片加载器内部实现
 */
public class ImageLoader {
    public void loadImage(final ImageRequest imageRequest, final ImageCallback callback, int width, int height, ImageView.ScaleType scaleType, String cacheKey, final int blurRadius, AdModel adModel) {
        // Decoded size is bounded by the screen width and height, and pixels use RGB_565 (two
        // bytes each, no alpha). Caching is switched on only when cacheKey is non-empty, so a null
        // or empty key loads without the cache.
        ImageLoaders.requestFromUrl(imageRequest.url).requestFromUrl(imageRequest.fallbackUrl).setWidth(width).setHeight(height).setMaxWidth(DisplayUtils.getScreenWidth(AdSdkManager.getContext())).setMaxHeight(DisplayUtils.getScreenHeight(AdSdkManager.getContext())).setCacheKey(cacheKey).config(Bitmap.Config.RGB_565).scaleType(scaleType).cache(!TextUtils.isEmpty(cacheKey)).transform(new BitmapTransformer() {

            @Override
            public Bitmap transform(Bitmap bitmap) {
                // A radius of zero or less skips blurring, so blurRadius 0 hands back the decoded
                // bitmap unchanged.
                if (blurRadius <= 0) {
                    return bitmap;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    return BlurUtils.blur(AdSdkManager.getContext(), bitmap, blurRadius);
                }
                return null;
            }
        }).load(new StatsCallback<>(adModel, imageRequest.url, new LoadListener<Object>() {

            @Override
            public void onSuccess(LoadResponse<Object> response) {
                ImageLoader.this.handleResponse(response, callback);
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                ImageLoader.this.notifyError(code, message, t, callback);
            }
        }));
        notifyFinished();
    }

    public void notifyFinished() {
    }

    public void notifyError(int code, String message, Throwable t, ImageCallback imageCallback) {
        if (imageCallback != null) {
            imageCallback.onError(code, message, t);
        }
    }

    /**
     * Picks the result by runtime type. A byte array becomes a byte-backed ImageResult. A Bitmap
     * becomes a bitmap result that keeps the preview only when the preview is also a Bitmap. Any
     * other payload, null included, goes to onError with code 0. A null callback makes the whole
     * method a no-op.
     */
    public void handleResponse(LoadResponse<?> response, ImageCallback imageCallback) {
        if (imageCallback != null) {
            Object data = response.getData();
            int readIntTag = readIntTag(response);
            if (data instanceof byte[]) {
                imageCallback.onSuccess(response.getUrl(), new ImageResult((byte[]) data, readIntTag));
            } else if (data instanceof Bitmap) {
                imageCallback.onSuccess(response.getUrl(), new ImageResult((Bitmap) data, response.getPreview() instanceof Bitmap ? (Bitmap) response.getPreview() : null, readIntTag));
            } else {
                imageCallback.onError(0, StringDecoder.decode(""), null);
            }
        }
        if (imageCallback != null) {
            imageCallback.onFinish();
        }
    }

    public interface ImageCallback {
        void onError(int code, String message, Throwable t);

        void onFinish();

        void onSuccess(String url, ImageResult imageResult);
    }

    /**
     * Returns the Integer stored in the extras under a fixed key. It falls back to 0 when the map
     * is null, the key is absent or the value has another type, so an extra holding the String "5"
     * still yields 0.
     */
    private int readIntTag(LoadResponse<?> response) {
        Map extras = response.getExtras();
        if (extras != null) {
            Object obj = extras.get(StringDecoder.decode(""));
            if (obj == null) {
                return 0;
            }
            if (obj instanceof Integer) {
                return ((Integer) obj).intValue();
            }
            return 0;
        }
        return 0;
    }
}
