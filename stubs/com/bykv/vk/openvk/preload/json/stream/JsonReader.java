// Stand-in for the ad SDK class JsonReader (not in this project; members are those the fragments call), backed by Gson's reader.
package com.bykv.vk.openvk.preload.json.stream;

public class JsonReader extends com.google.gson.stream.JsonReader {
    public boolean lenient;

    public JsonReader(java.io.Reader p0) {
        super(p0);
    }
}
