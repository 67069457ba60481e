/*
 * Rewrites an ad's HTML so that remote resources point to cached copies. cacheResources scans the
 * HTML for each resource URL prefix, extends each match to the next delimiter, and builds one
 * caching task per full URL. It then runs all the tasks on the executor and waits for them. Each
 * task's callback swaps the URL in the shared buffer for the cached URI while holding the lock.
 * The callback receives either the rewritten HTML or the original HTML; the error flag is set when
 * a required resource failed. The cancelled flag is checked between steps and limits the error
 * callback to one call.
 */
package com.applovin.impl.sdk.task;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.e.c;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import text.StringDecoder;

public class ResourceCacheTask extends CancellableTask
{
    public final String html;
    public final com.applovin.impl.sdk.ad.e ad;
    public final com.applovin.impl.sdk.d.e cacheManager;
    public final ExecutorService executor;
    public final Callback2 callback;
    public final List<String> resourceUrls;
    public final Object lock;

    /**
     * Starts as a copy of html; cache callbacks change it and the final read happens while holding
     * lock.
     */
    public StringBuffer result;
    @Nullable
    public List<c> cacheTasks;

    public interface Callback2
    {
        void onComplete(String result, boolean error);
    }

    public ResourceCacheTask( String html, com.applovin.impl.sdk.ad.e ad, List<String> resourceUrls, com.applovin.impl.sdk.d.e cacheManager, ExecutorService executor, o_2 sdk, Callback2 callback )
    {
        super( StringDecoder.decode( "" ), sdk );
        this.html = html;
        this.ad = ad;
        this.resourceUrls = resourceUrls;
        this.cacheManager = cacheManager;
        this.executor = executor;
        this.callback = callback;
        this.result = new StringBuffer( html );
        this.lock = new Object();
    }

    public static Object getLock( ResourceCacheTask task )
    {
        return task.lock;
    }

    public static StringBuffer getResult( ResourceCacheTask task )
    {
        return task.result;
    }

    public static com.applovin.impl.sdk.ad.e getAd( ResourceCacheTask task )
    {
        return task.ad;
    }

    public static com.applovin.impl.sdk.d.e getCacheManager( ResourceCacheTask task )
    {
        return task.cacheManager;
    }

    public static Callback2 getCallback( ResourceCacheTask task )
    {
        return task.callback;
    }

    public static String getHtml( ResourceCacheTask task )
    {
        return task.html;
    }

    private void notifyCallback( @Nullable String html )
    {
        // Once cancelled, whether by setCancelled or by a failed required resource, no success
        // callback is sent, so the error callback is never followed by a success.
        if ( cancelled.get() ) return;

        if ( callback != null )
        {
            callback.onComplete( html, false );
        }
    }

    @Override
    public Boolean call() throws Exception
    {
        return cacheResources();
    }

    public Boolean cacheResources() throws Exception
    {
        if ( cancelled.get() ) return false;
        // Null or empty HTML is handed back unchanged and the task returns false.
        if ( TextUtils.isEmpty( html ) )
        {
            notifyCallback( html );
            return false;
        }
        // When setting bC is off, caching is skipped and the original HTML is returned.
        if ( !sdk.a( com.applovin.impl.sdk.c.b.bC ).booleanValue() )
        {
            if ( com.applovin.impl.sdk.y.a() )
            {
                logger.b( tag, StringDecoder.decode( "" ) );
            }
            notifyCallback( html );
            return false;
        }

        this.cacheTasks = createCacheTasks();
        // A null list means either cancellation during the scan, which ends here with no callback,
        // or a URL with no closing delimiter, which falls through and returns the original HTML.
        if ( cancelled.get() ) return false;

        if ( this.cacheTasks == null || this.cacheTasks.isEmpty() )
        {
            notifyCallback( html );
            return false;
        }

        if ( com.applovin.impl.sdk.y.a() )
        {
            logger.b( tag, StringDecoder.decode( "" ) + cacheTasks.size() + StringDecoder.decode( "" ) );
        }

        // invokeAll blocks until every caching task has finished, so all replacements are in the
        // buffer before it is read below.
        executor.invokeAll( cacheTasks );

        synchronized ( lock )
        {
            notifyCallback( result.toString() );
        }
        return true;
    }

