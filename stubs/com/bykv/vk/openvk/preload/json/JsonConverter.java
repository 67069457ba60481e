// Stand-in for the ad SDK class JsonConverter (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.json;

public class JsonConverter {
    public Object fromJson(com.bykv.vk.openvk.preload.json.stream.JsonReader p0, java.lang.reflect.Type p1) { return null; }
    public String toJson(com.bykv.vk.openvk.preload.geckox.model.CheckRequestBodyModel p0) { return null; }
    public String toJson(java.util.HashMap p0) { return null; }
}
