/*
 * Prepares the ad held in ad3 by passing its video, companion image and HTML through helper calls,
 * then writing each returned Uri or HTML string back onto the ad's objects. run() chooses among
 * four paths using two flags. ad3.f() decides whether the work is split into two groups with k()
 * called between them. Setting bH, read through f_3, decides whether the work is wrapped in task
 * objects handed to a(List) or done inline by the private cache methods. The create methods are
 * the task-building counterparts of those cache methods and repeat their checks. Every path ends
 * by recording latency and then calling a(ad3), ad3.b() and a().
 */
package com.applovin.impl.sdk.task;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.e.b;
import com.applovin.impl.sdk.e.c;
import com.applovin.impl.sdk.e.f;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This task caches the video, html and image resources of an ad.
 */
public class AdResourceCacheTask extends com.applovin.impl.sdk.e.f {

    /**
     * The ad being worked on, held with its own type so its media getters can be reached; the same
     * object is also given to the superclass constructor.
     */
    public final com.applovin.impl.c.a ad3;

    public AdResourceCacheTask(com.applovin.impl.c.a Ad2, com.applovin.impl.sdk.o_2 appSdk, AppLovinAdLoadListener listener) {
        // The superclass receives the same ad, SDK and listener that this class keeps in ad3.
        super(StringDecoder.decode(""), Ad2, appSdk, listener);
        ad3 = Ad2;
    }

    /**
     * Creates the tasks that cache the ad's video and icon URIs, if any.
     */
    public List<c> createUnsafeCharSet() {
        if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
        // A task is added only for each non-null URI from a_5.aH() and a_5.aI(), so the list may
        // be empty. Each callback writes its result back through c(...) or d(...) respectively.
        List<c> tasks = new ArrayList<c>();
        if (a_5.aH() != null) {
            tasks.add(a(a_5.aH().toString(), new c.a() {
                @Override
                public void a(@Nullable Uri uri) {
                    // The Uri is stored exactly as received, null included, with no fallback to
                    // the original value.
                    a_5.c(uri);
                    if (com.applovin.impl.sdk.y.a()) {
                        h.b(g, StringDecoder.decode("") + uri);
                    }
                }
            }));
        }
        if (a_5.aI() != null) {
            tasks.add(a(a_5.aI().toString(), new c.a() {
                @Override
                public void a(@Nullable Uri uri) {
                    a_5.d(uri);
                    if (com.applovin.impl.sdk.y.a()) {
                        h.b(g, StringDecoder.decode("") + uri);
                    }
                }
            }));
        }
        return tasks;
    }

