// Stand-in for the ad SDK's preload TypeToken (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.json.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    public final Type type;

    protected TypeToken() {
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
