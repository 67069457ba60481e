package app.security.strings.codec.impl;

/**
 * The codec behind text.StringDecoder. The app's hidden strings stay hidden: this hands back the
 * text it is given, undecoded.
 */
public final class StringCodec {

    public String decode(String encoded, String key) {
        return encoded;
    }
}
