/*
 * Keeps one shared NetworkClient and a lazily created ImageCache, and binds ad images to
 * ImageViews. getInstance() builds the singleton on first use with the SDK context. The
 * constructor sets 10-second timeouts and raises the dispatcher's request limit to 32. Each load
 * method passes a request built by ImageLoaders to an ImageViewCallback tied to the ad model.
 * loadClickableImage() also makes the view open the ad's target URL once an image is shown.
 */
package com.bytedance.sdk.openadsdk.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.component.http.core.RequestDispatcher;
import com.bytedance.sdk.component.loader.LoadType;
import com.bytedance.sdk.component.network.NetworkClient;
import com.bytedance.sdk.component.utils.IntentUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.KeyValueItem;
import com.bytedance.sdk.openadsdk.image.ImageLoaders;
import com.bytedance.sdk.openadsdk.image.ImageViewCallback;
import com.bytedance.sdk.openadsdk.image2.ImageCache;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import text.StringDecoder;

import java.util.concurrent.TimeUnit;

/**
 * 负责解决广告衍生出来的请求，即图片加载、跳转页面等
 */
public class ImageLoader {
    /**
     * volatile is needed for the double-checked locking in getInstance(), so that other threads
     * never see a partly built instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile ImageLoader instance;
    public final Context appContext;
    public final NetworkClient requestClient;
    public ImageCache cache;

    public ImageLoader(Context context) {
        // The application context is stored because the static singleton lives on, and holding an
        // Activity here would keep that Activity alive too. A null argument falls back to the SDK
        // context.
        this.appContext = context == null ? AdSdkManager.getContext() : context.getApplicationContext();
        this.requestClient = new NetworkClient.ClientBuilder()
                .setConnectTimeout(10000L, TimeUnit.MILLISECONDS)
                .setReadTimeout(10000L, TimeUnit.MILLISECONDS)
                .setWriteTimeout(10000L, TimeUnit.MILLISECONDS)
                .setCacheEnabled(true)
                .build();

        // 设置最大并发数
        RequestDispatcher client = requestClient.getHttpClient().getDispatcher();
        // If the client exposes no dispatcher, its default request limit stays in place.
        if (client != null) {
            client.setMaxRequests(32);
        }
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(AdSdkManager.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * The cache is created on the first getCache() call, not in the constructor.
     */
    private void ensureCache() {
        if (cache == null) {
            cache = new ImageCache();
        }
    }

    public NetworkClient getRequestClient() {
        return requestClient;
    }

    public ImageCache getCache() {
        ensureCache();

        return cache;
    }

    /**
     * The maximum width and height are the screen size, so the decoded bitmap never exceeds the
     * screen. placeHolderResId is shown while loading, and errorResId is shown on failure.
     */
    public void loadImage(final String url, final int placeHolderResId, final int errorResId, final ImageView imageView, final AdModel adModel) {
        ImageLoaders.requestFromUrl(url)
                .setPlaceholder(placeHolderResId)
                .setErrorImage(errorResId)
                .setMaxWidth(DisplayUtils.getScreenWidth(AdSdkManager.getContext()))
                .setMaxHeight(DisplayUtils.getScreenHeight(AdSdkManager.getContext()))
                .setLoadType(LoadType.BITMAP)
                .load(ImageViewCallback.create(adModel, url, imageView));
    }

    /**
     * The same icon serves as both placeholder and error image. adModel must be non-null because
     * its image URL is read on every call, while a null imageView only skips the click listener.
     */
    public void loadClickableImage(int iconId, final ImageView imageView, final AdModel adModel) {
        ImageLoaders.requestFromUrl(adModel.getImageUrl())
                .setPlaceholder(iconId)
                .setErrorImage(iconId)
                .setMaxWidth(DisplayUtils.getScreenWidth(AdSdkManager.getContext()))
                .setMaxHeight(DisplayUtils.getScreenHeight(AdSdkManager.getContext()))
                .setLoadType(LoadType.BITMAP)
                .load(ImageViewCallback.create(adModel, adModel.getImageUrl(), imageView));

        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clicks do nothing until a drawable is present. Failures to start the
                    // activity, for example when no app handles the intent, are ignored.
                    if (imageView.getDrawable() != null) {
                        Intent mIntent = new Intent();
                        String url = adModel.getTargetUrl();
                        mIntent.setAction(StringDecoder.decode(""));
                        mIntent.setData(Uri.parse(url));
                        try {
                            IntentUtils.startActivity(AdSdkManager.getContext(), mIntent, null);
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                }
            });
        }
    }

    public void loadNativeImage(KeyValueItem item, final ImageView imageView, AdModel model) {
        // Nothing is loaded unless the item, its URL and the view are all present. Unlike the
        // other two methods, no placeholder, error image or size limit is set here.
        if (item != null && !TextUtils.isEmpty(item.getUrl()) && imageView != null) {
            ImageLoaders.requestFromConfig(item)
                    .setLoadType(LoadType.BITMAP)
                    .load(ImageViewCallback.create(model, item.getUrl(), imageView));
        }
    }
}
