/*
 * Caches an ad's HTML and video, choosing a path from ad.f(), the deferred flag and the bH
 * setting. With bH on, loadHtmlAsync and loadVideoAsync build task objects that are handed to
 * a(...) in lists. With bH off, the same work runs inline through i(), createUnsafeCharSet and
 * cacheVideo. Both paths write their results back onto the shared ad field. The callbacks in the
 * task path repeat the inline logic. setPrioritized and setDeferred take effect only if called
 * before run, because run reads both flags once.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.ArrayList;
import java.util.Arrays;

import text.StringDecoder;

/**
 * The type Ad cache task.
 * 缓存任务类
 */
public class g_2 extends f {

    /**
     * The same object is also passed to the superclass constructor; it is kept here so every step
     * below reads and updates it directly.
     */
    public final com.applovin.impl.sdk.ad.a ad;
    /**
     * Read only when ad.f() is true; it decides whether k() runs before or after the HTML work.
     */
    public boolean prioritized;
    /**
     * When true, run takes the first branch even if ad.f() is false.
     */
    public boolean deferred;

    //构造函数
    public g_2(com.applovin.impl.sdk.ad.a ad, com.applovin.impl.sdk.o_2 sdk, AppLovinAdLoadListener listener) {
        super(StringDecoder.decode(""), ad, sdk, listener);
        this.ad = ad;
    }

    /**
     * setPrioritized
     * 是否设置优先级
     */
    public void setPrioritized(boolean prioritized) {
        this.prioritized = prioritized;
    }