    /**
     * Inline counterpart of createVideoTask, with the same checks and the same type dispatch, but
     * the helper calls run here and the media info is updated on the spot.
     */
    private void cacheVideo() {

        // Returns early when b() is true, leaving the ad untouched.
        if (b()) return;

        if (ad3.bb()) {
            final com.applovin.impl.c.d videoFile = ad3.aV();
            if (videoFile != null) {
                com.applovin.impl.c.i_2 mediaInfo = videoFile.b();
                if (mediaInfo != null) {

                    Uri videoUri = mediaInfo.b();
                    // A null Uri becomes an empty string, which URLUtil.isValidUrl rejects, so the
                    // check below then depends on videoHtml alone.
                    String videoUrl = videoUri != null ? videoUri.toString() : "";
                    String videoHtml = mediaInfo.c();

                    // If both video URL and HTML document are empty, fail video pre-cache operation
                    if (!URLUtil.isValidUrl(videoUrl) && !StringUtils.isValidString(videoHtml)) {
                        if (com.applovin.impl.sdk.y.a()) h.d(g, StringDecoder.decode(""));
                        return;
                    }

                    // For type b, a non-null Uri from b(videoUrl, ...) replaces the media info's
                    // Uri and ad3.a(true) is called. A null result keeps the original Uri.
                    if (mediaInfo.a() == com.applovin.impl.c.i_2.a.b) {
                        if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + videoUrl + StringDecoder.decode(""));

                        Uri cachedVideoUri = b(videoUrl, Collections.<String>emptyList(), false);
                        if (cachedVideoUri != null) {
                            mediaInfo.a(cachedVideoUri);
                            ad3.a(true);
                        } else {
                            if (com.applovin.impl.sdk.y.a()) h.e(g, StringDecoder.decode(""));
                        }
                    } else if (mediaInfo.a() == com.applovin.impl.c.i_2.a.d) {
                        // A non-empty URL takes precedence: when both URL and HTML are set,
                        // videoHtml is ignored and the string returned by d(videoUrl) is used
                        // instead.
                        if (StringUtils.isValidString(videoUrl)) {
                            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + videoUrl + StringDecoder.decode(""));
                            String cachedVideo = d(videoUrl);
                            if (StringUtils.isValidString(cachedVideo)) {
                                if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
                                mediaInfo.a(a(cachedVideo, Collections.<String>emptyList(), ad3));
                                ad3.a(true);
                            } else {
                                if (com.applovin.impl.sdk.y.a()) h.e(g, StringDecoder.decode("") + videoUrl);
                            }
                        } else {
                            // Reached only when the URL is empty but videoHtml passed the earlier
                            // check, so the inline HTML is passed through a(...) with ad3.
                            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + videoHtml);

                            mediaInfo.a(a(videoHtml, Collections.<String>emptyList(), ad3));
                            ad3.a(true);
                        }
                    } else if (mediaInfo.a() == com.applovin.impl.c.i_2.a.c_3) {
                        if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
                    }
                } else {
                    if (com.applovin.impl.sdk.y.a()) h.e(g, StringDecoder.decode(""));
                }
            } else {
                if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
            }
        } else {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
        }
    }

    private void cacheImage() {

        // Same early exit on b() as cacheVideo.
        if (b()) return;

        if (ad3.bc()) {
            // aT() is only checked for null; the resource whose Uri is replaced comes from aU().
            if (ad3.aT() != null) {
                final com.applovin.impl.c.o_2 companionResource = ad3.aU();
                if (companionResource != null) {
                    Uri cachedImageUri = null;
                    Uri uri = companionResource.b();
                    if (uri != null) {
                        // If a(...) returns null, the companion keeps its original Uri.
                        cachedImageUri = a(uri.toString(), Collections.<String>emptyList(), false);
                        if (cachedImageUri != null) {
                            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + cachedImageUri);

                            companionResource.a(cachedImageUri);
                        } else {
                            if (com.applovin.impl.sdk.y.a()) h.e(g, StringDecoder.decode("") + companionResource);

                        }
                    }
                }
            }
        } else {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
        }
    }

    private void cacheHtml() {

        if (b()) return;

        final String htmlContent;
        // A non-null ba() is turned into HTML through a(ba, L()) and takes precedence over the
        // stored aZ(); otherwise aZ() is used as is.
        if (ad3.ba() != null) {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + ad3.ba() + StringDecoder.decode(""));

            htmlContent = a(ad3.ba().toString(), ad3.L());
        } else {
            htmlContent = ad3.aZ();
        }

        // Null or empty HTML leaves ad3's HTML unchanged.
        if (StringUtils.isValidString(htmlContent)) {
            // The result of a(html, L(), a_5) replaces the stored HTML, possibly after the step
            // below.
            String cachedHtml = a(htmlContent, ad3.L(), a_5);
            String processedHtml = cachedHtml;

            // Extra processing through f_3.ad() happens only when q() and
            // isOpenMeasurementEnabled() are both true.
            if (ad3.q() && ad3.isOpenMeasurementEnabled()) {
                processedHtml = f_3.ad().a(cachedHtml);
            }

            ad3.a(processedHtml);

            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + ad3.aZ() + StringDecoder.decode("") + ad3.getAdIdNumber());
        } else {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
        }
    }

    /**
     * Caches video/icon URIs, if any.
     */
    private void cacheMediaUris() {
        if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));

        // Only non-null results are written back, so a null result keeps the original URI, unlike
        // the callbacks in createUnsafeCharSet, which store null.
        Uri videoUri = a(a_5.aH(), StringDecoder.decode(""));
        if (videoUri != null) {
            a_5.c(videoUri);
        }
        Uri iconUri = a(a_5.aI(), StringDecoder.decode(""));
        if (iconUri != null) {
            a_5.d(iconUri);
        }

        if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + a_5.aH() + StringDecoder.decode("") + a_5.aI());
    }

    @Nullable
    public c createCompanionTask() {

        // Returns null at the first missing link (bc(), aT(), aU() or the companion's Uri), and
        // run() then simply adds no companion task.
        if (!ad3.bc()) {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
            return null;
        }

        if (ad3.aT() == null) return null;

        final com.applovin.impl.c.o_2 companionResource = ad3.aU();
        if (companionResource == null) return null;

        Uri uri = companionResource.b();
        if (uri == null) return null;

        if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + companionResource + StringDecoder.decode(""));

        // The callback writes back only a non-null Uri, so a failed task keeps the original.
        return a(uri.toString(), Collections.<String>emptyList(), false, new c.a() {
            @Override
            public void a(@Nullable Uri uri) {
                if (uri != null) {
                    if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + uri);

                    companionResource.a(uri);
                } else {
                    if (com.applovin.impl.sdk.y.a()) h.e(g, StringDecoder.decode("") + companionResource);

                }
            }
        });
    }

    /**
     * Creates a task that will perform video caching for this ad.
     */
    @Nullable
    private com.applovin.impl.sdk.e.a createVideoTask() {

        // Same checks and type dispatch as cacheVideo, but a task is returned instead. Null comes
        // back when a check fails, when d(videoUrl) gives an empty string, or for type c_3 and any
        // other type.
        if (!ad3.bb()) {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
            return null;
        }

        final com.applovin.impl.c.d videoFile = ad3.aV();
        if (videoFile == null) {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
            return null;
        }

        final com.applovin.impl.c.i_2 mediaInfo = videoFile.b();
        if (mediaInfo == null) {
            if (com.applovin.impl.sdk.y.a()) h.e(g, StringDecoder.decode(""));
            return null;
        }

        Uri videoUri = mediaInfo.b();
        String videoUrl = videoUri != null ? videoUri.toString() : "";
        final String videoHtml = mediaInfo.c();

        // If both video URL and HTML document are empty, fail video pre-cache operation
        if (!URLUtil.isValidUrl(videoUrl) && !StringUtils.isValidString(videoHtml)) {
            if (com.applovin.impl.sdk.y.a()) h.d(g, StringDecoder.decode(""));
            return null;
        }

        if (mediaInfo.a() == com.applovin.impl.c.i_2.a.b) {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + videoUrl + StringDecoder.decode(""));

            // Type b builds c directly with b_4 and f_3. The callback updates the media info and
            // calls ad3.a(true) only for a non-null Uri.
            return new c(videoUrl, ad3, Collections.<String>emptyList(), false, b_4, f_3, new c.a() {
                @Override
                public void a(@Nullable Uri uri) {
                    if (uri != null) {
                        mediaInfo.a(uri);
                        ad3.a(true);
                    } else {
                        if (com.applovin.impl.sdk.y.a()) h.e(g, StringDecoder.decode(""));
                    }
                }
            });
        } else if (mediaInfo.a() == com.applovin.impl.c.i_2.a.d) {
            if (StringUtils.isValidString(videoUrl)) {
                if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + videoUrl + StringDecoder.decode(""));

                // d(videoUrl) runs here, while the task is being built, not later when the group
                // runs; an empty result yields no task.
                String cachedVideo = d(videoUrl);
                if (StringUtils.isValidString(cachedVideo)) {
                    if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
                    return a(cachedVideo, Collections.<String>emptyList(), new f.a() {
                        @Override
                        public void a(String processedHtml) {
                            mediaInfo.a(processedHtml);
                            ad3.a(true);
                        }
                    });
                } else {
                    if (com.applovin.impl.sdk.y.a()) h.e(g, StringDecoder.decode("") + videoUrl);
                }
            } else {
                if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + videoHtml);

                // Inline-HTML path: the returned task hands its processed string to mediaInfo and
                // calls ad3.a(true).
                return a(videoHtml, Collections.<String>emptyList(), new f.a() {
                    @Override
                    public void a(String processedHtml) {
                        mediaInfo.a(processedHtml);
                        ad3.a(true);
                    }
                });
            }
        } else if (mediaInfo.a() == com.applovin.impl.c.i_2.a.c_3) {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
        }

        return null;
    }

    /**
     * Creates a task that processes the ad's HTML content, if any.
     */
    @Nullable
    public b createIconTask() {
        // Builds the task for the HTML in aZ(). TextUtils.isEmpty covers both null and empty, and
        // either case returns null. Unlike cacheHtml, ba() is never consulted.
        if (TextUtils.isEmpty(ad3.aZ())) {
            if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode(""));
            return null;
        }

        return a(ad3.aZ(), ad3.L(), new f.a() {
            @Override
            public void a(String value) {
                String processedValue = value;
                // Same optional f_3.ad() step as cacheHtml, applied inside the callback before the
                // result replaces aZ().
                if (ad3.q() && ad3.isOpenMeasurementEnabled()) {
                    processedValue = f_3.ad().a(value);
                }

                ad3.a(processedValue);

                if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + ad3.aZ() + StringDecoder.decode("") + ad3.getAdIdNumber());
            }
        });
    }

    /**
     * Both overrides call into ad3.g() (e() here, c() in k()) before the superclass's own method.
     * run() calls k() exactly once on every path, either between groups or after all work.
     */
    @Override
    public void j() {
        ad3.g().e();

        super.j();
    }

    @Override
    public void k() {
        ad3.g().c();

        super.k();
    }

    @Override
    public void run() {
        // The superclass's run() completes before any media work starts.
        super.run();

        // When ad3.f() is true, the work is split into two groups with k() between them; when
        // false, everything runs in one pass followed by k().
        boolean shouldCacheToDisk = ad3.f();
        if (com.applovin.impl.sdk.y.a()) {
            h.b(g, new StringBuilder().append(StringDecoder.decode("")).append(shouldCacheToDisk ? StringDecoder.decode("") : "").append(StringDecoder.decode("")).append(a_5.getAdIdNumber()).append(StringDecoder.decode("")).toString());
        }

        if (shouldCacheToDisk) {

            if (f_3.a(com.applovin.impl.sdk.c.b.bH)) {

                final List<com.applovin.impl.sdk.e.a> primaryTasks = new ArrayList<com.applovin.impl.sdk.e.a>();
                // On this path h()'s tasks come before the media URI tasks; the single-pass task
                // path below adds them in the opposite order.
                primaryTasks.addAll(h());
                primaryTasks.addAll(createUnsafeCharSet());

                a(primaryTasks);

                // When m() is true, k() follows only the primary group, and the video, HTML and
                // companion tasks all go into the secondary group.
                if (ad3.m()) {
                    k();

                    final List<com.applovin.impl.sdk.e.a> secondaryTasks = new ArrayList<com.applovin.impl.sdk.e.a>();

                    final com.applovin.impl.sdk.e.a videoTask = createVideoTask();
                    if (videoTask != null) {
                        secondaryTasks.add(videoTask);
                    }

                    final com.applovin.impl.sdk.e.a iconTask = createIconTask();
                    if (iconTask != null) {
                        secondaryTasks.add(iconTask);
                    }

                    final c companionTask = createCompanionTask();
                    if (companionTask != null) {
                        secondaryTasks.add(companionTask);
                    }

                    a(secondaryTasks);
                } else {

                    final List<com.applovin.impl.sdk.e.a> firstRequiredTasks = new ArrayList<>();
                    final List<com.applovin.impl.sdk.e.a> secondRequiredTasks = new ArrayList<>();

                    // When l() equals b.a, video and HTML go in the first group and the companion
                    // comes after k(); any other value swaps the two.
                    if (ad3.l() == com.applovin.impl.c.a.b.a) {
                        final com.applovin.impl.sdk.e.a videoTask = createVideoTask();
                        if (videoTask != null) {
                            firstRequiredTasks.add(videoTask);
                        }

                        final com.applovin.impl.sdk.e.a iconTask = createIconTask();
                        if (iconTask != null) {
                            firstRequiredTasks.add(iconTask);
                        }

                        a(firstRequiredTasks);
                        k();

                        final c imageTask = createCompanionTask();
                        if (imageTask != null) {
                            secondRequiredTasks.add(imageTask);
                        }

                        a(secondRequiredTasks);
                    } else {
                        final c companionTask = createCompanionTask();
                        if (companionTask != null) {
                            firstRequiredTasks.add(companionTask);
                        }
                        a(firstRequiredTasks);
                        k();

                        final com.applovin.impl.sdk.e.a videoTask = createVideoTask();
                        if (videoTask != null) {
                            secondRequiredTasks.add(videoTask);
                        }

                        final com.applovin.impl.sdk.e.a iconTask = createIconTask();
                        if (iconTask != null) {
                            secondRequiredTasks.add(iconTask);
                        }
                        a(secondRequiredTasks);
                    }
                }
            } else {
                // Inline path: i() and the media URIs first, then the same split as above. k() is
                // placed by m(): before all resources when true, between the two halves when
                // false.
                i();
                cacheMediaUris();

                if (ad3.m()) {
                    k();
                }

                if (ad3.l() == com.applovin.impl.c.a.b.a) {
                    cacheVideo();
                    cacheHtml();
                } else {
                    cacheImage();
                }

                if (!ad3.m()) {
                    k();
                }

                // The second half runs whatever the first half skipped, so across both halves each
                // of cacheVideo, cacheHtml and cacheImage runs exactly once.
                if (ad3.l() == com.applovin.impl.c.a.b.a) {
                    cacheImage();
                } else {
                    cacheVideo();
                    cacheHtml();
                }
            }

        } else {

            // Not split: one group holds every task, and k() runs only after that group.
            if (f_3.a(com.applovin.impl.sdk.c.b.bH)) {

                final List<com.applovin.impl.sdk.e.a> primaryTasks = new ArrayList<com.applovin.impl.sdk.e.a>();
                primaryTasks.addAll(createUnsafeCharSet());
                primaryTasks.addAll(h());

                final com.applovin.impl.sdk.e.a videoTask = createVideoTask();
                if (videoTask != null) {
                    primaryTasks.add(videoTask);
                }

                final com.applovin.impl.sdk.e.a companionTask = createCompanionTask();
                if (companionTask != null) {
                    primaryTasks.add(companionTask);
                }

                final com.applovin.impl.sdk.e.a iconTask = createIconTask();
                if (iconTask != null) {
                    primaryTasks.add(iconTask);
                }

                a(primaryTasks);

                k();

            } else {
                // Inline single pass, in the order video, image, HTML, followed by k().
                i();
                cacheMediaUris();

                cacheVideo();
                cacheImage();
                cacheHtml();

                k();
            }
        }

        if (com.applovin.impl.sdk.y.a()) h.b(g, StringDecoder.decode("") + ad3.getAdIdNumber());

        // Measures from ad creation to the end of all paths. For example, created at 1,000 ms and
        // reaching here at 1,350 ms gives 350 ms.
        long adFetchLatencyMillis = System.currentTimeMillis() - ad3.getCreatedAtMillis();
        // Both d.a calls receive ad3 and f_3 before a(ad3), ad3.b() and a() run, in that order.
        com.applovin.impl.sdk.d.d.a(ad3, f_3);
        com.applovin.impl.sdk.d.d.a(adFetchLatencyMillis, ad3, f_3);
        a(ad3);

        ad3.b();

        a();
    }
}
