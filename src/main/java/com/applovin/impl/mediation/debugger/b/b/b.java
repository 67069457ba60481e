/*
 * Parses a raw string key, split by a decoded separator, into up to four trimmed segments, and
 * keeps the raw text, a priority and whether the split had a usable shape. equals and hashCode use
 * only the four parsed segments. Two keys with different raw text or priority are therefore equal
 * when their trimmed segments match. A key that fails to parse gets four empty segments, so all
 * such keys are equal to each other.
 */
package com.applovin.impl.mediation.debugger.b.b;

import text.StringDecoder;

public class b {
    public final String e;
    public final int f;
    public final String a;
    public final String b;
    public final String c_3;
    public final String d;
    public final boolean g;

    public b(String raw) {
        // A priority of -1 is used when none is given.
        this(raw, -1);
    }

    public b(final String raw, final int priority) {
        this.e = raw;
        this.f = priority;
        // String.split takes a regular expression and drops trailing empty strings. A key ending
        // in the separator therefore yields the same segment count as one without it.
        final String[] segments = raw.split(StringDecoder.decode(""));
        // Only keys made of three or four segments are parsed
        this.g = (segments.length == 3 || segments.length == 4);
        if (this.g) {
            this.a = this.a(segments[0]);
            this.b = this.a(segments[1]);
            this.c_3 = this.a(segments[2]);
            // With three segments the fourth becomes "", the same value a whitespace-only fourth
            // segment trims to, so those keys compare equal.
            this.d = ((segments.length == 4) ? this.a(segments[3]) : "");
        } else {
            // Failed keys get empty segments rather than null, so the segment accessors never
            // return null.
            this.a = "";
            this.b = "";
            this.c_3 = "";
            this.d = "";
        }
    }

    public boolean a(final Object other) {
        return other instanceof b;
    }

    public String b() {
        return this.a;
    }

    public String c() {
        return this.b;
    }

    public String d() {
        return this.c_3;
    }

    public String e() {
        return this.d;
    }

    public boolean a() {
        // The trimmed first segment is compared exactly, case included, against a decoded
        // constant.
        return this.a.equals(StringDecoder.decode(""));
    }

    public String f() {
        return this.e;
    }

    public int g() {
        return this.f;
    }

    public boolean h() {
        return this.g;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof b)) return false;
        final b other = (b) o;
        if (!other.a((Object) this)) return false;
        // Equality ignores the raw key e, the priority f and the parse flag g.
        final Object this$network = this.b();
        final Object other$network = other.b();
        if (this$network == null) {
            if (other$network != null) return false;
        } else if (!this$network.equals(other$network)) return false;
        final Object this$format = this.c();
        final Object other$format = other.c();
        if (this$format == null) {
            if (other$format != null) return false;
        } else if (!this$format.equals(other$format)) return false;
        final Object this$adUnitId = this.d();
        final Object other$adUnitId = other.d();
        if (this$adUnitId == null) {
            if (other$adUnitId != null) return false;
        } else if (!this$adUnitId.equals(other$adUnitId)) return false;
        final Object this$extra = this.e();
        final Object other$extra = other.e();
        if (this$extra == null) {
            if (other$extra != null) return false;
        } else if (!this$extra.equals(other$extra)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each of the four segments is multiplied in by 59, with 43 used for null. For a failed
        // key all four are "", whose hash is 0, giving 59^4 = 12117361.
        final int PRIME = 59;
        int result = 1;
        final Object $network = this.b();
        result = result * PRIME + (($network == null) ? 43 : $network.hashCode());
        final Object $format = this.c();
        result = result * PRIME + (($format == null) ? 43 : $format.hashCode());
        final Object $adUnitId = this.d();
        result = result * PRIME + (($adUnitId == null) ? 43 : $adUnitId.hashCode());
        final Object $extra = this.e();
        result = result * PRIME + (($extra == null) ? 43 : $extra.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.b() + StringDecoder.decode("") + this.c() + StringDecoder.decode("") + this.d() + StringDecoder.decode("") + this.e() + StringDecoder.decode("") + this.f() + StringDecoder.decode("") + this.g() + StringDecoder.decode("") + this.h() + StringDecoder.decode("");
    }

    // Soft hyphens become spaces before trimming
    private String a(String part) {
        // A soft hyphen at either end of a segment is removed by trim, while one in the middle
        // remains as a space.
        return part.replace('\u00ad', ' ').trim();
    }
}
