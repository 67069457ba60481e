/*
 * Builds the File objects and path strings the library uses under the app's internal files
 * directory, with child and subdirectory names supplied by StringDecoder. getFilesDirPath resolves
 * the files directory path once and caches it, and most builders start from it either directly or
 * through getSubDir, which adds a fixed segment and a caller-given name. cacheDir and processDir
 * are also cached in public static fields on first use, so later calls return the same File even
 * if the context or process name has changed. None of these methods creates anything on disk; they
 * only compose paths.
 */
package com.ralnevan.insight.util2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

import com.ralnevan.insight.ApmInsight;

import text.StringDecoder;

public class PathUtils
{
    /**
     * Filled by getFilesDirPath and never recomputed once it is non-empty. The field is public and
     * writable, so assigning it elsewhere redirects every path built afterwards.
     */
    public static String filesDirPath;

    public static File externalDir;

    public static File cacheDir;

    public static File processDir;

    public static File getCacheDir() 
    {
        // Reads the field into a local first, and on the first call falls back to
        // getOrCreateCacheDir with ApmInsight's context.
        File dir = cacheDir;
        return dir == null ? getOrCreateCacheDir(ApmInsight.getContext()) : dir;
    }

    public static File getBaseDir(@NonNull android.content.Context context) 
    {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getSubDir(@NonNull android.content.Context context, String str) 
    {
        // With files path P and name n this gives P/<segment>/n, where the segment is the decoded
        // constant. Many of the methods below place their decoded child under this result.
        return new File(getFilesDirPath(context) + "/" + StringDecoder.decode("") + "/" + str);
    }

    public static File getChildDir(File file) 
    {
        return new File(file, StringDecoder.decode(""));
    }

    /**
     * Appends str to the directory's own name and places the result inside that directory, so
     * /a/logs with ".bak" becomes /a/logs/logs.bak.
     */
    public static File getNamedChild(File file, String str) 
    {
        return new File(file, file.getName() + str);
    }

    public static String getPrefixedPath(String str) 
    {
        return StringDecoder.decode("") + str;
    }

    public static File getFilesRoot(@NonNull android.content.Context context) 
    {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getNestedDir(File file) 
    {
        return new File(file, StringDecoder.decode(""));
    }

    /**
     * The getNamedXxx methods share this shape: a decoded child of getSubDir(ApmInsight context,
     * str). They differ only in the decoded child name.
     */
    public static File getNamedProcessDir(String str) 
    {
        return new File(getSubDir(ApmInsight.getContext(), str), StringDecoder.decode(""));
    }

    public static String getVersionPath() 
    {
        return StringDecoder.decode("") + ApmInsight.getIdentifier();
    }

    public static File getTempDir(@NonNull android.content.Context context) 
    {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getDirChild(File file) 
    {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getNamedSubDir(String str) 
    {
        return new File(getSubDir(ApmInsight.getContext(), str), StringDecoder.decode(""));
    }

    public static String getFormattedPath() 
    {
        // Formats the decoded pattern with the ApmInsight identifier as its only argument.
        return String.format(StringDecoder.decode(""), ApmInsight.getIdentifier());
    }

    public static File getOrCreateCacheDir(@NonNull Context context) 
    {
        if (cacheDir == null) {
            // Despite the @NonNull annotation, a null context falls back to ApmInsight's. The
            // context matters only on the first call, because the cached cacheDir is returned from
            // then on.
            if (context == null) {
                context = ApmInsight.getContext();
            }
            cacheDir = new File(getFilesDirPath(context), StringDecoder.decode(""));
        }
        return cacheDir;
    }

    /**
     * Only the file's name is used, not its parent path: /any/where/abc and /other/abc both map to
     * the subdirectory for "abc". The getFileXxx(File) methods below that call getSubDir follow
     * the same pattern.
     */
    public static File getFileDirByName(File file) 
    {
        return new File(getSubDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getNamedDir(String str) 
    {
        return new File(getSubDir(ApmInsight.getContext(), str), StringDecoder.decode(""));
    }

    public static File getProcessDir(@NonNull android.content.Context context) 
    {
        if (processDir == null) {
            // The process name is read once. Later calls return this cached File even if a
            // different context is passed.
            processDir = new File(getFilesDirPath(context) + "/" + StringDecoder.decode("") + "/" + ApmInsight.getProcessName());
        }
        return processDir;
    }

    public static File getFileChild(File file) 
    {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getNamedFileDir(String str) 
    {
        return new File(getSubDir(ApmInsight.getContext(), str), StringDecoder.decode(""));
    }

    public static File getAppDir(android.content.Context context) 
    {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getFileSubDir(File file) 
    {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getNamedAppDir(String str) 
    {
        return new File(getSubDir(ApmInsight.getContext(), str), StringDecoder.decode(""));
    }

    public static File getLibDir(android.content.Context context) 
    {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getFileLibDir(File file) 
    {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getNamedLibDir(String str) 
    {
        return new File(getSubDir(ApmInsight.getContext(), str), StringDecoder.decode(""));
    }

    public static File getVersionDir(android.content.Context context) 
    {
        return new File(getFilesDirPath(context) + "/" + StringDecoder.decode("") + "/" + StringDecoder.decode(""));
    }

    public static File getFileVersionDir(File file) 
    {
        return new File(getSubDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getDataDirChild(@NonNull android.content.Context context) 
    {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getFileDataDir(File file) 
    {
        return new File(getSubDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getFileTempDir(File file) 
    {
        return new File(getSubDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static String getFilesDirPath(@NonNull android.content.Context context) 
    {
        // TextUtils.isEmpty treats null and "" alike, so the path is resolved on the first call
        // and cached. If getFilesDir throws, for instance on a null context, the decoded fallback
        // is stored instead and the stack trace is printed.
        if (TextUtils.isEmpty(filesDirPath)) {
            try {
                filesDirPath = context.getFilesDir().getAbsolutePath();
            }
            catch (Exception e) {
                filesDirPath = StringDecoder.decode("");
                e.printStackTrace();
            }
        }
        return filesDirPath;
    }

    public static File getFileLogDir(File file) 
    {
        return new File(getSubDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getFileCrashDir(File file) 
    {
        return new File(getSubDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getFileNativeDir(File file) 
    {
        return new File(getSubDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getFileReportDir(File file) 
    {
        return new File(getSubDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getFileRoot(File file) 
    {
        // Unlike the getFileXxx methods above that rebuild from getSubDir using only the name,
        // this one places the decoded child directly inside the given file.
        return new File(file, StringDecoder.decode(""));
    }
}
