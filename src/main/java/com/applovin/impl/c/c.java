/*
 * Collects parsed b variants from the children of variantList into a list wrapper, optionally
 * continuing a list begun by an earlier call. Each child goes to b.a, and children it rejects with
 * null are dropped. A Throwable anywhere makes the whole call return null.
 */
package com.applovin.impl.c;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.y;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class c
{
    public final List< b > a;

    public c(final List< b > variants)
    {
        this.a = variants;
    }

    @Nullable
    public static c a(final aa variantList, @Nullable final c previous, final e adCtx, final o_2 sdk)
    {
        try
        {
            // New variants are appended to the previous list, if there is one
            final List< b > variants;
            // The previous list is reused, not copied, so previous and the returned c share one
            // list and previous also sees the new variants.
            if ( null != previous )
                variants = previous.a();
            else
                variants = new ArrayList<>();
            final List< aa > variantTags = variantList.a(StringDecoder.decode(""));
            for ( final aa variantNode : variantTags )
            {
                b parsedVariant = b.a(variantNode, adCtx, sdk);
                if ( null != parsedVariant )
                    variants.add(parsedVariant);
            }
            // With no children this still returns a non-null c holding whatever variants previous
            // already had.
            return new c(variants);
        }
        catch ( final Throwable thr )
        {
            final y logger = sdk.F();
            if ( y.a() )
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""), thr);
            sdk.ag().a(StringDecoder.decode(""), thr);
            return null;
        }
    }

    public List< b > a()
    {
        return a;
    }

    @Override
    public boolean equals(final Object o)
    {
        if ( this == o )
            return true;

        if ( !( o instanceof c ) )
            return false;

        final c that = (c) o;

        // equals and hashCode dereference a directly, so the list must not be null.
        return this.a.equals(that.a);
    }

    @Override
    public int hashCode()
    {
        return this.a.hashCode();
    }

    @NonNull
    @Override
    public String toString()
    {
        return StringDecoder.decode("") + this.a + '\'' +
                '}';
    }
}
