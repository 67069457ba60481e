/*
 * Parses one variant from adVariant into a holder with final fields for an identifier, a list of
 * h_2 resources, an optional click-through string and a set of k_2 trackers. The static a(...)
 * reads the identifier from adVariant.b(), takes the optional child's text, turns each child from
 * adVariant.a(...) into an h_2 through h_2.a, and then lets m_2.a fill a tracker map from which
 * one entry is kept. c.a calls it once per child it finds. equals and hashCode compare all four
 * fields, so parsed variants compare by value.
 */
package com.applovin.impl.c;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.y;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b
{
    public final String       a;
    /**
     * Holds the list passed to the constructor, not a copy; a(...) has already left out resources
     * for which h_2.a returned null.
     */
    public final List< h_2 >  b;
    public final String       c_3;
    /**
     * May be null when the map filled by m_2.a in a(...) has no entry under the looked-up key.
     */
    public final Set< k_2 >   d;

    public b(final String identifier,
             final List< h_2 > resources,
             final String clickThroughUrl,
             final Set< k_2 > trackers)
    {
        this.a = identifier;
        this.b = resources;
        this.c_3 = clickThroughUrl;
        this.d = trackers;
    }

    @Nullable
    public static b a(final aa adVariant, final e adCtx, final o_2 sdk)
    {
        try
        {
            final String identifier = adVariant.b().get(StringDecoder.decode(""));
            final aa optionalChild = adVariant.c(StringDecoder.decode(""));
            // Stays null when adVariant has no such child, so c() then returns null.
            String clickThroughUrl = null;
            if ( null != optionalChild )
            {
                clickThroughUrl = optionalChild.c();
            }
            final List< aa > resourceNodes = adVariant.a(StringDecoder.decode(""));
            // Sized to the node count, but entries for which h_2.a returns null are skipped, so
            // the list can be shorter than resourceNodes.
            final List< h_2 > resources = new ArrayList<>(resourceNodes.size());
            for ( final aa resourceNode : resourceNodes )
            {
                final h_2 resource = h_2.a(resourceNode, sdk);
                if ( null != resource )
                    resources.add(resource);
            }
            // m_2.a fills this string-keyed map and only one key's set is kept; get returns null
            // if nothing was added under that key.
            final Map< String, Set< k_2 > > trackers = new HashMap<>();
            m_2.a(adVariant, trackers, adCtx, sdk);
            final Set< k_2 > events = trackers.get(StringDecoder.decode(""));
            return new b(identifier, resources, clickThroughUrl, events);
        }
        catch ( final Throwable thr )
        {
            // Any Throwable from the steps above goes to logger.b when y.a() is true and always to
            // sdk.ag().a, and the caller gets null instead of an exception.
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

    public List< h_2 > b()
    {
        return b;
    }

    public String c()
    {
        return c_3;
    }

    public Set< k_2 > d()
    {
        return d;
    }

    @Override
    public boolean equals(final Object o)
    {
        if ( this == o )
            return true;

        // An exact-class check, so a subclass instance never equals a b, unlike the instanceof
        // test in c.
        if ( null == o || b.class != o.getClass() )
            return false;

        final b that = (b) o;

        if ( this.a != null ? !this.a.equals(that.a) : that.a != null )
            return false;

        if ( this.b != null ? !this.b.equals(that.b) : that.b != null )
            return false;

        if ( this.c_3 != null ? !this.c_3.equals(that.c_3) : that.c_3 != null )
            return false;

        return this.d != null ? this.d.equals(that.d) : that.d == null;
    }

    @Override
    public int hashCode()
    {
        // The usual 31-multiplier fold over the four fields, with 0 for null; a hashing to 7 with
        // the other three null gives 7*31*31*31 = 208537.
        int result = this.a != null ? this.a.hashCode() : 0;
        result = 31 * result + ( this.b != null ? this.b.hashCode() : 0 );
        result = 31 * result + ( this.c_3 != null ? this.c_3.hashCode() : 0 );
        result = 31 * result + ( this.d != null ? this.d.hashCode() : 0 );
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        return StringDecoder.decode("") + this.a + '\'' +
                StringDecoder.decode("") + this.b + '\'' +
                StringDecoder.decode("") + this.c_3 + '\'' +
                StringDecoder.decode("") + this.d + '\'' +
                '}';
    }
}