    /**
     * setDeferred
     * 是否延迟
     */
    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }

    /**
     * 主要方法
     */
    @Override
    public void run() {
        super.run();

        // Example: f() true and deferred false make shouldPerformFullCache false, so the first
        // branch runs. Only f() false with deferred false reaches the full branch below.
        final boolean isAdReadyToDisplay = this.ad.f();
        final boolean isDeferredAd = this.deferred;
        final boolean shouldPerformFullCache = (!isAdReadyToDisplay && !isDeferredAd);
        if (!shouldPerformFullCache) {
            //logger
            if (com.applovin.impl.sdk.y.a()) {
                this.h.b(this.g, StringDecoder.decode("") + this.ad.getAdIdNumber() + StringDecoder.decode(""));
            }

            // With bH enabled, the work is packaged as tasks and submitted in batches. With it
            // off, the same steps run synchronously inside this method.
            if (this.f_3.a(com.applovin.impl.sdk.c.b.bH).booleanValue()) {
                // The tasks from h() are submitted on their own, before any HTML or video task.
                a(h());

                // Each builder below may return null and is then skipped, so this list can reach
                // a(...) empty.
                final ArrayList<com.applovin.impl.sdk.e.a> tasksToExecute = new ArrayList<>();
                if (isAdReadyToDisplay) {
                    if (this.prioritized)
                    {
                        // Prioritized: k() runs first, and the HTML and video tasks go out
                        // together in one batch.
                        k();
                        b adResourcesTask = loadHtmlAsync();
                        if (adResourcesTask != null) {
                            tasksToExecute.add(adResourcesTask);
                        }

                        c videoFileCacheTask = loadVideoAsync();
                        if (videoFileCacheTask != null) {
                            tasksToExecute.add(videoFileCacheTask);
                        }
                    } else {
                        // Not prioritized: the HTML task is submitted alone and first, then k()
                        // runs, then only the video task is left for the batch.
                        b cachingTask = loadHtmlAsync();
                        if (cachingTask != null) {
                            a(Arrays.asList(new com.applovin.impl.sdk.e.a[]{cachingTask}));
                        }

                        k();

                        c fileCacheTask = loadVideoAsync();
                        if (fileCacheTask != null) {
                            tasksToExecute.add(fileCacheTask);
                        }
                    }
                } else {
                    // Reached only when deferred is true and ad.f() is false. Only the HTML task
                    // is built, with no video.
                    k();
                    b playableAdCachingTask = loadHtmlAsync();
                    if (playableAdCachingTask != null) {
                        tasksToExecute.add(playableAdCachingTask);
                    }
                }

                a(tasksToExecute);
                // Every sub-branch above has already called k() once, so on this path k() runs
                // twice in total.
                k();
            }
            else {
                // The inline variant keeps the same order as the task path: prioritized calls k()
                // before the HTML step, otherwise after it.
                i();

                if (isAdReadyToDisplay) {
                    if (this.prioritized) {
                        k();
                    }

                    createUnsafeCharSet();

                    if (!this.prioritized) {
                        k();
                    }

                    // The video is cached after the HTML has been stored, because cacheVideo edits
                    // that stored HTML.
                    cacheVideo();
                } else {
                    k();

                    createUnsafeCharSet();
                }
            }
        }
        //缓存任务
        else {
            //logger
            if (com.applovin.impl.sdk.y.a()) {
                this.h.b(this.g, StringDecoder.decode("") + this.ad.getAdIdNumber() + StringDecoder.decode(""));
            }
            if (this.f_3.a(com.applovin.impl.sdk.c.b.bH).booleanValue()) {
                // Full path: every task from h(), the HTML task and the video task go out in one
                // batch, followed by a single k().
                final ArrayList<com.applovin.impl.sdk.e.a> tasksToExecute = new ArrayList<>();
                tasksToExecute.addAll(h());

                final b cachingTask = loadHtmlAsync();
                if (cachingTask != null) {
                    tasksToExecute.add(cachingTask);
                }

                final c fileCacheTask = loadVideoAsync();
                if (fileCacheTask != null) {
                    tasksToExecute.add(fileCacheTask);
                }

                a(tasksToExecute);
                k();
            }
            else {
                // HTML comes first so that cacheVideo has stored markup to patch; k() runs last.
                i();

                createUnsafeCharSet();

                cacheVideo();

                k();
            }
        }
        // Example: an ad created at 1000 ms that reaches this line at 4500 ms gives 3500.
        long loadDuration = (System.currentTimeMillis() - this.ad.getCreatedAtMillis());

        com.applovin.impl.sdk.d.d.a(this.ad, this.f_3);
        com.applovin.impl.sdk.d.d.a(loadDuration, this.ad, this.f_3);

        // This call and a() below run on every path, after all branches above.
        a(this.ad);

        a();
    }

    /**
     * Caches the ad's HTML and stores the result on the ad
     */
    private void createUnsafeCharSet() {
        //logger info
        if (com.applovin.impl.sdk.y.a()) {
            this.h.b(this.g, StringDecoder.decode(""));
        }
        //cacheHtml
        final String cachedAdHtml = a(this.ad.b(), this.ad.L(), this.ad);
        //openMeasurement
        final String finalAdHtml;
        // The markup passes through f_3.ad().a only when ad.q() and open measurement are both
        // true; otherwise the cached HTML is stored unchanged.
        if (this.ad.q() && this.ad.isOpenMeasurementEnabled()) {
            finalAdHtml = this.f_3.ad().a(cachedAdHtml);
        } else {
            finalAdHtml = cachedAdHtml;
        }
        //setHtml
        this.ad.a(finalAdHtml);
        // The same two calls close the callback in loadHtmlAsync, so both paths leave the ad in
        // the same state.
        this.ad.a(true);

        if (com.applovin.impl.sdk.y.a()) {
            //logger success
            this.h.b(this.g, StringDecoder.decode("") + this.ad.getAdIdNumber());
        }
        //logger end
        this.h.a(this.g, StringDecoder.decode("") + this.ad.b());
    }

    /**
     * cache video
     */
    private void cacheVideo() {
        // Cache video
        if (b()) {
            // When b() is true, nothing is cached and the ad is left untouched.
            return;
        }
        // A null URI leaves both the HTML and the ad unchanged.
        final Uri localVideoUri = b(this.ad.i());
        if (localVideoUri != null) {
            // Update the stored HTML and local URI only if the video cache was a success.
            if (this.ad.aR()) {
                // replaceFirst treats ad.e() as a regular expression and changes only its first
                // match; any $ or \ in the URI string is special in the replacement.
                final String updatedHtml = this.ad.b().replaceFirst(this.ad.e(), localVideoUri.toString());
                this.ad.a(updatedHtml);

                if (com.applovin.impl.sdk.y.a()) {
                    //logger
                    this.h.b(this.g, StringDecoder.decode(""));
                }
            }
            // ad.g() and the local URI are applied whenever a URI came back, even when aR() is
            // false and the HTML keeps its original reference.
            this.ad.g();

            this.ad.a(localVideoUri);
        }
    }

    /**
     * loadHtmlAsync load Html Async
     *
     * @return resource cache task
     */
    @Nullable
    private b loadHtmlAsync() {
        if (com.applovin.impl.sdk.y.a()) {
            //logger
            this.h.b(this.g, StringDecoder.decode(""));
        }
        // Returns whatever a(...) returns, possibly null. The anonymous callback repeats the steps
        // of createUnsafeCharSet on the HTML it receives, so a change to one must also be made in
        // the other.
        return a(this.ad.b(), this.ad.L(), new f.a() {
            @Override
            public void a(String adHtml) {
                final String finalAdHtml;
                if (ad.q() && ad.isOpenMeasurementEnabled()) {
                    finalAdHtml = f_3.ad().a(adHtml);
                } else {
                    finalAdHtml = adHtml;
                }
                ad.a(finalAdHtml);
                ad.a(true);
                if (com.applovin.impl.sdk.y.a()) {
                    h.b(g, StringDecoder.decode("") + ad.getAdIdNumber());
                }
                h.a(g, StringDecoder.decode("") + ad.b());
            }
        });
    }


    /**
     * loadVideoAsync load video Async
     *
     * @return file download task
     */
    @Nullable
    private c loadVideoAsync() {

        // The callback mirrors cacheVideo but has no b() check. The returned task may be null,
        // which run skips.
        return b(this.ad.i(), new c.a() {
            @Override
            public void a(@Nullable Uri localVideoUri) {
                if (localVideoUri != null) {
                    // Update the stored HTML and local URI only if the video cache was a success.
                    if (ad.aR()) {
                        final String updatedHtml = ad.b().replaceFirst(ad.e(), localVideoUri.toString());
                        ad.a(updatedHtml);

                        if (com.applovin.impl.sdk.y.a()) {
                            h.b(g, StringDecoder.decode(""));
                        }
                    }
                    ad.g();

                    ad.a(localVideoUri);
                }
            }
        });
    }

}
