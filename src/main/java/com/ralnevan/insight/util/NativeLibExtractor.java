/*
 * Copies a native library for the device ABI into a target file, returning null on success or an
 * error message on failure. extractFromApk first tries the base APK through extractEntry, then
 * split APKs on Lollipop and later. As a last resort it reads library directories out of the app
 * class loader's path list by reflection and copies the library from there. extractEntry looks up
 * the zip entry by the full CPU_ABI and then by the part before its first hyphen. Each successful
 * path finishes with IoUtils.reportCode on the target with mode 0755.
 */
package com.ralnevan.insight.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.Nullable;

import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.IoUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import text.StringDecoder;

/**
 * Extract so file from apk
 */

public class NativeLibExtractor {

    public static List<String> loadedLibs = new ArrayList<>();

    /**
     * Extract so file from apk, and save as file
     */
    @Nullable
    public static String extractFromApk(Context context, String libName, File targetFile) {

        ApplicationInfo applicationinfo = context.getApplicationInfo();
        String sourceDir = applicationinfo.sourceDir;
        String errorMsg = null;
        // A null result means the base APK held the library and the copy finished.
        errorMsg = extractEntry(sourceDir, libName, targetFile);
        if (errorMsg == null) {
            return null;
        }

        // splitSourceDirs exists only from API 21, so older devices stop with a fixed message
        // after the base APK fails.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            return StringDecoder.decode("");
        }

        String[] splitApkDir = applicationinfo.splitSourceDirs;
        if (splitApkDir != null) {
            // Splits are tried in order, and the first successful extraction wins; each failure
            // overwrites errorMsg.
            for (String splitDir : splitApkDir) {
                errorMsg = extractEntry(splitDir, libName, targetFile);
                if (errorMsg == null) {
                    return null;
                }
            }
        }
        try {
            ClassLoader appLoader = NativeLibExtractor.class.getClassLoader();
            // Walks up the parents until a BaseDexClassLoader is found or the root loader is
            // reached.
            while (!(appLoader instanceof BaseDexClassLoader) && appLoader.getParent() != null) {
                appLoader = appLoader.getParent();
            }
            if (appLoader instanceof BaseDexClassLoader) {
                // Both the path-list field and its directory array are private, so they are read
                // reflectively with setAccessible.
                Field pathListField = BaseDexClassLoader.class.getDeclaredField(StringDecoder.decode(""));
                pathListField.setAccessible(true);
                Object pathList = pathListField.get(appLoader);
                Field elementField = pathList.getClass().getDeclaredField(StringDecoder.decode(""));
                elementField.setAccessible(true);
                String[] libraryDirs = (String[]) elementField.get(pathList);
                for (String path : libraryDirs) {
                    // System.mapLibraryName turns a bare name into the platform file name, for
                    // example "foo" into "libfoo.so" on Android.
                    File libSo = new File(path, System.mapLibraryName(libName));
                    if (libSo.exists()) {
                        FileUtils.copyFile(libSo, targetFile);
                        IoUtils.reportCode(targetFile.getAbsolutePath(), 0755);
                        return null;
                    }
                }
                // Set only when the class loader search found no directory containing the library.
                errorMsg = StringDecoder.decode("");
            }
        } catch (Throwable lastException) {
            errorMsg = lastException.getMessage();
        }
        return errorMsg;
    }

    public static String extractEntry(String apkPath, String libName, File targetFile) {
        FileOutputStream fos = null;
        InputStream is = null;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            // The first lookup uses the full ABI string in the entry path.
            ZipEntry entry = zipFile.getEntry(StringDecoder.decode("") + Build.CPU_ABI + StringDecoder.decode("") + System.mapLibraryName(libName));
            if (entry == null) {
                int idx = Build.CPU_ABI.indexOf('-');
                // Falls back to the ABI family, so "armeabi-v7a" becomes "armeabi". idx > 0 keeps
                // the whole string when there is no hyphen or it comes first.
                String aResult = (idx > 0 ? Build.CPU_ABI.substring(0, idx) : Build.CPU_ABI);
                String strEntry = StringDecoder.decode("") + aResult + StringDecoder.decode("") + System.mapLibraryName(libName);
                entry = zipFile.getEntry(strEntry);
                if (entry == null) {
                    // The message names the fallback entry that was not found.
                    return StringDecoder.decode("") + strEntry;
                }
            }
            targetFile.createNewFile();
            is = zipFile.getInputStream(entry);
            fos = new FileOutputStream(targetFile);
            final int BUFFER_SIZE = 1024 * 4;
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            // Copies in 4 KB chunks until read reports no more bytes.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            IoUtils.reportCode(targetFile.getAbsolutePath(), 0755);
            return null;
        } catch (Throwable e) {
            // Any failure, including one thrown by reportCode, becomes the exception message.
            return e.getMessage();
        } finally {
            // All three resources are closed on every path, including the early return when no
            // entry is found.
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(is);
            IoUtils.closeZipQuietly(zipFile);
        }
    }
}
