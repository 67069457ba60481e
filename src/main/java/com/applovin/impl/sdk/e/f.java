/*
 * Base for an ad-loading task that caches an ad's remote resources as local file Uris before
 * reporting the ad to a load listener. The ad object a_5 is updated in place as resources are
 * cached. Helpers either resolve a URL synchronously through k or wrap it in c or b task objects
 * whose callbacks send failures to j(). The HTML rewriter scans markup for given prefixes, caches
 * each referenced resource and swaps the URL for the local Uri. j() reports failure and k()
 * reports success, each clearing the listener after use; c() or a() shuts down the per-ad
 * executors.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.u;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.y;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import static com.applovin.impl.sdk.utils.StringUtils.isValidString;
import static text.StringDecoder.decode;

public abstract class f
        extends d
        implements com.applovin.impl.mediation.h_2.a {
    /**
     * Ad whose resources are cached; the constructor rejects null, so every method can use it
     * without a null check.
     */
    public final com.applovin.impl.sdk.ad.e a_5;
    public final u k;
    /**
     * Characters that end a URL match during HTML scanning; built once by l() in the constructor.
     */
    public final Collection<Character> l;
    public final com.applovin.impl.sdk.d.e b_4;
    /**
     * Load listener; set to null after the first success or failure notice, so each path fires it
     * at most once.
     */
    public AppLovinAdLoadListener j;
    /**
     * Suffix used to name both executors: the ad's Q() value if it is a valid string, otherwise a
     * random UUID.
     */
    public String i_3;
    /**
     * Executor for task lists submitted by a(List); stays null when setting bH is off and is
     * nulled again on shutdown.
     */
    public ExecutorService c_4;
    /**
     * Executor handed to b tasks created by a(String, List, a); same null rules as c_4.
     */
    public ExecutorService d_3;
    /**
     * Cancellation flag set by c() and by the HTML rewriter when a blocked host fails to cache;
     * read through b().
     */
    public boolean m;
    /**
     * Tasks last submitted through a(List), kept so c() can pass true to each one's a(boolean).
     */
    public List<com.applovin.impl.sdk.e.a> e;

    public f(String name, com.applovin.impl.sdk.ad.e adMetadata, o_2 appSdk, AppLovinAdLoadListener adLoadListener) {
        super(name, appSdk);
        if (adMetadata == null) {
            throw new IllegalArgumentException(decode(""));
        }

        a_5 = adMetadata;
        this.j = adLoadListener;
        k = appSdk.S();
        l = l();
        b_4 = new com.applovin.impl.sdk.d.e();

        // When setting bH is off, i_3, c_4 and d_3 all stay null.
        if (appSdk.a(com.applovin.impl.sdk.c.b.bH)) {
            i_3 = isValidString(adMetadata.Q()) ? adMetadata.Q() : UUID.randomUUID().toString();
            c_4 = appSdk.G().a(decode("") + i_3, appSdk.a(com.applovin.impl.sdk.c.b.bI));
            d_3 = appSdk.G().a(decode("") + i_3, appSdk.a(com.applovin.impl.sdk.c.b.bJ));
        }
    }

    /**
     * Adds the double quote after the characters from setting bB, so a quoted attribute value
     * always ends at its closing quote even if the setting omits it.
     */
    private Collection<Character> l() {
        final Collection<Character> charSet = new HashSet<>();

        final char[] chars = f_3.a(com.applovin.impl.sdk.c.b.bB).toCharArray();
        for (char aChar : chars) {
            charSet.add(aChar);
        }
        charSet.add('\"');

        return charSet;
    }

    public boolean b() {
        return m;
    }

    /**
     * Sets m first so a running HTML scan stops at its next check. Nulling the executors makes a
     * repeat call a no-op for them; shutdown lets running work finish rather than interrupting it.
     */
    public void c() {
        m = true;

        if (e != null && !e.isEmpty()) {
            for (com.applovin.impl.sdk.e.a task : e) {
                task.a(true);
            }
        }

        if (c_4 != null) {
            c_4.shutdown();
            c_4 = null;
        }

        if (d_3 != null) {
            d_3.shutdown();
            d_3 = null;
        }
    }

    /**
     * Returns null for an empty URL. The result is read right after the request call, so it is
     * non-null only if the success callback has already stored a response by then; its length is
     * passed to b_4.a.
     */
    public String d(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        final com.applovin.impl.sdk.network.c request = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(f_3)
                .a(url)
                .b(decode("")))
                .a((Object) "")
                .a(0)
                .a();

        // AtomicReference lets the anonymous callback hand the response back to this method.
        final AtomicReference<String> result = new AtomicReference<>(null);
        f_3.I().a(request, new com.applovin.impl.sdk.network.b.a(), new com.applovin.impl.sdk.network.b.d<String>() {

            @Override
            public void a(String response, int responseCode) {
                result.set(response);
            }

            @Override
            public void a(int responseCode, String response, String desc) {
                if (y.a()) {
                    h.e(g, decode("") + url + decode(""));
                }
            }
        });

        final String stringResult = result.get();
        if (stringResult != null) {
            b_4.a((long) stringResult.length());
        }
        return stringResult;
    }

    /**
     * Builds one c task each for the aJ() and aK() Uris when present; tasks are returned
     * unstarted, and each callback writes its Uri back through e(uri) or f(uri).
     */
    public List<com.applovin.impl.sdk.e.a> h() {
        if (y.a()) {
            h.b(g, decode(""));
        }

        final List<com.applovin.impl.sdk.e.a> taskList = new ArrayList<>();
        if (a_5.aJ() != null) {
            final com.applovin.impl.sdk.e.a cachingTask = a(a_5.aJ().toString(), new c.a() {
                @Override
                public void a(@Nullable Uri uri) {
                    a_5.e(uri);
                    if (y.a()) {
                        h.b(g, decode("") + uri);
                    }
                }
            });
            taskList.add(cachingTask);
        }

        if (a_5.aK() != null) {
            final com.applovin.impl.sdk.e.a cachingTask = a(a_5.aK().toString(), new c.a() {
                @Override
                public void a(@Nullable Uri uri) {
                    a_5.f(uri);
                    if (y.a()) {
                        h.b(g, decode("") + uri);
                    }
                }
            });
            taskList.add(cachingTask);
        }

        return taskList;
    }

    /**
     * Uses the ad's L() headers with caching allowed; returns null for an empty URL.
     */
    @Nullable
    public c b(String url, c.a listener) {
        return a(url, a_5.L(), true, listener);
    }

    /**
     * Unlike the four-argument variant, this task's listener is given the result directly and no
     * null result triggers j().
     */
    public c a(String url, c.a listener) {
        return new c(url, a_5, b_4, f_3, listener);
    }

    /**
     * Synchronous counterpart of h(): a Uri is overwritten only when caching returned one, so a
     * failed resource keeps its remote Uri.
     */
    public void i() {
        if (y.a()) {
            h.b(g, decode(""));
        }

        final Uri video = a(a_5.aJ(), decode(""));
        if (video != null) {
            a_5.e(video);
        }

        final Uri endCard = a(a_5.aK(), decode(""));
        if (endCard != null) {
            a_5.f(endCard);
        }

        if (y.a()) {
            h.b(g, decode("") + a_5.aJ() + decode("") + a_5.aK());
        }
    }

    /**
     * Sends failure code -202 once, then calls c() even if the listener was already cleared, so
     * executors are always shut down.
     */
    public void j() {
        if (j != null) {
            j.failedToReceiveAd(-202);
            j = null;
        }
        c();
    }

    public void k() {
        if (y.a()) {
            h.b(g, decode("") + a_5);
        }

        // The null check runs on the UI thread, so a j() that clears the listener before this
        // runnable executes suppresses the success notice.
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            public void run() {
                if (j != null) {
                    j.adReceived(a_5);
                    j = null;
                }
            }
        });
    }

    /**
     * Only when a_5.P() holds does this object register itself with f_3.ao(); a() and
     * a(com.applovin.impl.mediation.a.a) unregister it.
     */
    @Override
    public void run() {
        if (a_5.P()) {
            if (y.a()) {
                h.b(g, decode(""));
            }

            f_3.ao()
                    .a(this);
        }
    }

    /**
     * Cancels this task when the incoming ad's j() matches a_5.Q(), ignoring case, and unregisters
     * after the first callback whether or not it matched.
     */
    @Override
    public void a(com.applovin.impl.mediation.a.a ad) {
        if (ad.j().equalsIgnoreCase(a_5.Q())) {
            if (y.a()) {
                h.e(g, decode(""));
            }
            c();
        }
        f_3.ao()
                .b(this);
    }

    /**
     * Delegates to a(String, List, boolean), which may fail the whole load through j(); c(String)
     * instead uses the variant that never does.
     */
    public Uri b(String url) {
        return a(url, a_5.L(), true);
    }

    /**
     * Quiet variant: any Throwable is caught and logged and null is returned, and j() is never
     * called.
     */
    public Uri b(String url, List<String> customHeaders, boolean cacheAllowed) {
        try {
            String str = k.a(f(), url, a_5.O(), customHeaders, cacheAllowed, b_4);
            if (isValidString(str)) {
                File resourceFile = k.a(str, f());
                if (resourceFile != null) {
                    Uri uri = Uri.fromFile(resourceFile);
                    if (uri != null) {
                        return uri;
                    } else if (y.a()) {
                        h.e(g, decode(""));
                    }
                } else if (y.a()) {
                    h.e(g, decode("") + str);
                }
            }
        } catch (Throwable th) {
            if (y.a()) {
                h.b(g, decode("") + url, th);
            }
        }
        return null;
    }

    /**
     * Cleanup that unregisters and shuts down both executors without setting m, unlike c().
     */
    public void a() {
        f_3.ao()
                .b(this);

        if (c_4 != null) {
            c_4.shutdown();
            c_4 = null;
        }

        if (d_3 != null) {
            d_3.shutdown();
            d_3 = null;
        }
    }

    public Uri c(String url) {
        return b(url, a_5.L(), true);
    }

    /**
     * Stores the list before submitting so c() can cancel these tasks later; c_4 is null here if
     * bH was off or an executor shutdown already ran.
     */
    public List<Future<Boolean>> a(List<com.applovin.impl.sdk.e.a> tasks) {
        this.e = tasks;
        return f_3.G().a(tasks, c_4);
    }

    /**
     * An invalid URL returns null with no side effects; other failures also return null, but only
     * a missing cache key from k.a fails the load.
     */
    public Uri a(String url, List<String> customHeaders, boolean cacheAllowed) {
        if (isValidString(url)) {
            if (y.a()) {
                h.b(g, decode("") + url + decode(""));
            }

            final String str = k.a(f(), url, a_5.O(), customHeaders, cacheAllowed, b_4);
            if (isValidString(str)) {
                File cachedFile = k.a(str, f());
                if (cachedFile != null) {
                    Uri fromFile = Uri.fromFile(cachedFile);
                    if (fromFile != null) {
                        if (y.a()) {
                            h.b(g, decode("") + a_5.getAdIdNumber() + decode("") + str);
                        }
                        return fromFile;
                    }
                    if (y.a()) {
                        h.e(g, decode("") + cachedFile);
                    }
                } else if (y.a()) {
                    h.e(g, decode("") + url + decode(""));
                }
            } else {
                if (y.a()) {
                    h.e(g, decode(""));
                }
                // Without a valid cache key nothing can be cached, so the whole load is failed
                // here.
                j();
            }
        }
        return null;
    }

    /**
     * Null or empty input returns null; otherwise delegates to c(String), so caching errors return
     * null instead of failing the load.
     */
    public Uri a(Uri uri, String uriType) {
        if (uri == null) {
            if (y.a()) {
                h.b(g, decode("") + uriType + decode(""));
            }
            return null;
        }

        final String uriStr = uri.toString();
        if (TextUtils.isEmpty(uriStr)) {
            if (y.a()) {
                h.b(g, decode("") + uriType + decode(""));
            }
            return null;
        }

        if (y.a()) {
            h.b(g, decode("") + uriType + decode(""));
        }
        return c(uriStr);
    }

    /**
     * Returns null for an empty URL; otherwise the returned task's callback is wrapped as
     * described below.
     */
    @Nullable
    public c a(final String url, List<String> customHeaders, boolean cacheAllowed, final c.a listener) {
        if (TextUtils.isEmpty(url)) {
            if (y.a()) {
                h.b(g, decode(""));
            }
            return null;
        }

        if (y.a()) {
            h.b(g, decode("") + url + decode(""));
        }

        return new c(url, a_5, customHeaders, cacheAllowed, b_4, f_3, new c.a() {
            @Override
            public void a(@Nullable Uri uri) {
                // A non-null Uri reaches the caller's listener; a null one fails the whole load
                // through j() and the caller's listener is never called.
                if (uri != null) {
                    if (y.a()) {
                        h.b(g, decode("") + a_5.getAdIdNumber() + decode("") + uri);
                    }
                    listener.a(uri);
                } else {
                    if (y.a()) {
                        h.e(g, decode(""));
                    }
                    j();
                }
            }
        });
    }

    /**
     * Returns null for an invalid URL, an unparsable Uri or any thrown error.
     */
    public String a(String url, List<String> customHeaders) {
        if (isValidString(url)) {
            final Uri uri = Uri.parse(url);
            if (uri == null) {
                if (y.a()) {
                    h.b(g, decode(""));
                }
                return null;
            }

            final String cacheKey = w.a(uri, a_5.O(), f_3);
            InputStream inputStream = null;
            try {
                final File resourceCache = k.a(cacheKey, f());

                // A file already present is read back with k.a without touching the network;
                // otherwise the URL is streamed into the file and then read the same way.
                if (resourceCache != null && resourceCache.exists()) {
                    return k.a(resourceCache);
                } else {
                    try {
                        inputStream = k.a(url, customHeaders, true, b_4);
                        if (inputStream != null) {
                            k.b(inputStream, resourceCache);
                        }
                    } finally {
                        // Runs even when the download throws, so the stream is always passed to
                        // w.a.
                        w.a(inputStream, f_3);
                    }
                    return k.a(resourceCache);
                }

            } catch (Throwable th) {
                if (y.a()) {
                    h.b(g, decode("") + url + decode(""), th);
                }
            }
        }

        return null;
    }

    public void a(AppLovinAdBase ad) {
        com.applovin.impl.sdk.d.d.a(b_4, ad, f_3);
    }

    /**
     * The original html, not a partly rewritten copy, is returned when setting bC is off, when m
     * is set mid-scan, when a match has no stop character, or when caching is cancelled because
     * the ad was shown.
     */
    public String a(String html, List<String> prefixesToCache, com.applovin.impl.sdk.ad.e ad) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }

        if (!f_3.a(com.applovin.impl.sdk.c.b.bC)) {
            if (y.a()) {
                h.b(g, decode(""));
            }
            return html;
        }

        StringBuilder htmlBuilder = new StringBuilder(html);

        final boolean isHtmlCachingCancelled = ad.shouldCancelHtmlCachingIfShown();
        final boolean isOpenMeasurementEnabled = ad.aR();
        final List<String> hostsToBlockApiLoads = ad.K();

        for (String prefix : prefixesToCache) {
            int prefixStartIdx = 0;
            int suffixEndIdx = 0;
            while (prefixStartIdx < htmlBuilder.length()) {
                if (b()) return html;

                // Each search resumes at the end of the previous match, so one prefix can match
                // many times.
                prefixStartIdx = htmlBuilder.indexOf(prefix, suffixEndIdx);
                if (prefixStartIdx == -1) {
                    break;
                }

                // Find the match
                // To be specific, keep iterating over the string until you stumble upon an unsafe char.
                suffixEndIdx = prefixStartIdx;
                final int length = htmlBuilder.length();
                while (suffixEndIdx < length && !l.contains(htmlBuilder.charAt(suffixEndIdx))) {
                    suffixEndIdx++;
                }

                // check if match was found
                if (suffixEndIdx <= prefixStartIdx || suffixEndIdx == length) {
                    // Reached when the match runs to the end of the text with no stop character,
                    // or when the character at the match start is itself a stop character.
                    if (y.a()) {
                        h.e(g, decode(""));
                    }
                    return html;
                }

                final String suffix = htmlBuilder.substring(prefixStartIdx + prefix.length(), suffixEndIdx);
                if (!isValidString(suffix)) {
                    if (y.a()) {
                        h.b(g, decode("") + suffix);
                    }
                } else {
                    // Checked per match, so caching stops as soon as a shown ad asks for
                    // cancellation; b_4.a() is called before giving up.
                    if ((isHtmlCachingCancelled && ad.hasShown())) {
                        if (y.a()) {
                            h.b(g, decode(""));
                        }
                        b_4.a();
                        return html;
                    }

                    // The resource whose full URL equals ad.d() is left untouched when open
                    // measurement is on.
                    if (isOpenMeasurementEnabled && ad.d().equals(prefix + suffix)) {
                        if (y.a()) {
                            h.b(g, decode("") + suffix + decode(""));
                        }
                    } else {
                        // On success the matched span becomes the local Uri, ad.b records it and
                        // b_4.b() is called; on failure b_4.c() is called.
                        final Uri cachedUri = a(prefix, suffix);

                        if (cachedUri != null) {
                            htmlBuilder.replace(prefixStartIdx, suffixEndIdx, cachedUri.toString());
                            ad.b(cachedUri);
                            b_4.b();
                        } else {
                            // A failed URL listed in K() fails the load and sets m, so the next
                            // pass through the scan loop returns the original html.
                            if (hostsToBlockApiLoads.contains(prefix + suffix)) {
                                j();
                                m = true;
                            }
                            b_4.c();
                        }
                    }
                }
            }
        }
        return htmlBuilder.toString();
    }

    /**
     * Example: a cache key of ad7 and a sanitized suffix of img.png give the file name ad7img.png;
     * with no valid key the sanitized suffix alone is used.
     */
    private Uri a(String baseUrl, String suffix) {
        final String sanitizedSuffix = suffix.replace(decode(""), decode(""));
        final String cacheKey = a_5.O();
        final String filename = isValidString(cacheKey) ? cacheKey + sanitizedSuffix : sanitizedSuffix;

        final File file = k.a(filename, o_2.au());
        if (file == null) {
            return null;
        }

        // The file's existence decides between reusing it and downloading; returns null when k.a
        // gives no file or the download reports false.
        if (file.exists()) { // try to load from disk cache
            b_4.b(file.length()); // update stats
            return Uri.parse(decode("") + file.getAbsolutePath());
        } else { // try to cache from network
            final String url = baseUrl + suffix;
            // The base URL is passed as the custom cache identifier, alongside the full URL.
            final List<String> customCacheIdentifiers = Arrays.asList(baseUrl);
            if (k.a(file, url, customCacheIdentifiers, b_4)) {
                return Uri.parse(decode("") + file.getAbsolutePath());
            }
        }

        return null; // failed to cache file
    }

    /**
     * Callback for a(String, List, a), given the result of a b task.
     */
    public interface a {
        void a(String result);
    }

    /**
     * The b task runs with d_3; an invalidated result fails the whole load through j(), otherwise
     * the result reaches the callback only if one was given.
     */
    public b a(String url, List<String> customCacheIdentifiers, final a callback) {
        return new b(url, a_5, customCacheIdentifiers, b_4, d_3, f_3, new b.a() {
            @Override
            public void a(String result, boolean isInvalidated) {
                if (isInvalidated) {
                    j();
                } else if (callback != null) {
                    callback.a(result);
                }
            }
        });
    }
}
