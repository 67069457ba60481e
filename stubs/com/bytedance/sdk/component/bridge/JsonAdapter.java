// Stand-in for the ad SDK interface JsonAdapter (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

import java.lang.reflect.Type;

public interface JsonAdapter {
    <T> T fromJson(String json, Type type);

    <T> String toJson(T object);
}
