// Stand-in for the ad SDK's image fetch task (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public interface FetchTask {
    FetchTask setMaxWidth(int width);
    FetchTask setMaxHeight(int height);
    FetchTask setWidth(int width);
    FetchTask setHeight(int height);
    FetchTask setCacheKey(String key);
    FetchTask setMonitor(com.bytedance.sdk.component.imageloader.RequestMonitor monitor);
    FetchTask setPlaceholder(int resId);
    FetchTask setErrorImage(int resId);
    FetchTask setLoadType(com.bytedance.sdk.component.loader.LoadType type);
    Object load(LoadListener listener);
    FetchTask requestFromUrl(String url);
    FetchTask config(android.graphics.Bitmap.Config config);
    FetchTask scaleType(android.widget.ImageView.ScaleType scaleType);
    FetchTask cache(boolean cache);
    FetchTask transform(com.bytedance.sdk.component.image.BitmapTransformer transformer);
    FetchTask type(com.bytedance.sdk.component.loader.LoadType loadType);
    void into(com.bytedance.sdk.component.imageloader.LoadListener p0);
}
