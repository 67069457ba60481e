/*
 * Defines three typed keys as shared static constants, each built from a decoded name and the
 * Class of its value, both passed unchanged to the superclass constructor.
 */
package com.applovin.impl.mediation.request;

import com.applovin.impl.sdk.prefs.d;

import text.StringDecoder;

public class ParameterKey<T> extends d<T>
{
    public static final ParameterKey<String> stringParam = new ParameterKey<>(StringDecoder.decode(""), String.class);
    public static final ParameterKey<Long> longParam = new ParameterKey<>(StringDecoder.decode(""), Long.class);
    public static final ParameterKey<String> secondStringParam = new ParameterKey<>(StringDecoder.decode(""), String.class);

    public ParameterKey(String name, Class type) {
        super(name, type);
    }
}
