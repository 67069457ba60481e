package com.ralnevan.insight;

/**
 * Reads a written ANR trace file.
 */
public interface FileSource {

    String read(String dirPath, String fileName);
}
