/*
 * Wraps one SSWebView that renders an ad page. The view is taken from WebViewPool when possible
 * and is returned to the pool or destroyed on release. render checks its preconditions, then loads
 * a payload into a reused view or pageUrl into a new one. renderWithSize, called later with the
 * measured size, sets the renderable flag and finishes on the main thread: it resizes and reports
 * success, or destroys the view, or reports an error code. recordActivity must run once the view
 * is attached, so that onActivityDestroyed can match the host Activity and release.
 */
package com.bytedance.sdk.component.adexpress.webview;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.AdRenderable;
import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.render.AdInteractionListener;
import com.bytedance.sdk.component.adexpress.render.ClickListener;
import com.bytedance.sdk.component.adexpress.render.RenderAction;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderConfig;
import com.bytedance.sdk.component.adexpress.render.RenderSize;
import com.bytedance.sdk.component.adexpress.cache2.WebResourceCache;
import com.bytedance.sdk.component.adexpress.utils.DimensionUtils;
import com.bytedance.sdk.component.adexpress.store.template.CacheEntry;
import com.bytedance.sdk.component.adexpress.theme.ThemeListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import text.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * AdWebViewHolder - 广告用WebView管理
 */
public abstract class AdWebViewHolder
        implements RenderAction, AdRenderable, AdInteractionListener, ThemeListener {

    /**
     * Stays null if the pool had no view and no context was available to build one; render then
     * reports 102.
     */
    public SSWebView webView;
    public Context context;
    public String pageUrl;
    /**
     * Set by render and read again in applyRender, which may run on the main thread after a post
     * from another thread; volatile makes the latest callback visible there.
     */
    public volatile RenderCallback renderCallback;
    public ClickListener clickListener;
    /**
     * Hash of the host Activity, 0 until recordActivity finds one; while it is 0,
     * onActivityDestroyed ignores every Activity.
     */
    public int activityHash;
    /**
     * render needs either this or templateData that WebResourceCache.hasValue accepts; with
     * neither it reports 103.
     */
    public CacheEntry adModel;
    /**
     * True when the view came from WebViewPool.acquire; render then loads a payload into the
     * reused view instead of pageUrl, and passes the flag on to the controller.
     */
    public boolean fromPool = false;
    public RenderConfig adManager;
    /**
     * Copied from RenderSize.isKeepAlive in renderWithSize. When true, applyRender can succeed and
     * release puts the view back in the pool; when false, both destroy it. A holder that never got
     * renderWithSize keeps false, so its view is destroyed.
     */
    public boolean renderable;
    /**
     * Size type passed to applySizeType after each successful resize.
     */
    public int defaultSizeType = 8;

    /**
     * Makes a second release, for example from onActivityDestroyed after an explicit call, return
     * without touching the view again.
     */
    public AtomicBoolean released = new AtomicBoolean(false);
    public String cacheKey;
    /**
     * When true, applyRender reports size.getCode() as an error instead of resizing, even for a
     * keep-alive render.
     */
    public boolean suspended;

    public void setTemplateData(JSONObject templateData) {
        this.templateData = templateData;
    }

    public JSONObject templateData;

    /**
     * Registers itself with the theme receiver, then picks a view. With the webview cache enabled,
     * initWebView builds on the given context. Otherwise a pool view is tried first, and a new
     * view is built directly on AdConfig.getContext().
     */
    public AdWebViewHolder(Context context, RenderConfig adManager, ThemeStatusBroadcastReceiver broadcastReceiver) {
        this.context = context;
        this.adManager = adManager;
        this.cacheKey = adManager.getCacheKey();
        broadcastReceiver.addListener(this);

        if (AdConfig.isWebViewCacheEnabled()) {
            initWebView();
        } else {
            webView = WebViewPool.getInstance().acquire(this.context, cacheKey);
            if (webView == null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (AdConfig.getContext() != null)
                    webView = new SSWebView(AdConfig.getContext());
            } else {
                fromPool = true;
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }

    }

    /**
     * A pooled view gets the caller's context as its base inside acquire. A new view wraps the
     * context in MutableContextWrapper, because the pool later swaps that base context when
     * recycling or destroying. With no caller context, it falls back to AdConfig's context and
     * skips the pool.
     */
    private void initWebView() {
        if (context != null) {
            webView = WebViewPool.getInstance().acquire(context, cacheKey);
            if (webView == null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                webView = new SSWebView(new MutableContextWrapper(context));
            } else {
                fromPool = true;
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            if (AdConfig.getContext() != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                webView = new SSWebView(new MutableContextWrapper(AdConfig.getContext()));
            }
        }
    }

    public SSWebView getWebView2() {
        return webView;
    }

    public RenderConfig getAdManager() {
        return adManager;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public SSWebView getRenderedWebView() {
        return getWebView2();
    }

    /**
     * Order matters. Subclass cleanup runs first. The view is then detached from its parent,
     * because a View can have only one parent and a pooled view will be added elsewhere. Finally
     * renderable decides between pooling and destroying.
     */
    public void release() {
        // 防止重复 release
        if (released.get()) {
            return;
        }
        released.set(true);
        releaseResources();
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        // 可复用时回收到池中，否则直接销毁
        if (renderable) {
            WebViewPool.getInstance().release(webView);
        } else {
            WebViewPool.getInstance().destroyWebView(webView);
        }
    }

    public abstract void releaseResources();

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public View getView() {
        return getRenderedWebView();
    }

    /**
     * 恢复内部WebView
     */
    public void resumeTimers2() {
        if (getWebView2() == null) {
            return;
        }
        try {
            getWebView2().getWebView().resumeTimers();
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs the onAttached hook, then stores the hash of the Activity hosting webView; if none is
     * found, activityHash keeps its previous value.
     */
    public void recordActivity() {
        onAttached();
        Activity hostActivity = ActivityUtils.findActivity(webView);
        if (hostActivity != null) {
            activityHash = hostActivity.hashCode();
        }
    }

    public void onAttached() {

    }

    public void onResume() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    public void setPageUrl(String url) {
        this.pageUrl = url;
    }

    @Override
    public void render(RenderCallback callback) {
        // Stored before the checks because every failure path below reports through it, and
        // applyRender uses it later.
        this.renderCallback = callback;

        // Checks run in order: a usable inner WebView, a ready WebResourceCache and a non-empty
        // pageUrl (each 102), then template data (103).
        if (getWebView2() == null || getWebView2().getWebView() == null) {
            renderCallback.onError(102);
            return;
        }
        if (!WebResourceCache.isReady()) {
            renderCallback.onError(102);
            return;
        }
        if (TextUtils.isEmpty(pageUrl)) {
            renderCallback.onError(102);
            return;
        }
        if (adModel == null && !(WebResourceCache.hasValue(templateData))) {
            renderCallback.onError(103);
            return;
        }
        adManager.getController().setFromPool(fromPool);
        // A reused view loads a payload through WebViewUtils after prepareLoad; if that throws,
        // the view is destroyed and 102 is reported. A new view loads pageUrl directly.
        if (fromPool) {
            try {
                String payload = StringDecoder.decode("");
                webView.prepareLoad();
                adManager.getController().onRenderStart();
                WebViewUtils.load(webView.getWebView(), payload);
            } catch (Exception e) {
                Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
                WebViewPool.getInstance().destroyWebView(webView);
                renderCallback.onError(102);
            }
        } else {
            SSWebView sSWebView = getWebView2();
            sSWebView.prepareLoad();
            adManager.getController().onRenderStart();
            sSWebView.loadPage(pageUrl);
        }
    }

    /**
     * 渲染大小计算
     */
    @Override
    public void renderWithSize(final RenderSize size) {
        // A null size, or a width or height of 0 or below, yields 105 and leaves renderable
        // unchanged. For example, 320 x 0 reports 105.
        if (size == null) {
            if (renderCallback != null) {
                renderCallback.onError(105);
            }
            return;
        }
        final boolean keepAlive = size.isKeepAlive();
        final float width = (float) size.getWidth();
        final float height = (float) size.getHeight();
        if (width <= 0 || height <= 0) {
            if (renderCallback != null) {
                renderCallback.onError(105);
            }
            return;
        }
        // Set on the calling thread before applyRender runs; release reads the same flag.
        renderable = keepAlive;
        // Layout changes must happen on the main thread, so calls from other threads are posted
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyRender(size, width, height);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applyRender(size, width, height);
                }
            });
        }
    }

    private void applyRender(RenderSize size, float width, float height) {
        // Three outcomes: keep-alive and not suspended leads to resize, size type and onSuccess;
        // not keep-alive destroys the view with no callback; keep-alive but suspended sends
        // size.getCode() to onError.
        if (renderable && !suspended) {
            resizeWebView(width, height);
            applySizeType(defaultSizeType);
            if (renderCallback != null) {
                renderCallback.onSuccess(getWebView2(), size);
            }
        } else {
            if (!renderable) {
                WebViewPool.getInstance().destroyWebView(webView);
            } else {
                sendCallbackCode(size.getCode());
            }
        }
    }


    private void sendCallbackCode(int code) {
        if (renderCallback != null) {
            renderCallback.onError(code);
        }
    }

    public abstract void applySizeType(int type);

    @Override
    public void onClick(View clickArea, int customType, ClickInfo clickInfo) {
        // Reading the field once means a concurrent setClickListener(null) between the check and
        // the call cannot cause a null dereference.
        ClickListener listener = this.clickListener;
        if (listener != null)
            listener.onClick(clickArea, customType, clickInfo);
    }

    /*
    动态调整webView大小
     */
    @UiThread
    private void resizeWebView(float width, float height) {
        // Width and height are in dp and are converted to px, then truncated; at density 1.5, 320
        // dp becomes 480 px. Existing FrameLayout params are reused so their other fields survive,
        // and new ones are made only when none are set.
        adManager.getController().onResize();
        int widthPx = (int) DimensionUtils.dpToPx(context, width);
        int heightPx = (int) DimensionUtils.dpToPx(context, height);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(widthPx, heightPx);
        }
        params.width = widthPx;
        params.height = heightPx;
        getWebView2().setLayoutParams(params);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Releases only when the destroyed Activity's hash equals the recorded one, then runs the
        // onDestroy hook.
        if (activityHash != 0 && activity != null && activity.hashCode() == activityHash) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
            release();
            onDestroy();
        }
    }

}
