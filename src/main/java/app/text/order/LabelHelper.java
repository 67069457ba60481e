/*
 * Joins the decoder's output with the result of format.a() into a local label string.
 */
package app.text.order;

import com.applovin.impl.sdk.utils.n_2;

import text.StringDecoder;

public final class LabelHelper {
    public static void buildLabel(n_2 format) {
        StringDecoder.decode("");
        String label = StringDecoder.decode("")
                + format.a();
    }
}
