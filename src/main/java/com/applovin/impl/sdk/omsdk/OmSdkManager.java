/*
 * Activates the OMID library and loads its JavaScript from a bundled raw resource, so other code
 * can inject it into HTML or hand it to ad session contexts. The start method does the activation
 * and the resource read on the UI thread. Until that read finishes, or when the enabled setting is
 * off, scriptContent stays null, and getScriptContent and injectScript have no script to offer.
 * getVersion, isActive and createPartner only read from the library and the SDK settings.
 */
package com.applovin.impl.sdk.omsdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.AppSdk;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.prefs.SdkSetting;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.ScriptInjector;
import com.iab.omid.library.applovin.adsession.Partner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OmSdkManager
{
    public final AppSdk       sdk;
    public final Context      context;
    /**
     * Set once, by the UI-thread task in start, and only after the whole resource has been read. A
     * failure part-way through leaves it null rather than holding a partial script.
     */
    @Nullable
    public       String       scriptContent;

    public OmSdkManager(@NonNull final AppSdk sdk)
    {
        this.sdk = sdk;
        // The context is the application-wide one fetched statically, not one taken from the sdk
        // argument.
        this.context = AppSdk.getApplicationContext();
    }

    public String getVersion()
    {
        return Omid.getVersion();
    }

    public Partner createPartner()
    {
        // The partner is identified by the configured name setting paired with the SDK's version
        // constant.
        return Partner.createPartner( sdk.getSetting( SdkSetting.OM_SDK_PARTNER_NAME ), AppLovinSdk.VERSION );
    }

    @Nullable
    public String getScriptContent()
    {
        return scriptContent;
    }

    public boolean isActive()
    {
        return Omid.isActive();
    }

    public void start()
    {
        // When disabled, the library is never activated and scriptContent is never loaded.
        if ( !sdk.getSetting( SdkSetting.OM_SDK_ENABLED ) )
        {
            return;
        }

        sdk.getLogger();
        if ( Logger.isEnabled() )
        {
            sdk.getLogger().debug( text.StringDecoder.decode( "" ), text.StringDecoder.decode( "" ) + getVersion() + text.StringDecoder.decode( "" ) );
        }

        // Activation and loading are deferred to the UI thread, so start returns before the script
        // is available.
        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                // Captured just before activation so the debug log can report how many
                // milliseconds activation took.
                final long startTimeMillis = System.currentTimeMillis();
                Omid.activate( context );

                sdk.getLogger();
                if ( Logger.isEnabled() )
                {
                    sdk.getLogger().debug( text.StringDecoder.decode( "" ), text.StringDecoder.decode( "" ) + text.StringDecoder.decode( isActive() ? "" : "" ) + text.StringDecoder.decode( "" ) + ( System.currentTimeMillis() - startTimeMillis ) + text.StringDecoder.decode( "" ) );
                }

                BufferedReader reader;
                try
                {
                    InputStream inputStream = context.getResources().openRawResource( R.raw.omsdk_v_1_0 );
                    reader = new BufferedReader( new InputStreamReader( inputStream ) );
                }
                catch ( Throwable thr )
                {
                    sdk.getLogger();
                    if ( Logger.isEnabled() )
                    {
                        sdk.getLogger().error( text.StringDecoder.decode( "" ), text.StringDecoder.decode( "" ), thr );
                    }

                    // If the resource cannot be opened, the library stays activated but no script
                    // is stored.
                    return;
                }

                try
                {
                    final StringBuilder omidJsBuilder = new StringBuilder();
                    String line;
                    // readLine strips line terminators and the lines are appended with no
                    // separator. For example, lines "a" and "b" are stored as "ab".
                    while ( ( line = reader.readLine() ) != null )
                    {
                        omidJsBuilder.append( line );
                    }

                    scriptContent = omidJsBuilder.toString();
                }
                catch ( Throwable thr )
                {
                    Log.e( text.StringDecoder.decode( "" ), text.StringDecoder.decode( "" ), thr );
                }
                finally
                {
                    // Close runs whether reading succeeded or threw; a close failure is only
                    // logged.
                    try
                    {
                        reader.close();
                    }
                    catch ( IOException exception )
                    {
                        Log.e( text.StringDecoder.decode( "" ), text.StringDecoder.decode( "" ), exception );
                    }
                }
            }
        } );
    }

    public String injectScript(final String url)
    {
        try
        {
            // Any throwable from the injector is logged and the input string is returned
            // unchanged. Callers therefore never see an exception, only the original text as the
            // fallback.
            return ScriptInjector.injectScriptContentIntoHtml( scriptContent, url );
        }
        catch ( final Throwable thr )
        {
            sdk.getLogger();
            if ( Logger.isEnabled() )
            {
                sdk.getLogger().error( text.StringDecoder.decode( "" ), text.StringDecoder.decode( "" ), thr );
            }

            return url;
        }
    }
}
