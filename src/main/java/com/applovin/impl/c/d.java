/*
 * Merges one mediaFile into an accumulating d, so repeated calls with the same previous build up
 * one object across several input nodes. a(...) fills the two int fields and the Uri only while
 * they are unset, replaces d with what i_2.a returns given the old value, and adds into the e set
 * and the f map through m_2.a. It returns the instance it updated, or a new one when previous is
 * null. On a Throwable it returns null, but changes already made to previous stay on that object.
 */
package com.applovin.impl.c;

import android.net.Uri;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.y;
import text.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class d
{
    /**
     * a and b stay 0 until one call supplies two positive parsed values, and a(...) never
     * overwrites them after that.
     */
    public int                                  a;
    public int                                  b;
    public Uri                                  c_3;
    public i_2                                  d;
    public final Set< k_2 >                     e = new HashSet<>();
    public final Map< String, Set< k_2 > >      f = new HashMap<>();

    public static d a(final aa mediaFile, d previous, final e adCtx, final o_2 sdk)
    {
        // These argument checks sit outside the try, so their IllegalArgumentException reaches the
        // caller instead of becoming a null result.
        if ( null == mediaFile )
            throw new IllegalArgumentException(StringDecoder.decode(""));

        if ( null == sdk )
            throw new IllegalArgumentException(StringDecoder.decode(""));

        try
        {

            if ( null == previous )
                previous = new d();
            // Both fields must still be 0 and are set as a pair: a call with w = 300 and h = 0
            // leaves both at 0, and a later call with 300 and 250 sets both.
            if ( previous.a == 0 && previous.b == 0 )
            {
                final String wStr = mediaFile.b().get(StringDecoder.decode(""));
                final int w = StringUtils.parseInt(wStr);

                final String hStr = mediaFile.b().get(StringDecoder.decode(""));
                final int h = StringUtils.parseInt(hStr);

                if ( w > 0 && h > 0 )
                {
                    previous.a = w;
                    previous.b = h;
                }
            }
            // Runs on every call and passes the current value, so i_2.a decides how each new node
            // combines with what earlier calls stored.
            previous.d = i_2.a(mediaFile, previous.d, sdk);

            // The first valid string wins; once c_3 is parsed, later nodes do not replace it.
            if ( null == previous.c_3 )
            {
                final aa ifNode = mediaFile.b(StringDecoder.decode(""));
                if ( null != ifNode )
                {
                    final String uriStr = ifNode.c();
                    if ( StringUtils.isValidString(uriStr) )
                        previous.c_3 = Uri.parse(uriStr);
                }
            }
            // The list from mediaFile.a(...) feeds the set e while the whole mediaFile feeds the
            // map f; both are final and are not cleared here, so they grow across calls.
            final List< aa > ts = mediaFile.a(StringDecoder.decode(""));
            m_2.a(ts, previous.e, adCtx, sdk);
            m_2.a(mediaFile, previous.f, adCtx, sdk);

            return previous;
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

    public i_2 b()
    {
        return d;
    }

    public Set< k_2 > c()
    {
        return e;
    }

    public Map< String, Set< k_2 > > d()
    {
        return f;
    }

    @Override
    public boolean equals(final Object o)
    {
        if ( this == o )
            return true;

        if ( !( o instanceof d ) )
            return false;

        final d mediaFile = (d) o;

        if ( this.a != mediaFile.a )
            return false;

        if ( this.b != mediaFile.b )
            return false;

        if ( null != this.c_3 ? !this.c_3.equals(mediaFile.c_3) : mediaFile.c_3 != null )
            return false;

        if ( null != this.d ? !this.d.equals(mediaFile.d) : mediaFile.d != null )
            return false;

        if ( null != this.e ? !this.e.equals(mediaFile.e) : mediaFile.e != null )
            return false;

        return null != this.f ? this.f.equals(mediaFile.f) : mediaFile.f == null;
    }

    @Override
    public int hashCode()
    {
        int result = this.a;
        result = 31 * result + this.b;
        result = 31 * result + ( null != this.c_3 ? this.c_3.hashCode() : 0 );
        result = 31 * result + ( null != this.d ? this.d.hashCode() : 0 );
        result = 31 * result + ( null != this.e ? this.e.hashCode() : 0 );
        result = 31 * result + ( null != this.f ? this.f.hashCode() : 0 );
        return result;
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode("") + a +
                StringDecoder.decode("") + b +
                StringDecoder.decode("") + c_3 +
                StringDecoder.decode("") + d +
                StringDecoder.decode("") + e +
                StringDecoder.decode("") + f +
                '}';
    }

    public Uri a()
    {
        return c_3;
    }
}
