/*
 * Builds an image resource from a resource node: a required static image URI, an optional
 * click-through URI and a display size capped by a configured maximum. a(aa, o_2) returns null
 * when the static URI is missing or not a valid URL. Otherwise it scales the declared size so the
 * longer side does not exceed the maximum. The separate static a(Uri, Context, o_2) creates a
 * hidden, clickable ImageView and hands the URI string to l_2.a.
 */
package com.applovin.impl.c;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.impl.sdk.y;
import text.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public class g_2
{
    public Uri                          c_3;
    public Uri                          d;
    public int                          e;
    public int                          f;
    /**
     * Both sets start empty, and e() and f() return these same instances, so callers change them
     * in place.
     */
    public final Set< k_2 >             a   = new HashSet<>();
    public final Set< k_2 >             b_3 = new HashSet<>();

    @Nullable
    public static g_2 a(final aa resource, final o_2 sdk)
    {
        if ( null == resource )
            throw new IllegalArgumentException(StringDecoder.decode(""));

        if ( null == sdk )
            throw new IllegalArgumentException(StringDecoder.decode(""));

        aa staticNode = resource.b(StringDecoder.decode(""));
        // An absent child, or text that URLUtil.isValidUrl rejects, ends the parse with null
        // rather than an exception.
        if ( null == staticNode || !URLUtil.isValidUrl(staticNode.c()) )
        {
            final y logger = sdk.F();
            if ( y.a() )
                logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        g_2 imageResource = new g_2();
        imageResource.c_3 = Uri.parse(staticNode.c());

        final aa clickThrough = resource.c(StringDecoder.decode(""));
        // An invalid click-through URL is ignored and leaves d null, which b() then returns.
        if ( null != clickThrough && URLUtil.isValidUrl(clickThrough.c()) )
            imageResource.d = Uri.parse(clickThrough.c());
        int width = 0;
        final String rawWidth = resource.b().get(StringDecoder.decode(""));
        // A value of 0 or below leaves the dimension at 0, which sends the code to the square
        // fallback below.
        if ( null != rawWidth && Integer.parseInt(rawWidth) > 0 )
            width = Integer.parseInt(rawWidth);
        int height = 0;
        final String rawHeight = resource.b().get(StringDecoder.decode(""));
        if ( null != rawHeight && Integer.parseInt(rawHeight) > 0 )
            height = Integer.parseInt(rawHeight);

        final int max = sdk.a(com.applovin.impl.sdk.c.b.fn).intValue();
        if ( width > 0 && height > 0 )
        {
            // Fit the longer side to the configured maximum and keep the aspect ratio
            final double AR = (float) width / height;
            int maxDimension = Math.max(width, height);
            // Only caps, never enlarges: with max 1000, an 800 by 400 image keeps 800 as its
            // longer side.
            maxDimension = Math.min(maxDimension, max);

            // For 800 by 400 with max 300, AR is 2.0 and maxDimension is 300, giving e = 300 and f
            // = 150; for 400 by 800, AR is 0.5 and the result is 150 by 300. The int casts
            // truncate toward zero.
            if ( width >= height )
            {
                imageResource.e = maxDimension;
                imageResource.f = (int) ( maxDimension / AR );
            }
            else
            {
                imageResource.f = maxDimension;
                imageResource.e = (int) ( maxDimension * AR );
            }
        }
        else
        {
            // Unless both dimensions are positive, the image gets a max by max square.
            imageResource.e = imageResource.f = max;
        }
        return imageResource;
    }

    @Nullable
    public Uri b()
    {
        return d;
    }

    public int c()
    {
        return e;
    }

    public int d()
    {
        return f;
    }

    @NonNull
    public Set< k_2 > e()
    {
        return a;
    }

    @NonNull
    public Set< k_2 > f()
    {
        return b_3;
    }

    @NonNull
    @Override
    public String toString()
    {
        // a() here is the Uri accessor, not the set field a, so the static URI is what gets
        // printed.
        return StringDecoder.decode("") + a() +
                StringDecoder.decode("") + b() +
                StringDecoder.decode("") + c() +
                StringDecoder.decode("") + d() +
                StringDecoder.decode("");
    }

    public static ImageView a(final Uri imageUri, final Context context, final o_2 sdk)
    {
        ImageView imageView;

        imageView = new ImageView(context);
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setClickable(true);
        // Starts GONE, so the caller must make the view visible when it should appear.
        imageView.setVisibility(View.GONE);

        l_2.a(imageView, imageUri.toString(), sdk);

        return imageView;
    }

    @NonNull
    public Uri a()
    {
        return c_3;
    }
}
