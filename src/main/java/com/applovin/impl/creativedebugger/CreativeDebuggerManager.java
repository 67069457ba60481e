/*
 * Keeps a short history of recently shown ads, shows a small floating button over the current
 * activity after a tap gesture, and launches a debugger activity that is given a snapshot of that
 * history. recordAd fills a bounded, newest-first list under a lock. openDebugger copies that list
 * into storage, registers an activity lifecycle callback once, and starts the activity. The
 * callbacks e() and f() count alternating events and, after two full pairs, post showOverlay to
 * the UI thread; the button removes itself after five seconds. A static flag and a static weak
 * reference to the debugger activity are shared by all instances and block duplicate launches,
 * while buildShareText and shareAd turn an ad and device details into a text report sent by
 * intent.
 */
package com.applovin.impl.creativedebugger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.applovin.creative.MaxCreativeDebuggerActivity;
import com.applovin.impl.a.a.a.a;
import com.applovin.impl.a.a.b.a.b;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.f;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.h_2;
import com.applovin.impl.sdk.utils.k_2;
import com.applovin.impl.sdk.utils.p;
import com.applovin.impl.sdk.utils.t;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;

import text.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Receives the e() and f() callbacks through k_2.a; startHelper passes this object to the k_2 it
 * creates.
 */
