/*
 * Holds one public static array of six strings, each produced by StringDecoder.decode when the
 * class is initialized.
 */
package com.applovin.impl.tracking;

import text.StringDecoder;

public class TrackingConstants {

    public static final String[] eventNames = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
}
