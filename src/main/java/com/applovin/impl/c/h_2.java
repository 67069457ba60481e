/*
 * Pairs one string read from node.b() with the text from node.c(), and compares pairs by value.
 * h_2.a wraps that read in a try and returns null on any Throwable, which is how b.a drops
 * resources it cannot read.
 */
package com.applovin.impl.c;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.y;
import text.StringDecoder;

public class h_2
{
    public final String a;
    public final String b;

    public h_2(final String key, final String value)
    {
        this.a = key;
        this.b = value;
    }

    @Nullable
    public static h_2 a(final aa node, final o_2 sdk)
    {
        // These checks come before the try, so null arguments raise IllegalArgumentException to
        // the caller rather than returning null.
        if ( null == node )
            throw new IllegalArgumentException(StringDecoder.decode(""));

        if ( null == sdk )
            throw new IllegalArgumentException(StringDecoder.decode(""));

        try
        {
            // Either string can be null; equals and hashCode handle null in both fields.
            final String key = node.b().get(StringDecoder.decode(""));
            final String value = node.c();

            return new h_2(key, value);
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

    public String a()
    {
        return a;
    }

    public String b()
    {
        return b;
    }

    @Override
    public boolean equals(final Object o)
    {
        if ( this == o )
            return true;

        // An exact-class comparison, as in b.equals, so subclasses never compare equal.
        if ( null == o || h_2.class != o.getClass() )
            return false;

        final h_2 that = (h_2) o;

        if ( null != this.a ? !this.a.equals(that.a) : that.a != null )
            return false;

        return null != this.b ? this.b.equals(that.b) : that.b == null;
    }

    @Override
    public int hashCode()
    {
        // A null a and a b hashing to 5 gives 31*0 + 5 = 5, the same as a pair whose a hashes to
        // 0.
        int result = null != this.a ? this.a.hashCode() : 0;
        result = 31 * result + ( null != this.b ? this.b.hashCode() : 0 );
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        return StringDecoder.decode("") + this.a + '\'' +
                StringDecoder.decode("") + this.b + '\'' +
                '}';
    }
}
