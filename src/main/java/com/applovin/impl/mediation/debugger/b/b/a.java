/*
 * Pairs a map from string keys to lists of b with a flat list of b, storing both as given. equals
 * and hashCode compare both fields in that order and handle null. a(Object) is the type check the
 * other side is asked, so a subclass can refuse equality. toString joins both fields between
 * decoded separators.
 */
package com.applovin.impl.mediation.debugger.b.b;

import java.util.List;
import java.util.Map;

import text.StringDecoder;

public class a {
    public final Map<String, List<b>> a;
    public final List<b> b;

    public a(Map<String, List<b>> index, List<b> entries) {
        // Both values are stored without copying, so later changes to the caller's map or list
        // show through here and change equals and hashCode.
        this.a = index;
        this.b = entries;
    }

    public boolean a(final Object other) {
        return other instanceof a;
    }

    public List<b> b() {
        return this.b;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof a)) return false;
        final a other = (a) o;
        // The other side is asked as well, which keeps equals symmetric when one side overrides
        // a(Object).
        if (!other.a((Object) this)) return false;
        final Object this$index = this.a();
        final Object other$index = other.a();
        if (this$index == null) {
            if (other$index != null) return false;
        } else if (!this$index.equals(other$index)) return false;
        final Object this$entries = this.b();
        final Object other$entries = other.b();
        if (this$entries == null) {
            if (other$entries != null) return false;
        } else if (!this$entries.equals(other$entries)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field adds 59 times the running value plus its hash, or 43 for null. With both
        // fields null the result is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $index = this.a();
        result = result * PRIME + (($index == null) ? 43 : $index.hashCode());
        final Object $entries = this.b();
        result = result * PRIME + (($entries == null) ? 43 : $entries.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.a() + StringDecoder.decode("") + this.b() + StringDecoder.decode("");
    }

    public Map<String, List<b>> a() {
        return this.a;
    }
}
