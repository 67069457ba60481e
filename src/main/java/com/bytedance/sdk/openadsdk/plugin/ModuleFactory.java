/*
 * Resolves a module id to its plugin, recognising only DefaultModule's tag and returning null for
 * any other id.
 */
package com.bytedance.sdk.openadsdk.plugin;

import text.StringDecoder;

public class ModuleFactory {

    public static Plugin getModule(String id) {
        if (id.equals(StringDecoder.decode("LAFJ"))) {
            return DefaultModule.INSTANCE;
        }
        return null;
    }

}
