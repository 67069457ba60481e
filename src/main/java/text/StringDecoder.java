/*
 * Passes each input to one shared StringCodec instance and returns its decoded text.
 */
package text;

import app.security.strings.codec.impl.StringCodec;

public final class StringDecoder {

    public static final StringCodec decoder = new StringCodec();

    /**
     * Decodes an encoded string.
     */
    public static String decode(String encodedString) {
        return decoder.decode(encodedString, "");
    }

}
