/*
 * Holds a static Factory reference that each setFactory call replaces.
 */
package com.bytedance.sdk.openadsdk.factory;

public class FactoryHolder {
    public static Factory factory;

    public static void setFactory(Factory f) {
        factory = f;
    }

    public interface Factory {
    }
}
