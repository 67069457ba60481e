// Stand-in for the ad SDK class ModelSerializerHolder (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.serialization;

public class ModelSerializerHolder {
    private static final ModelSerializerHolder INSTANCE = new ModelSerializerHolder();

    public Serializer serializer;
    public com.bykv.vk.openvk.preload.json.JsonConverter jsonConverter = new com.bykv.vk.openvk.preload.json.JsonConverter();

    public static ModelSerializerHolder getInstance() {
        return INSTANCE;
    }

    public interface Serializer {
        String serialize(Object model);
    }
}
