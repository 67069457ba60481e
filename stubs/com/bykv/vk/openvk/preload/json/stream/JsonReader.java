// Stand-in for the ad SDK class JsonReader (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.json.stream;

public class JsonReader {
    public JsonReader() { }
    public JsonReader(java.io.StringReader p0) { }
}
