/*
 * Fills two string fields from successive nodes and keeps the first valid value each field
 * receives. a(...) creates the object on first use, then takes node.c() for field a and a string
 * from node.b() for field b, each only while StringUtils.isValidString still rejects that field.
 * It returns the same object, so callers can carry it across nodes. A Throwable makes the result
 * null.
 */
package com.applovin.impl.c;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.y;
import text.StringDecoder;

public class j_2
{
    public String a;
    public String b;

    public static j_2 a(final aa node, j_2 previous, final o_2 sdk)
    {
        // The argument checks come before the try, so they throw rather than return null.
        if ( null == node )
            throw new IllegalArgumentException(StringDecoder.decode(""));

        if ( null == sdk )
            throw new IllegalArgumentException(StringDecoder.decode(""));

        try
        {
            // Only fill in values that are not already set
            if ( null == previous )
                previous = new j_2();
            // If one node gives text "x" and a later one "y", field a keeps "x"; a blank first
            // value does not block a later valid one.
            if ( !StringUtils.isValidString(previous.a) )
            {
                final String nodeText = node.c();
                if ( StringUtils.isValidString(nodeText) )
                    previous.a = nodeText;
            }
            // Checked independently of field a, so one node can fill a and a later node fill b.
            if ( !StringUtils.isValidString(previous.b) )
            {
                final String source = node.b().get(StringDecoder.decode(""));
                if ( StringUtils.isValidString(source) )
                    previous.b = source;
            }
            return previous;
        }
        catch ( final Throwable thr )
        {
            final y logger = sdk.F();
            if ( y.a() )
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""), thr);
            sdk.ag().a(StringDecoder.decode(""), thr);
            // On failure the caller gets null, though previous may already hold a value set above.
            return null;
        }
    }

    @Override
    public boolean equals(final Object o)
    {
        if ( this == o )
            return true;

        // Uses instanceof here, unlike h_2, so a subclass instance with equal fields compares
        // equal.
        if ( !( o instanceof j_2 ) )
            return false;

        final j_2 that = (j_2) o;

        if ( null != this.a ? !this.a.equals(that.a) : that.a != null )
            return false;

        return null != this.b ? this.b.equals(that.b) : that.b == null;
    }

    @Override
    public int hashCode()
    {
        int result = null != this.a ? this.a.hashCode() : 0;
        result = 31 * result + ( null != this.b ? this.b.hashCode() : 0 );
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        return StringDecoder.decode("") + a + '\'' +
                StringDecoder.decode("") + b + '\'' +
                '}';
    }
}
