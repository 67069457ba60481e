package com.ralnevan.insight.nativecrash;

import java.io.File;

import org.json.JSONArray;

/**
 * Reads the native stacks the library wrote; without it there are none.
 */
public final class NativeStackReader {

    public static JSONArray read(File input, File index) {
        return new JSONArray();
    }

    public static JSONArray readStacks(File input, File index) {
        return read(input, index);
    }
}
