/*
 * Probes the device for facts used in reports. It runs a command and keeps its first output line,
 * matches build fields against decoded prefixes, counts CPU cores, and checks whether a class can
 * be loaded. getCpuCoreCount tries two files through readKernelVersion and parseVersion, then a
 * directory listing through countCpuDirs, then Runtime.availableProcessors, and finally 1. It
 * caches the first positive result in cpuCount. isVendorRom falls back from the given id to
 * getSystemPropertyValue and then to isVendorBuild.
 */
package com.ralnevan.insight.util2;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ralnevan.insight.upload.Environment2;
import text.StringDecoder;

public class DeviceUtils2 {
  /**
   * Set after the first lookup whether it succeeded or not, so Class.forName runs only once per
   * process.
   */
  public static boolean classChecked;
  /**
   * -1 means not yet computed. getCpuCoreCount stores only values of at least 1 here.
   */
  public static int cpuCount = -1;
  /**
   * Group 1 must hold digits for parseVersion to turn a line into a count.
   */
  public static final Pattern kernelVersionPattern =
      Pattern.compile(StringDecoder.decode(""));

  public static String getSystemPropertyValue() {
    return execCommand(StringDecoder.decode(""));
  }

  /**
   * A decoded prefix is prepended to the command before it runs. Only the first stdout line is
   * returned, or null when there is no output or anything fails. The process is not waited for.
   */
  public static String execCommand(String command) {
    BufferedReader inputStream = null;

    String result = null;
    try {
      Process process = Runtime.getRuntime().exec(StringDecoder.decode("") + command);
      inputStream = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
      result = inputStream.readLine();
      inputStream.close();
    } catch (Throwable ignore) {
      IoUtils.closeQuietly(inputStream);
      return result;
    }

    IoUtils.closeQuietly(inputStream);
    return result;
  }

  /**
   * Both fields are lowercased with the default locale before the prefix test. A match on either
   * brand or manufacturer is enough, and any exception yields false.
   */
  public static boolean isVendorBuild() {
    try {
      return !TextUtils.isEmpty(Build.BRAND)
              && Build.BRAND
              .toLowerCase(Locale.getDefault())
              .startsWith(StringDecoder.decode(""))
          || !TextUtils.isEmpty(Build.MANUFACTURER)
          && Build.MANUFACTURER
          .toLowerCase(Locale.getDefault())
          .startsWith(StringDecoder.decode(""));
    } catch (Throwable ignore) {
      return false;
    }
  }

  public static boolean isEmulator() {
    return Build.DISPLAY.contains(StringDecoder.decode(""))
        || Build.USER.equals(StringDecoder.decode(""));
  }

  /**
   * Returns -1 if the file cannot be opened, is empty, or its first line does not fully match the
   * pattern. Otherwise it returns parseVersion's result.
   */
  public static int readKernelVersion(String path) {
    BufferedReader buf = null;

    try {
      FileInputStream stream = new FileInputStream(path);
      buf = new BufferedReader(new InputStreamReader(stream));
      String corePattern = buf.readLine();
      if (corePattern == null) {
        return -1;
      }

      int count = parseVersion(corePattern);
      return count;
    } catch (Throwable ignore) {
    } finally {
      try {
        if (buf != null) {
          buf.close();
        }
      } catch (IOException ignore) {
      }
    }

    return -1;
  }

  public static int getCpuCoreCount() {
    if (cpuCount > 0) {
      return cpuCount;
    } else {
      int count = readKernelVersion(StringDecoder.decode(""));
      if (count <= 0) {
        count = readKernelVersion(StringDecoder.decode(""));
      }

      if (count <= 0) {
        // Reached only when both file reads gave 0 or less.
        count = countCpuDirs(StringDecoder.decode(""));
      }

      if (count <= 0) {
        count = Runtime.getRuntime().availableProcessors();
      }

      if (count <= 0) {
        // Floors the result at 1, so callers never receive zero or a negative count.
        count = 1;
      }

      cpuCount = count;
      return count;
    }
  }

  /**
   * Counts entries whose whole name matches the pattern. A missing or unreadable directory, or one
   * with no matches, gives -1, so the caller moves on to its next source.
   */
  public static int countCpuDirs(String dir) {
    try {
      File directory = new File(dir);
      File[] files =
          directory.listFiles(
              new FilenameFilter() {
                public final Pattern pattern = Pattern.compile(StringDecoder.decode(""));

                @Override
                public boolean accept(File dir, String name) {
                  return this.pattern.matcher(name).matches();
                }
              });
      return files != null && files.length > 0 ? files.length : -1;
    } catch (Throwable ignore) {
      return -1;
    }
  }

  /**
   * Uses matches, which needs the whole string to fit, not just a substring. For example, a
   * captured "3" returns 4. Digits too long for an int cause a NumberFormatException and return
   * -1.
   */
  public static int parseVersion(String corePattern) {
    Matcher matcher = kernelVersionPattern.matcher(corePattern);
    if (matcher.matches()) {
      String group = matcher.group(1);
      if (group != null) {
        try {
          return Integer.parseInt(group) + 1;
        } catch (NumberFormatException ignore) {
          ;
        }
      }
    }

    return -1;
  }

  /**
   * An empty id is replaced by the command output. If that is also empty or lacks the prefix, the
   * answer comes from the build fields instead.
   */
  public static boolean isVendorRom(String buildId) {
    if (TextUtils.isEmpty(buildId)) {
      buildId = getSystemPropertyValue();
    }

    if (TextUtils.isEmpty(buildId)
        || !buildId
        .toLowerCase(Locale.getDefault())
        .startsWith(StringDecoder.decode(""))) {
      return isVendorBuild();
    } else {
      return true;
    }
  }

  /**
   * Class.forName never returns null, so success depends only on whether it throws. On failure
   * only classChecked is set, and the value already in Environment2.targetClassPresent is returned
   * unchanged.
   */
  public static boolean isClassPresent() {
    if (!classChecked) {
      try {
        if (Class.forName(
            StringDecoder.decode(""))
            != null) {
          Environment2.targetClassPresent = true;
          classChecked = true;
          return true;
        }
      } catch (Exception ignore) {
      }

      classChecked = true;
    }

    return Environment2.targetClassPresent;
  }
}
