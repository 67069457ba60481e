/*
 * Closes streams and zip files, discarding any failure, and forwards a string and an int code
 * through ReflectUtils to a static method whose class and method names are decoded at call time.
 */
package com.ralnevan.insight.util2;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipFile;

import com.ralnevan.insight.util.ReflectUtils;

import text.StringDecoder;

public final class IoUtils
{
    public static void closeQuietly(Closeable closeable) 
    {
        if (closeable == null) {
            return;
        }
        // Catching Throwable swallows runtime errors thrown by close() as well, while
        // closeZipQuietly below ignores only IOException.
        try {
            closeable.close();
        }
        catch (Throwable th) {
        }
    }

    public static void reportCode(String str, int i) 
    {
        ReflectUtils.callStaticByName(StringDecoder.decode(""), StringDecoder.decode(""), new Object[]{str, Integer.valueOf(i), -1, -1});
    }

    public static void closeZipQuietly(ZipFile zipFile) 
    {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        }
        catch (IOException unused) {
        }
    }
}
