/*
 * Dispatches numbered calls to reflected methods. invoke looks up the Method by id in methodsById
 * and calls it on target. It returns null and logs a warning under getTag() when the method or
 * target is missing or the call throws.
 */
package com.bytedance.sdk.openadsdk.plugin;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.Logger;

import text.StringDecoder;

import java.lang.reflect.Method;

public abstract class ReflectInvoker implements Plugin {
    public SparseArray<Method> methodsById;
    public Object target;

    public abstract String getTag();

    @Override
    public <T> T invoke(int id, Object... params) {
        Method method = methodsById.get(id);
        if (method == null || target == null) {
            Logger.warn(getTag(), StringDecoder.decode("") + id + StringDecoder.decode(""));
            return null;
        }
        try {
            // a Class target means the method is static
            if (target instanceof Class) {
                // For a static method the receiver is null, so a Class in target only signals that
                // the call is static.
                return (T)method.invoke(null, params);
            }
            return (T)method.invoke(target, params);
        } catch (Throwable tr) {
            Logger.warn(getTag(), StringDecoder.decode("") + id + StringDecoder.decode("") + tr.getMessage());
        }
        return null;
    }

}
