// Stand-in for the ad SDK class ModelSerializerHolder (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.serialization;

public class ModelSerializerHolder {
    public Serializer serializer;

    public static ModelSerializerHolder getInstance() {
        return null;
    }

    public interface Serializer {
        String serialize(Object model);
    }
}