    private List<c> createCacheTasks()
    {
        final List<c> tasks = new ArrayList<>();
        final Collection<Character> delimiters = getDelimiters();

        for ( final String resourceUrl : resourceUrls )
        {
            // Each search resumes at the end of the previous match, so every occurrence of a
            // prefix, duplicates included, produces its own task.
            for ( int fromIndex = 0; fromIndex < html.length(); )
            {
                if ( cancelled.get() ) return null;

                final int resourceUrlRangeStart = html.indexOf( resourceUrl, fromIndex );
                if ( resourceUrlRangeStart == -1 )
                {
                    break;
                }

                final int htmlLength = html.length();
                int endOfResourceUrl = resourceUrlRangeStart;

                for ( ; endOfResourceUrl < htmlLength && ( !delimiters.contains( html.charAt( endOfResourceUrl ) ) ); endOfResourceUrl++ )
                {
                }

                // A match that starts on a delimiter, or never reaches one before the end of the
                // HTML, aborts the whole scan and discards any tasks already built.
                if ( endOfResourceUrl <= resourceUrlRangeStart || endOfResourceUrl == htmlLength )
                {
                    if ( com.applovin.impl.sdk.y.a() )
                    {
                        logger.e( tag, StringDecoder.decode( "" ) );
                    }
                    return null;
                }

                // The next search starts at the delimiter, which is past the match start, so the
                // loop always makes progress.
                fromIndex = endOfResourceUrl;

                final String pathPartOfResourceUrl = html.substring( resourceUrlRangeStart + resourceUrl.length(), endOfResourceUrl );
                // A prefix followed directly by a delimiter gives an empty path; it is only logged
                // and no task is made.
                if ( StringUtils.isValidString( pathPartOfResourceUrl ) )
                {
                    // When ad.aR() holds and the full URL equals ad.d(), that URL is skipped and
                    // left uncached.
                    if ( this.ad.aR() && ( this.ad.d() ).equals( resourceUrl + pathPartOfResourceUrl ) )
                    {
                        if ( com.applovin.impl.sdk.y.a() )
                        {
                            logger.b( tag, StringDecoder.decode( "" ) + pathPartOfResourceUrl + StringDecoder.decode( "" ) );
                        }
                        continue;
                    }

                    final String urlToCache = resourceUrl + pathPartOfResourceUrl;
                    tasks.add( new c( urlToCache, this.ad, Arrays.asList( resourceUrl ), true, cacheManager, this.sdk,
                            new c.a()
                            {
                                @Override
                                public void a( @Nullable Uri uri )
                                {
                                    if ( uri != null )
                                    {
                                        synchronized ( lock )
                                        {
                                            // Only the first occurrence still in the buffer is
                                            // replaced on each successful callback, under the same
                                            // lock as the final read.
                                            final int idx = result.indexOf( urlToCache );
                                            result.replace( idx, idx + urlToCache.length(), uri.toString() );
                                        }
                                        // After a successful cache the URI is recorded on the ad
                                        // and cacheManager.b() is called; a failure calls
                                        // cacheManager.c() instead.
                                        ad.b( uri );
                                        cacheManager.b();
                                    }
                                    else
                                    {
                                        // A failure ends the task only when the URL is listed in
                                        // ad.K(); getAndSet ensures that only the first such
                                        // failure sends the original HTML with error true, even
                                        // when several fail at once.
                                        if ( ad.K().contains( resourceUrl + pathPartOfResourceUrl ) && !cancelled.getAndSet( true ) )
                                        {
                                            if ( callback != null )
                                            {
                                                callback.onComplete( html, true );
                                            }
                                        }
                                        cacheManager.c();
                                    }
                                }
                            }
                    ) );
                }
                else
                {
                    if ( com.applovin.impl.sdk.y.a() )
                    {
                        logger.b( tag, StringDecoder.decode( "" ) + pathPartOfResourceUrl );
                    }
                }
            }
        }

        return tasks;
    }

    private Collection<Character> getDelimiters()
    {
        final HashSet<Character> delimiters = new HashSet<>();
        // The delimiters are the characters of setting bB plus a double quote, which is always
        // added, so a quoted attribute value ends at its closing quote even when the setting is
        // empty.
        for ( char c : sdk.a( com.applovin.impl.sdk.c.b.bB ).toCharArray() ) delimiters.add( c );
        delimiters.add( '\"' );
        return delimiters;
    }
}
