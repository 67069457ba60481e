/*
 * A d built from JSON whose e() and f() come from a(key) and whose g() and h() join the lists from
 * a_4.aa().f() and a_4.aa().g(). i_2$2 passes it to the com.applovin.impl.b.c.e dialog.
 */
package com.applovin.impl.b.a;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

import text.StringDecoder;

public class h_2
        extends d {

    public h_2(
            @NonNull final JSONObject json,
            @NonNull final o_2 sdk) {
        super(json, sdk);
    }

    public String e() {
        return a(StringDecoder.decode(""));
    }

    public String f() {
        return a(StringDecoder.decode(""));
    }

    public String g() {
        // Items are separated by two newlines, so a list of A and B gives A, a blank line, then B.
        return StringUtils.join(
                "\n\n",
                a_4.aa().f()
        );
    }

    public String h() {
        return StringUtils.join(
                "\n\n",
                a_4.aa().g()
        );
    }
}
