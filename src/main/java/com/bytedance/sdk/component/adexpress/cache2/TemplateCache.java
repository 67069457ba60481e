/*
 * Keeps one process-wide TemplateConfig in a static field and persists it as JSON text in a file
 * inside the directory returned by ResourceSyncer.getCacheDir(). load reads and parses that file
 * through TemplateConfig.fromJson, and save serializes the field back by writing a temporary
 * sibling file and renaming it over the cache file. clear deletes the cache file and one file per
 * listed template file, named by the hash of that file's name, then drops the config. setConfig
 * accepts only configs that pass isValid, while isNewerVersion and findFile answer questions
 * against the config currently held.
 */
package com.bytedance.sdk.component.adexpress.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.template.TemplateConfig;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

import text.StringDecoder;

public class TemplateCache {
    /**
     * The config currently held; null until load or setConfig supplies one, and set back to null
     * by clear.
     */
    public static TemplateConfig config;

    public static void load() {
        InputStream fis = null;
        try {
            final File cacheDir = ResourceSyncer.getCacheDir();
            File file = new File(cacheDir, StringDecoder.decode(""));
            Long l = file.length();
            // A missing file reports length 0, so an absent or empty cache file takes the else
            // branch and leaves the held config unchanged.
            if (l > 0 && file.exists() && file.isFile()) {
                byte[] bytes = new byte[l.intValue()];
                fis = new FileInputStream(file);
                fis.read(bytes);
                String json = new String(bytes, StringDecoder.decode(""));
                // fromJson returns null for a config missing its sign, version or template id, so
                // an incomplete cache file never replaces the held config; parse or read
                // exceptions are caught below with the same effect.
                TemplateConfig config = TemplateConfig.fromJson(new JSONObject(json));
                if (config != null) {
                    TemplateCache.config = config;
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + TemplateCache.config.getVersion());
                }
            } else {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public synchronized static TemplateConfig getConfig() {
        return config;
    }

    /**
     * Returns without writing when no config is held, or when toJsonString yields nothing, which
     * it does for any config that fails isValid.
     */
    public static void save() {
        TemplateConfig config = TemplateCache.config;
        if (config == null) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        String json = config.toJsonString();
        if (TextUtils.isEmpty(json)) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        final File cacheDir = ResourceSyncer.getCacheDir();
        File file = new File(cacheDir, StringDecoder.decode(""));
        // The temporary path is the cache file path with a suffix appended, so both files sit in
        // the same directory.
        File temp = new File(file + StringDecoder.decode(""));
        // A leftover temporary file is removed before writing starts.
        if (temp.exists()) {
            temp.delete();
        }

        // Write to a temporary file first, then replace the cache file with it
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(temp);
            fos.write(json.getBytes(StringDecoder.decode("")));
            // The old cache file is deleted only after the JSON bytes have been written to the
            // temporary file, and the rename then puts the new content in its place.
            if (file.exists()) {
                file.delete();
            }
            temp.renameTo(file);
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Does nothing when no config is held, because the list of template files to delete comes from
     * that config.
     */
    public static void clear() {
        TemplateConfig config = getConfig();
        if (config == null) {
            return;
        }
        final File cacheDir = ResourceSyncer.getCacheDir();
        try {
            new File(cacheDir, StringDecoder.decode("")).delete();
        } catch (Throwable ignored) {
        }

        if (config.getFiles() != null) {
            for (TemplateConfig.TemplateFile file : config.getFiles()) {
                try {
                    // Template files are stored in the cache directory under the hash of their
                    // file name; each deletion is wrapped on its own, so one failure does not stop
                    // the rest.
                    String hash = HashUtils.hashString(file.getFileName());
                    new File(cacheDir, hash).delete();
                } catch (Throwable ignored) {
                }
            }
        }
        TemplateCache.config = null;
    }

    /**
     * Returns true when no config is held or its version is empty, so any candidate is accepted
     * then; an empty candidate returns false. Each version is split into segments. Worked example:
     * new segments [1, 10] against current [1, 9] match on the first segment, and the second
     * differs in length (2 against 1), so the result is true. When every shared segment matches,
     * the version with more segments is newer, so [1, 2, 1] beats [1, 2], and two equal versions
     * give false.
     */
    public static boolean isNewerVersion(String newVersion) {
        try {
            if (getConfig() == null || TextUtils.isEmpty(getConfig().getVersion())) {
                return true;
            }
            if (TextUtils.isEmpty(newVersion)) {
                return false;
            }
            String currentVersion = getConfig().getVersion();
            String[] aparts = newVersion.split(StringDecoder.decode(""));
            String[] bparts = currentVersion.split(StringDecoder.decode(""));

            // Segments are compared by length first, then lexicographically
            int partCountToCompare = Math.min(aparts.length, bparts.length);
            for (int i = 0; i < partCountToCompare; i++) {
                int diffLengthResult = aparts[i].length() - bparts[i].length();
                if (diffLengthResult != 0) {
                    return diffLengthResult > 0;
                }
                int sameLengthResult = aparts[i].compareTo(bparts[i]);
                if (sameLengthResult > 0) {
                    return true;
                }
                if (sameLengthResult < 0) {
                    return false;
                }

                if (i == partCountToCompare - 1) {
                    return aparts.length > bparts.length;
                }
            }
        } catch (Throwable ignored) {
        }
        // Also reached when the comparison throws, so a failed comparison counts as not newer.
        return false;
    }

    /**
     * Null or invalid configs are ignored, so this call never replaces the held config with an
     * incomplete one.
     */
    public synchronized static void setConfig(TemplateConfig config) {
        if (config == null || !config.isValid()) {
            return;
        }
        TemplateCache.config = config;
    }

    /**
     * Linear search for an exact file-name match, returning the first entry that matches. Returns
     * null for an empty name, for no held config, or for a held config that fails isValid.
     */
    public static TemplateConfig.TemplateFile findFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        if (getConfig() == null || getConfig().getFiles() == null || !getConfig().isValid()) {
            return null;
        }
        for (TemplateConfig.TemplateFile file : getConfig().getFiles()) {
            if (file.getFileName() != null && file.getFileName().equals(fileName)) {
                return file;
            }
        }
        return null;
    }
}
