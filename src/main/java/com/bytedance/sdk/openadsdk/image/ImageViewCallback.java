/*
 * Displays a loaded bitmap in an ImageView that is held weakly, so a pending load does not keep
 * the view alive. The bitmap is set directly when already on the main thread and posted to the
 * main handler otherwise. create wraps the callback in a StatsCallback so that the load result is
 * also reported for the ad.
 */
package com.bytedance.sdk.openadsdk.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.imageloader.LoadListener;
import com.bytedance.sdk.component.imageloader.LoadResponse;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;

import text.StringDecoder;

/**
 * Sets a loaded bitmap on an ImageView, on the main thread.
 */
public class ImageViewCallback implements LoadListener<Bitmap> {

    public final String tag = StringDecoder.decode("");
    /**
     * Cleared once the view is garbage collected; onSuccess then returns without doing anything.
     */
    public final WeakReference<ImageView> viewRef;

    public ImageViewCallback(ImageView view) {
        this.viewRef = new WeakReference<>(view);
    }

    public static LoadListener create(AdModel model, String url, ImageView view) {
        final ImageViewCallback callback = new ImageViewCallback(view);
        return new StatsCallback<>(model, url, callback);
    }

    @Override
    public void onSuccess(LoadResponse<Bitmap> response) {
        final ImageView view = viewRef.get();
        if (view == null) {
            return;
        }
        // Also returns when the data is null, since instanceof is false for null.
        if (!(response.getData() instanceof Bitmap)) {
            return;
        }
        final Bitmap bitmap = response.getData();
        if (ThreadUtils.isMainThread()) {
            view.setImageBitmap(bitmap);
        } else {
            MainHandler.getHandler().post(new Runnable() {
                @Override public void run() {
                    view.setImageBitmap(bitmap);
                }
            });
        }
    }

    /**
     * Failures leave the view unchanged.
     */
    @Override
    public void onFailure(int code, String msg, @Nullable Throwable cause) {
    }
}
