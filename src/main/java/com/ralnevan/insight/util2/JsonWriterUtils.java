/*
 * Writes the compact toString form of a JSONObject or JSONArray to the writer and flushes it at
 * once; the writer stays open for its owner.
 */
package com.ralnevan.insight.util2;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Writes JSON values to a writer.
 */
public final class JsonWriterUtils {

    public static void writeArray(JSONArray array, Writer writer) throws IOException {
        writer.write(array.toString());
        writer.flush();
    }

    public static void writeObject(JSONObject object, Writer writer) throws IOException {
        writer.write(object.toString());
        writer.flush();
    }
}
