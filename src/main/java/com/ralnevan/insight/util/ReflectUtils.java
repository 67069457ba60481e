/*
 * Invokes static methods by reflection, choosing a method by its name and by the runtime types of
 * the arguments. callStatic turns the arguments into parameter types and values with toClasses and
 * toValues, unwrapping TypedValue2 so that a caller can state a type explicitly. findMethod
 * searches declared methods from the given class up through its superclasses, and paramsMatch
 * accepts assignable types or wrapper and primitive pairs. callStaticByName resolves the class by
 * name and turns any failure into a logged warning and a null result.
 */
package com.ralnevan.insight.util;

import android.util.Log;

import text.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtils {

    /**
     * Maps each wrapper class and each primitive class to its primitive, so Integer.class and
     * int.class both map to int.class; paramsMatch compares these images to allow boxing in either
     * direction.
     */
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TYPES = new HashMap<>();

    static {
        PRIMITIVE_TYPES.put(Boolean.class, boolean.class);
        PRIMITIVE_TYPES.put(Byte.class, byte.class);
        PRIMITIVE_TYPES.put(Character.class, char.class);
        PRIMITIVE_TYPES.put(Short.class, short.class);
        PRIMITIVE_TYPES.put(Integer.class, int.class);
        PRIMITIVE_TYPES.put(java.lang.Float.class, java.lang.Float.TYPE);
        PRIMITIVE_TYPES.put(java.lang.Long.class, java.lang.Long.TYPE);
        PRIMITIVE_TYPES.put(java.lang.Double.class, java.lang.Double.TYPE);
        PRIMITIVE_TYPES.put(Boolean.TYPE, Boolean.TYPE);
        PRIMITIVE_TYPES.put(Byte.TYPE, Byte.TYPE);
        PRIMITIVE_TYPES.put(Character.TYPE, Character.TYPE);
        PRIMITIVE_TYPES.put(java.lang.Short.TYPE, java.lang.Short.TYPE);
        PRIMITIVE_TYPES.put(java.lang.Integer.TYPE, java.lang.Integer.TYPE);
        PRIMITIVE_TYPES.put(java.lang.Float.TYPE, java.lang.Float.TYPE);
        PRIMITIVE_TYPES.put(java.lang.Long.TYPE, java.lang.Long.TYPE);
        PRIMITIVE_TYPES.put(java.lang.Double.TYPE, java.lang.Double.TYPE);
    }

    /**
     * Call static method using reflection, clazz and method name may throw exception
     *
     * @param clazz     Class
     * @param method    Method
     * @param arguments Argument list of the method
     * @param <T>       Generic T
     * @return return result
     * @throws IllegalAccessException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    @SuppressWarnings("unchecked")
    public static <T> T callStatic(Class<?> clazz, String method, Object... arguments) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Invokes with a null receiver, so only static methods can be called this way.
        return (T) findMethod(clazz, method, toClasses(arguments)).invoke(null, toValues(arguments));
    }

    /**
     * Call static method using reflection
     *
     * @param className Class Name
     * @param method    Method name
     * @param arguments Argument list of the method
     * @param <T>       Generic T
     * @return return result
     */
    public static <T> T callStaticByName(String className, String method, Object... arguments) {
        try {
            // Any exception is logged with the method and class names and becomes null, including
            // ClassNotFoundException and InvocationTargetException. Callers therefore cannot tell
            // a null return value from a failure.
            return callStatic(Class.forName(className), method, arguments);
        } catch (Exception e) {
            Log.w(
                StringDecoder.decode(""),
                StringDecoder.decode("") + method + StringDecoder.decode("") + className,
                e
            );
            return null;
        }
    }

    public static Method findMethod(Class<?> clz, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException {
        // Only declared methods are searched at each level, including private ones; interfaces are
        // not searched. Above the top class, the method throws NoSuchMethodException without a
        // message.
        Method method = matchMethod(clz.getDeclaredMethods(), methodName, parameterTypes);
        if (method == null) {
            if (clz.getSuperclass() == null) {
                throw new NoSuchMethodException();
            } else {
                return findMethod(clz.getSuperclass(), methodName, parameterTypes);
            }
        } else {
            // Needed so that private or package-private methods can be invoked.
            method.setAccessible(true);
            return method;
        }
    }

    public static Method matchMethod(Method[] methods, String methodName, Class<?>[] parameterTypes) {
        // A null name fails fast instead of silently matching nothing.
        if (methodName == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // The first method in array order that matches is returned, and getDeclaredMethods returns
        // methods in no fixed order. When several overloads match, the choice is therefore not
        // guaranteed.
        for (Method method : methods) {
            if (method.getName().equals(methodName) && paramsMatch(method.getParameterTypes(), parameterTypes)) {
                return method;
            }
        }
        return null;
    }

    public static boolean paramsMatch(Class<?>[] parameterTypes, Class<?>[] argTypes) {
        // Null and empty arrays are treated alike, which matters because toClasses returns null
        // when there are no arguments.
        if (parameterTypes == null) {
            return argTypes == null || argTypes.length == 0;
        }
        if (argTypes == null) {
            return parameterTypes.length == 0;
        }
        if (parameterTypes.length != argTypes.length) {
            return false;
        }

        for (int i = 0; i < parameterTypes.length; i++) {
            // A parameter matches when it is assignable or both types share a primitive image. For
            // example, an int parameter with an Integer argument fails isAssignableFrom but maps
            // int to int on both sides, so it matches; an Object parameter with an Integer
            // argument matches by assignability.
            if (!parameterTypes[i].isAssignableFrom(argTypes[i])
                && (!PRIMITIVE_TYPES.containsKey(parameterTypes[i])
                || !PRIMITIVE_TYPES.get(parameterTypes[i]).equals(PRIMITIVE_TYPES.get(argTypes[i])))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for no arguments; a null argument gives a null type entry, while a TypedValue2
     * contributes its declared type.
     */
    public static Class<?>[] toClasses(Object... args) {
        Class<?>[] classes = null;
        if (args != null && args.length > 0) {
            classes = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg != null && arg instanceof TypedValue2) {
                    classes[i] = ((TypedValue2) arg).type;
                } else {
                    Class<?> clz = arg == null ? null : arg.getClass();
                    classes[i] = clz;
                }
            }
        }
        return classes;
    }

    /**
     * Mirrors toClasses so that types and values stay aligned by index, with each TypedValue2
     * replaced by its value.
     */
    public static Object[] toValues(Object... args) {
        Object[] objects = null;
        if (args != null && args.length > 0) {
            objects = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg != null && arg instanceof TypedValue2) {
                    objects[i] = ((TypedValue2) arg).value;
                } else {
                    objects[i] = arg;
                }
            }
        }
        return objects;
    }

    // Pair of class type and value
    public static class TypedValue2<T> {
        /**
         * Used for matching in place of the value's runtime class, for example int for an Integer
         * value or a supertype.
         */
        public Class<? extends T> type;
        public T value;
    }
}