public class CreativeDebuggerManager
        implements k_2.a
{
    /**
     * Claimed by compareAndSet in openDebugger before the launch and cleared once a debugger
     * activity is created, so a second openDebugger between launch and creation is refused. It is
     * static, so every manager shares it.
     */
    public static final AtomicBoolean debuggerActive = new AtomicBoolean();
    /**
     * Cap on recentAds: recordAd drops the oldest entry whenever an insert pushes the size past
     * this, so the list never holds more than ten.
     */
    private static final int maxAdHistory = 10;

    /**
     * Null or cleared means no debugger is showing. It is set in onActivityCreated and nulled in
     * onActivityDestroyed.
     */
    public static WeakReference<MaxCreativeDebuggerActivity> debuggerActivityRef;

    public final Context context;
    public final o_2 sdk;
    /**
     * Receives a copy of recentAds in openDebugger and is handed to the debugger activity when
     * that activity is created.
     */
    public final b storage;
    /**
     * Ordered newest first, because recordAd inserts at index 0.
     */
    public final List<a> recentAds = new ArrayList<>( maxAdHistory );
    /**
     * Used to sync access to {@link CreativeDebuggerManager#recentAds}
     */
    public final Object lock = new Object();

    /**
     * Raised to an odd value by {@link #e()} and to an even value by {@link #f()}.
     * Reaching four (two complete sequences before the timer resets it) shows the overlay.
     */
    public int tapCount;
    /**
     * Holds the value returned by t.a when a gesture sequence starts; its runnable resets tapCount
     * to zero after three seconds.
     */
    public t timer;
    /**
     * A non-empty reference means the button is on screen. The delayed removal swaps in an empty
     * reference, which also turns the layout listener's re-add into a no-op.
     */
    public WeakReference<View> overlayViewRef = new WeakReference<>( null );

    /**
     * Created lazily by startHelper and reused on later calls.
     */
    public k_2 debuggerHelper;
    /**
     * Ensures registerActivityListener runs only once per manager, so the lifecycle callbacks are
     * not added twice.
     */
    public boolean listenersRegistered;

    public CreativeDebuggerManager(final o_2 sdk) {
        this.sdk = sdk;
        this.context = o_2.au();
        this.storage = new b( context );
    }

    /**
     * True only while the static reference still points to a live activity; a destroyed or
     * collected activity makes it false.
     */
    private boolean isDebuggerShowing() {
        return debuggerActivityRef != null && debuggerActivityRef.get() != null;
    }

    /**
     * Registers lifecycle callbacks that react only to MaxCreativeDebuggerActivity instances, to
     * track the visible debugger and release the launch flag.
     */
    private void registerActivityListener() {
        sdk.E().a( new com.applovin.impl.sdk.utils.a()
        {
            @Override
            public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
                if ( activity instanceof MaxCreativeDebuggerActivity )
                {
                    y.f( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );

                    // If the debugger is already showing and it's the same instance, do nothing.
                    final boolean sameActivityWhileShowing = isDebuggerShowing() && debuggerActivityRef.get() == activity;

                    // A first or different instance is stored and handed storage. A repeat
                    // creation callback for the instance already tracked skips that setup.
                    if ( !sameActivityWhileShowing )
                    {
                        final MaxCreativeDebuggerActivity debuggerActivity = (MaxCreativeDebuggerActivity) activity;
                        setDebuggerActivityRef( new WeakReference<>( debuggerActivity ) );

                        debuggerActivity.a( storage, sdk.E() );
                    }

                    // Cleared in both branches once the activity exists, so openDebugger can claim
                    // the flag again after this debugger is gone.
                    debuggerActive.set( false );
                }
            }

            @Override
            public void onActivityDestroyed(final Activity activity) {
                if ( activity instanceof MaxCreativeDebuggerActivity )
                {
                    y.f( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );

                    // Clearing the reference lets isDebuggerShowing return false, so both the
                    // overlay and openDebugger work again.
                    setDebuggerActivityRef( null );
                }
            }
        } );
    }

    /**
     * Adds and removes views, so it must run on the UI thread; f() posts it there with
     * runOnUiThread.
     */
    private void showOverlay() {
        if ( !isEnabled() ) return;

        // If the overlay is already these (or the debugger is showing), do nothing
        if ( overlayViewRef.get() != null || isDebuggerShowing() ) return;

        // When no activity is returned, nothing is shown and overlayViewRef stays empty, so a
        // later gesture can try again.
        final Activity activity = sdk.E().a();
        if ( activity == null )
        {
            sdk.F();
            if ( y.a() ) {
                sdk.F().e( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
            }

            return;
        }

        final View contentView = activity.findViewById( android.R.id.content );
        // Only a FrameLayout content root can host the button; any other root returns silently.
        if ( !( contentView instanceof FrameLayout ) ) return;

        final FrameLayout frameLayout = (FrameLayout) contentView;

        // Add the button, fade it in, and add a listener that re-adds the overlay when it has lost its parent.
        final View overlayButton = createOverlayButton( activity );
        frameLayout.addView( overlayButton );

        final AlphaAnimation fadeIn = new AlphaAnimation( 0, 1 );
        // Fades from fully transparent to opaque over 150 ms.
        fadeIn.setDuration( 150 );
        overlayButton.startAnimation( fadeIn );

        // The observer is captured once so the removal runnable unregisters the listener from the
        // same observer it was added to.
        final ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {
                // Add the overlay back
                // If the overlay has been dismissed, we set the ref to null, so this is a no-op
                if ( overlayButton.getParent() == null && getOverlayViewRef( CreativeDebuggerManager.this ).get() != null )
                {
                    frameLayout.addView( overlayButton );
                }
            }
        };

        viewTreeObserver.addOnGlobalLayoutListener( globalLayoutListener );

        // Remove the overlay after 5s
        AppLovinSdkUtils.runOnUiThreadDelayed( new Runnable()
        {
            @Override
            public void run() {
                // Runs 5000 ms after showing, whether or not the button was tapped.
                frameLayout.removeView( overlayButton );
                setOverlayViewRef( CreativeDebuggerManager.this, new WeakReference<>( null ) );

                // Removing a listener from an observer that is no longer alive throws
                // IllegalStateException, so dead observers are skipped.
                if ( viewTreeObserver.isAlive() )
                {
                    viewTreeObserver.removeOnGlobalLayoutListener( globalLayoutListener );
                }
            }
        }, TimeUnit.SECONDS.toMillis( 5 ) );

        // Set the ref to non-null, indicating that the overlay is showing
        overlayViewRef = new WeakReference<>( overlayButton );
    }

    /**
     * Does nothing while the debugger is disabled.
     */
    public void startHelper() {
        if ( !isEnabled() ) return;

        if ( debuggerHelper == null )
        {
            debuggerHelper = new k_2( sdk, this );
        }

        debuggerHelper.a();
    }

    /**
     * Does nothing if startHelper never created a helper.
     */
    public void stopHelper() {
        if ( debuggerHelper != null )
        {
            debuggerHelper.b();
        }
    }

    /**
     * A launch is refused while a debugger is visible or while an earlier launch still holds the
     * flag; compareAndSet claims the flag atomically, so only one of two racing callers proceeds.
     */
    public void openDebugger() {
        if ( isDebuggerShowing() || !debuggerActive.compareAndSet( false, true ) )
        {
            y.j( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
            return;
        }

        final ArrayList<a> recentAdsCopy;
        // The snapshot is taken under the lock, so recordAd can keep inserting while storage works
        // on the copy.
        synchronized ( lock )
        {
            recentAdsCopy = new ArrayList<>( recentAds );
        }
        storage.a( recentAdsCopy, sdk );

        if ( !listenersRegistered )
        {
            registerActivityListener();
            listenersRegistered = true;
        }

        final Intent newActivity = new Intent( context, MaxCreativeDebuggerActivity.class );
        // Android requires this flag when an activity is started from a context that is not an
        // Activity.
        newActivity.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

        y.f( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );

        context.startActivity( newActivity );
    }

    /**
     * Ignored while disabled or for null. Accepted ads go to the front with the current time, and
     * the list is then trimmed to ten.
     */
    public void recordAd(final Object ad) {
        if ( !isEnabled() ) return;

        if ( ad == null ) return;

        // Ads for which d.c.a is true are kept only when fullscreen, and ads for which d.c.b is
        // true only when not fullscreen.
        if ( com.applovin.impl.mediation.d.c.a( ad ) && !isFullscreenAd( ad ) )
        {
            return;
        }

        if ( com.applovin.impl.mediation.d.c.b( ad ) && isFullscreenAd( ad ) )
        {
            return;
        }

        synchronized ( lock )
        {
            recentAds.add( 0, new a( ad, System.currentTimeMillis() ) );

            // Example: the eleventh add makes the size 11, which is over 10, so the last (oldest)
            // entry is removed and the size goes back to 10.
            if ( recentAds.size() > maxAdHistory )
            {
                recentAds.remove( recentAds.size() - 1 );
            }
        }
    }

    /**
     * StateListDrawable uses the first state set that matches, so the pressed circle is listed
     * first; the empty set matches every state and must come last as the default.
     */
    private Drawable createButtonBackground() {
        final GradientDrawable normalCircle = new GradientDrawable();
        normalCircle.setShape( GradientDrawable.OVAL );
        normalCircle.setColor( Color.rgb( 5, 131, 170 ) );

        final GradientDrawable pressedCircle = new GradientDrawable();
        pressedCircle.setShape( GradientDrawable.OVAL );
        pressedCircle.setColor( Color.rgb( 2, 98, 127 ) );

        final StateListDrawable stateButton = new StateListDrawable();
        stateButton.addState( new int[] {android.R.attr.state_pressed}, pressedCircle );
        stateButton.addState( new int[0], normalCircle );

        return stateButton;
    }

    /**
     * Builds a 40 dp square anchored to the vertical center of the right edge. Example: at a
     * density of 2 the size is 80 px and the margin 80 / 10 = 8 px.
     */
    private View createOverlayButton(final Activity activity) {
        final int size = AppLovinSdkUtils.dpToPx( activity, 40 );
        final int margin = size / 10;
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( size, size, Gravity.CENTER_VERTICAL | Gravity.END );
        layoutParams.setMargins( margin, margin, margin, margin );

        View targetView;
        // Any Throwable while building the icon button falls back to a plain text button with the
        // same size, background and click handling.
        try
        {
            final ImageButton button = new ImageButton( activity );
            button.setImageDrawable( activity.getResources().getDrawable( R.drawable.applovin_ic_white_small ) );
            button.setScaleType( ImageView.ScaleType.FIT_CENTER );
            // The bottom padding is twice the margin, so the icon sits higher in the circle.
            button.setPadding( margin, margin, margin, margin * 2 );

            targetView = button;
        }
        catch ( Throwable error )
        {
            final Button button = new Button( activity );
            button.setText( StringDecoder.decode( "" ) );
            button.setTextColor( Color.WHITE );
            button.setAllCaps( false );
            button.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20 );
            button.setPadding( 0, 0, 0, 0 );

            targetView = button;
        }

        targetView.setLayoutParams( layoutParams );
        targetView.setBackground( createButtonBackground() );
        targetView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(final View view) {
                // A click goes through the same guards as any other openDebugger call.
                openDebugger();
            }
        } );

        if ( h_2.d() )
        {
            targetView.setElevation( AppLovinSdkUtils.dpToPx( activity, 5 ) );
        }

        return targetView;
    }

    /**
     * The message is an optional header when debuggerOnly is true, then the share text, then a
     * creative URL if sdk.ac().b returns one. debuggerOnly also tries a direct intent to one
     * package before the chooser.
     */
    public void shareAd(final a ad, final Context context, final boolean debuggerOnly) {
        final Object creative = ad.c();
        final String shareText = buildShareText( ad );

        p fullMessageText = new p();
        if ( debuggerOnly )
        {
            fullMessageText.b( StringDecoder.decode( "" ) );
        }
        fullMessageText.b( shareText );

        // When no URL is returned, the message holds only the text parts.
        String creativeUrl = sdk.ac().b( creative );
        if ( creativeUrl != null )
        {
            fullMessageText.a( StringDecoder.decode( "" ) );
            fullMessageText.a( creativeUrl );
        }

        final String messageText = fullMessageText.toString();

        // The first extra differs depending on whether the creative is an e.
        Intent sharingIntent = new Intent( StringDecoder.decode( "" ) )
                .setType( StringDecoder.decode( "" ) )
                .putExtra( StringDecoder.decode( "" ), ( creative instanceof e ) ?
                        StringDecoder.decode( "" ) :
                        StringDecoder.decode( "" ) )
                .putExtra( StringDecoder.decode( "" ), messageText )
                .setPackage( null );

        final Intent chooser = Intent.createChooser( sharingIntent, StringDecoder.decode( "" ) );

        // Try the app-specific intent first and fall back to the chooser if it can't be resolved.
        if ( debuggerOnly )
        {
            try
            {
                final Intent directIntent = new Intent( StringDecoder.decode( "" ), Uri.parse( StringDecoder.decode( "" ) ) )
                        .putExtra( StringDecoder.decode( "" ), ( creative instanceof e ) ?
                                StringDecoder.decode( "" ) :
                                StringDecoder.decode( "" ) )
                        .putExtra( StringDecoder.decode( "" ), messageText )
                        .setPackage( StringDecoder.decode( "" ) );

                context.startActivity( directIntent );
            }
            catch ( ActivityNotFoundException activityNotFoundException )
            {
                // Reached when no installed activity can handle the direct intent.
                context.startActivity( chooser );
            }
        }
        else
        {
            context.startActivity( chooser );
        }
    }

    /**
     * The first call of a sequence (count 0) starts a three-second reset timer. The count rises
     * only from an even value, so repeated e() calls without f() do not advance it: e, e, f gives
     * 0, 1, 1, 2.
     */
    @Override
    public void e() {
        if ( tapCount == 0 )
        {
            timer = t.a( TimeUnit.SECONDS.toMillis( 3 ), sdk, new Runnable()
            {
                @Override
                public void run() {
                    tapCount = 0;
                }
            } );
        }

        if ( tapCount % 2 == 0 )
        {
            tapCount += 1;
        }
    }

    /**
     * Advances only from an odd value, so f() at count 0 does nothing. The sequence e, f, e, f
     * gives 1, 2, 3, 4, and 4 / 2 == 2 triggers the overlay. The count is reset to 0 at once, so
     * it never reaches 5 or more.
     */
    @Override
    public void f() {
        if ( tapCount % 2 == 1 )
        {
            tapCount += 1;
        }

        if ( tapCount / 2 == 2 )
        {
            // Posted to the UI thread because showOverlay adds views to the activity.
            AppLovinSdkUtils.runOnUiThread( new Runnable()
            {
                @Override
                public void run() {
                    showOverlay();
                }
            } );

            tapCount = 0;
            // Calls d() on the value stored when the sequence started; a new one is created by the
            // next e() at count 0.
            timer.d();
        }
    }

    /**
     * Appends a header, creative-specific details for e or mediated creatives, then the sdk
     * details, the ad's recorded time, environment and device fields, and the readable ad bundle.
     */
    public String buildShareText(final a ad) {
        final Object creative = ad.c();
        final p builder = new p();

        builder.b( StringDecoder.decode( "" ) );

        if ( creative instanceof e )
        {
            e adMetadata = (e) creative;
            builder
                    .a( StringDecoder.decode( "" ), StringDecoder.decode( "" ) )
                    .a( adMetadata )
                    .b( adMetadata );
        }
        else if ( creative instanceof com.applovin.impl.mediation.a.a )
        {
            final com.applovin.impl.mediation.a.a mediationCreative = (com.applovin.impl.mediation.a.a) creative;
            builder.a( mediationCreative );
        }
        builder
                .a( sdk )
                .a( StringDecoder.decode( "" ), Long.valueOf( ad.d() ) );

        // Source chosen by whether sdk.M() is null; the result picks which text is written for the
        // matching field below.
        String verticalName = ( sdk.M() != null ) ? sdk.L().v() : sdk.K().f();

        builder
                .a( StringDecoder.decode( "" ) )
                .a( StringDecoder.decode( "" ), StringDecoder.decode( StringDecoder.decode( "" ).equals( verticalName ) ? "" : "" ) )
                .a( StringDecoder.decode( "" ), AppLovinSdk.VERSION )
                .a( StringDecoder.decode( "" ), sdk.a( com.applovin.impl.sdk.c.b.eo ) )
                .a( StringDecoder.decode( "" ), context.getPackageName() )
                .a( StringDecoder.decode( "" ), String.format( StringDecoder.decode( "" ), Build.BRAND, Build.MODEL, Build.DEVICE ) )
                .a( StringDecoder.decode( "" ), Build.VERSION.RELEASE )
                .a( StringDecoder.decode( "" ), sdk.s() )
                .a( StringDecoder.decode( "" ), f.a() )
                .a( buildAdBundle( creative ) )
                .a( StringDecoder.decode( "" ), ( sdk.q() != null ) ? sdk.q() : StringDecoder.decode( "" ) );

        return builder.toString();
    }

    /**
     * Returns null when the converted JSON yields no bundle. Otherwise every key is replaced by
     * its human-readable form with the same value.
     */
    @Nullable
    private Bundle buildAdBundle(final Object creative) {
        final String json = w.a( creative );
        final Bundle bundle = sdk.aj().a( json );

        if ( bundle == null ) return null;

        // Iterate over a copy, since keys are removed and re-added under a readable name
        for ( final String key : new ArrayList<>( bundle.keySet() ) )
        {
            // The value is read before the key is removed so it can be stored again under the new
            // name.
            final Object value = bundle.get( key );

            bundle.remove( key );
            BundleUtils.put( StringUtils.toHumanReadableString( key ), value, bundle );
        }

        return bundle;
    }

    /**
     * Creatives of any other type count as not fullscreen, as does a null format.
     */
    private boolean isFullscreenAd(final Object creative) {
        final MaxAdFormat format;
        if ( creative instanceof e )
        {
            final e adMetadata = (e) creative;
            format = adMetadata.getAdZone().b();
        }
        else if ( creative instanceof com.applovin.impl.mediation.a.a )
        {
            format = ( (com.applovin.impl.mediation.a.a) creative ).getFormat();
        }
        else
        {
            format = null;
        }

        return format != null && format.isFullscreenAd();
    }

    /**
     * Returns null for unknown creative types. For mediated ads where d.c.b is true, the parsed
     * JSON is preferred and the raw response is returned when parsing gives null.
     */
    @Nullable
    public String getAdResponseText(final Object creative) {
        if ( creative instanceof e )
        {
            return ( (e) creative ).getOriginalFullResponse().toString();
        }
        else if ( creative instanceof com.applovin.impl.mediation.a.a )
        {
            final com.applovin.impl.mediation.a.a mediationAd = (com.applovin.impl.mediation.a.a) creative;
            final String adResponse = mediationAd.p();

            if ( com.applovin.impl.mediation.d.c.b( creative ) )
            {
                com.applovin.impl.sdk.ad.c jsonParser = new com.applovin.impl.sdk.ad.c( adResponse, sdk );
                final JSONObject maxObject = jsonParser.d();
                return ( maxObject != null ) ? maxObject.toString() : adResponse;
            }
            else
            {
                return adResponse;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Both the sdk setting bZ and the settings flag must be on; any one being off disables
     * recording, the helper and the overlay.
     */
    public boolean isEnabled() {
        return sdk.a( com.applovin.impl.sdk.c.b.bZ ) && sdk.ay().isCreativeDebuggerEnabled();
    }

    public static WeakReference getDebuggerActivityRef() {
        return debuggerActivityRef;
    }

    public static WeakReference setDebuggerActivityRef(final WeakReference debuggerActivityRef) {
        return CreativeDebuggerManager.debuggerActivityRef = debuggerActivityRef;
    }

    // region Access Methods
    public static b getStorage( CreativeDebuggerManager manager) {
        return manager.storage;
    }
    /**
     * Returns the value just assigned.
     */
    public static int setTapCount( CreativeDebuggerManager  manager,int  tapCount) {
        return manager.tapCount = tapCount;
    }

    public static AtomicBoolean getDebuggerActiveFlag() {
        return debuggerActive;
    }

    public static o_2 getSdk( CreativeDebuggerManager manager) {
        return manager.sdk;
    }

    public static WeakReference getOverlayViewRef(CreativeDebuggerManager manager) {
        return manager.overlayViewRef;
    }

    /**
     * Delegates to showOverlay, so it has the same UI-thread requirement.
     */
    public static void showOverlayFromTimer( CreativeDebuggerManager manager ) {
        manager.showOverlay();
    }

    public static boolean checkDebuggerShowing( CreativeDebuggerManager manager ) {
        return manager.isDebuggerShowing();
    }

    /**
     * Returns the reference just assigned; an empty reference marks the button as gone.
     */
    public static WeakReference setOverlayViewRef( CreativeDebuggerManager manager, final WeakReference overlayViewRef ) {
        return manager.overlayViewRef = overlayViewRef;
    }
    // endregion
}
