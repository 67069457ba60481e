/*
 * Reads and writes text, JSON and properties files, zips files or directory trees, deletes trees,
 * and turns crash directories into report objects. loadReportData reads one crash directory.
 * parseLogEntry first splits its log file into positional fields and marker-delimited sections.
 * Numbered header files are then merged in, and a device header is filled in. buildCrashReport
 * adds an upload URL and an encryption flag to that data. Native crash state lives in a marker
 * file: markNativeCrashFile creates and locks it through NativeImpl, and hasPendingNativeCrash
 * probes that lock later.
 */
package com.ralnevan.insight.util2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.crash.JavaCrashReporter;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.CrashReport;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.upload.Environment2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class FileUtils {

  /**
   * Returns an entity with four decoded keys: the log text, the first field line, the fourth field
   * line and the isNative flag. A missing or empty file yields a fixed native or Java log text and
   * null fields. The second and third field lines only feed the log-text fallback and are never
   * stored themselves.
   */
  public static CrashEntity parseLogEntry(File logFile, boolean isNative) {
    CrashEntity repInfo = new CrashEntity();
    String allLogs;
    String crashStack;
    String threadName;
    String stack;
    if (!logFile.exists()) {
      allLogs = !isNative ? StringDecoder.decode("") : StringDecoder.decode("");
      crashStack = null;
      threadName = null;
      stack = null;
    } else {
      String logTxt = null;
      try {
        // Read errors are swallowed, so logTxt stays null and the empty-file branch below handles
        // it.
        logTxt = FileUtils.readTextFromPath(logFile.getAbsolutePath(), "\n");
      } catch (IOException ignored) {

      }
      if (!TextUtils.isEmpty(logTxt)) {
        String[] lines = logTxt.split("\n");
        StringBuilder currentAll = new StringBuilder();
        StringBuilder queueAll = new StringBuilder();
        boolean ignoreAllLog = false;
        boolean ignoreCurrentLog = false;
        List<String> entityLines = new ArrayList<>();
        // The first marker line opens one section, the second marker another; lines before them are fields
        for (String line : lines) {
          // Each marker is recognised only once; a later line with the same prefix is kept as
          // content. Because the ignoreCurrentLog branch is tested first below, every line after
          // the second marker goes to queueAll, even if the first marker shows up later.
          if (!ignoreAllLog && line.startsWith(StringDecoder.decode(""))) {
            ignoreAllLog = true;
            continue;
          } else if (!ignoreCurrentLog && line.startsWith(StringDecoder.decode(""))) {
            ignoreCurrentLog = true;
            continue;
          }
          if (ignoreCurrentLog) {
            queueAll.append(line);
            queueAll.append("\n");
          } else if (ignoreAllLog) {
            currentAll.append(line);
            currentAll.append("\n");
          } else {
            entityLines.add(line);
          }
        }

        // Field lines are read by position. Example: lines "a" and "b" before any marker give
        // crashStack "a" and threadName "b", with queueName and stack null.
        if (entityLines.size() >= 1) {
          crashStack = entityLines.get(0);
        } else {
          crashStack = null;
        }
        if (entityLines.size() >= 2) {
          threadName = entityLines.get(1);
        } else {
          threadName = null;
        }
        String queueName;
        if (entityLines.size() >= 3) {
          queueName = entityLines.get(2);
        } else {
          queueName = null;
        }
        stack = (entityLines.size() >= 4) ? entityLines.get(3) : null;
        // The log text is chosen in order of precedence: a non-empty first section, then
        // queueName, then threadName, each with decoded suffixes, and otherwise a fixed text.
        // Example: three field lines "a", "b", "c" and no markers give "c" plus the suffixes.
        if (ignoreAllLog && currentAll.length() > 0) {
          allLogs = currentAll.toString();
        } else if (queueName != null){
          allLogs = queueName + StringDecoder.decode("") + (isNative ? StringDecoder.decode("") : StringDecoder.decode(""));
        } else if (threadName != null) {
          allLogs = threadName + StringDecoder.decode("") + (isNative ? StringDecoder.decode("") : StringDecoder.decode(""));
        } else {
          if (isNative) {
            allLogs = StringDecoder.decode("");
          } else {
            allLogs = StringDecoder.decode("");
          }
        }
        // A non-empty second section is appended after a decoded separator, whichever branch above
        // set allLogs.
        if (ignoreCurrentLog && queueAll.length() > 0) {
          allLogs += StringDecoder.decode("") + queueAll;
        }
      } else {
        if (!isNative) {
          allLogs = StringDecoder.decode("");
        } else {
          allLogs = StringDecoder.decode("");
        }
        crashStack = null;
        threadName = null;
        stack = null;
      }
    }
    repInfo.put(StringDecoder.decode(""), (Object) allLogs);
    repInfo.put(StringDecoder.decode(""), (Object) crashStack);
    repInfo.put(StringDecoder.decode(""), (Object) stack);
    repInfo.put(StringDecoder.decode(""), (Object) isNative);
    return repInfo;
  }

  /**
   * The openId is the text after the last underscore of the directory name, so "x_y_42" gives
   * "42". A name with no underscore makes lastIndexOf return -1, and then the whole name is used.
   */
  public static CrashReport buildCrashReport(File logFile, CrashType type) {
    CrashEntity repInfo = FileUtils.loadReportData(logFile);
    String logFileName = logFile.getName();
    String openId = logFileName.substring(logFileName.lastIndexOf('_') + 1);
    JSONObject header = repInfo.getJson().optJSONObject(StringDecoder.decode(""));
    // When the header lacks this decoded key, a value is composed from the configured app id, the
    // openId and CrashType.LAUNCH, joined by decoded separators.
    if (header.optString(StringDecoder.decode(""), null) == null) {
      try {
        header.put(StringDecoder.decode(""), StringDecoder.decode("") + ApmInsight.getConfig().getAppId() + StringDecoder.decode("") + openId + StringDecoder.decode("") + CrashType.LAUNCH);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    CrashReport report = new CrashReport();
    // LAUNCH reports go to the launch URL; every other type goes to the crash URL.
    report.setUrl(type == CrashType.LAUNCH ? Environment2.getLaunchUrl() : Environment2.getCrashUrl());
    report.setBody(repInfo.getJson());
    report.setEncrypt(Environment2.isEncrypt());
    return report;
  }

  /**
   * Empty content returns before the file is opened, so an existing file is neither created nor
   * truncated. getBytes uses the platform default charset.
   */
  public static void writeString(@NonNull File file, @NonNull String content, boolean append) throws IOException {
    if (TextUtils.isEmpty(content)) {
      return;
    }
    file.getParentFile().mkdirs();
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file, append);
      fos.write(content.getBytes());
      fos.flush();
    } finally {
      IoUtils.closeQuietly(fos);
    }
  }

  /**
   * FileWriter is opened in overwrite mode, so any existing content is replaced. All write errors
   * are swallowed.
   */
  public static void writeJsonArray(@NonNull File file, @NonNull JSONArray jsonArray, boolean append) {
    if (jsonArray == null) return;
    file.getParentFile().mkdirs();
    BufferedWriter bw = null;
    try {
      bw = new BufferedWriter(new FileWriter(file));
      JsonWriterUtils.writeArray(jsonArray, bw);
    } catch (Throwable ignore) {

    } finally {
      IoUtils.closeQuietly(bw);
    }
  }

  /**
   * Overwrites the file with the serialised object; failures are swallowed and may leave a partial
   * file.
   */
  public static void writeJsonObject(@NonNull File file, @NonNull JSONObject object, boolean append) {
    if (object == null) return;
    file.getParentFile().mkdirs();
    BufferedWriter bw = null;
    try {
      bw = new BufferedWriter(new FileWriter(file));
      JsonWriterUtils.writeObject(object, bw);
    } catch (Throwable ignore) {

    } finally {
      IoUtils.closeQuietly(bw);
    }
  }

  /**
   * On a write failure the exception text and its message are recorded in the object itself under
   * decoded keys, one of them nested, and the error is reported through ApmLogger. The file may
   * still hold partial output.
   */
  public static void writeJsonObjectSafely(@NonNull File file, @NonNull JSONObject object, boolean append) {
    if (object == null) return;
    file.getParentFile().mkdirs();
    BufferedWriter bw = null;
    try {
      bw = new BufferedWriter(new FileWriter(file));
      JsonWriterUtils.writeObject(object, bw);
    } catch (Throwable ignore) {
      try {
        object.put(StringDecoder.decode(""), ignore.toString());
        CrashEntity.putNested(object, StringDecoder.decode(""), StringDecoder.decode(""), ignore.getLocalizedMessage());
      } catch (JSONException ignored) {}
      ApmLogger.getInstance().reportError(StringDecoder.decode(""), ignore);
    } finally {
      IoUtils.closeQuietly(bw);
    }
  }

  /**
   * Creates the report directory if needed and writes a file named by openId into it. The file
   * holds the aid, header, uuid and oom values. The path is returned even if writing fails,
   * because JSON errors are only printed and writeJsonObject swallows I/O errors.
   */
  public static String writeJsonFile(File report, String openId, String aid, JSONObject header, String uuid, boolean oom) {
    File newFile;

    if (!report.exists()) {
      report.mkdirs();
    }
    newFile = new File(report, openId);
    JSONObject uploadData = new JSONObject();
    try {
      uploadData.put(StringDecoder.decode(""), aid);
      uploadData.put(StringDecoder.decode(""), header);
      if (uuid == null) {
        uuid = "";
      }
      uploadData.put(StringDecoder.decode(""), uuid);
      uploadData.put(StringDecoder.decode(""), oom);
      FileUtils.writeJsonObject(newFile, uploadData, false);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return newFile.getAbsolutePath();
  }

  /**
   * Passes header as the file name, data as the aid value and appInfo as the header object. The
   * null uuid is stored as an empty string.
   */
  public static String writeJsonFileQuiet(File reportDir, String header, String data, JSONObject appInfo, boolean needUpload) {
    return writeJsonFile(reportDir, header, data, appInfo, null, needUpload);
  }

  public static String readText(File file, String lineSeparator) throws IOException {
    return readTextFromOffset(file, lineSeparator, -1);
  }

  /**
   * A positive offset skips that many characters, then discards the rest of that line, so reading
   * starts at the next whole line; 0 or -1 read from the start. Example: "ab\ncd\nef" with offset
   * 1 skips "a" and drops "b", giving "cd", separator, "ef". A null separator concatenates lines,
   * and an empty file gives "".
   */
  public static String readTextFromOffset(File file, String lineSeparator, long offset) throws IOException {
    StringBuilder content = new StringBuilder();
    BufferedReader br = null;
    try {
      br = new BufferedReader(new FileReader(file));
      String temp;
      if (offset > 0) {
        br.skip(offset);
        br.readLine();
      }
      while ((temp = br.readLine()) != null) {
        if (content.length() != 0 && lineSeparator != null) {
          content.append(lineSeparator);
        }
        content.append(temp);
      }
    } finally {
      IoUtils.closeQuietly(br);
    }
    return content.toString();
  }

  /**
   * Uses the same offset rule as readTextFromOffset, with one array string per remaining line.
   */
  public static JSONArray readLinesAsJsonArray(@NonNull File file, long offset) throws IOException {
    JSONArray array = new JSONArray();
    BufferedReader br = null;
    try {
      br = new BufferedReader(new FileReader(file));
      String temp;
      if (offset > 0) {
        br.skip(offset);
        br.readLine();
      }
      while ((temp = br.readLine()) != null) {
        array.put(temp);
      }
    } finally {
      IoUtils.closeQuietly(br);
    }
    return array;
  }

  /**
   * Opens a leading entry under a decoded name and writes no bytes for it before adding the
   * sources. Directories contribute their children at top level. Closing the zip stream also
   * closes os.
   */
  public static void zipFiles(OutputStream os, File... srcFiles) throws IOException {
    ZipOutputStream zos = null;
    try {
      zos = new ZipOutputStream(os);
      zos.putNextEntry(new ZipEntry(StringDecoder.decode("")));
      for (File src : srcFiles) {
        addFilesToZip(zos, src);
      }
    } finally {
      IoUtils.closeQuietly(zos);
    }
  }

  /**
   * Starting with an empty path puts a directory's own entry at the decoded suffix alone and its
   * children under their bare names. The target's parent directories are created first.
   */
  public static void zipFileToPath(String targetFile, File srcPath) throws IOException {
    ZipOutputStream zos = null;
    try {
      new File(targetFile).getParentFile().mkdirs();
      zos = new ZipOutputStream(new FileOutputStream(targetFile));
      addEntryToZip(zos, srcPath, "");
    } finally {
      IoUtils.closeQuietly(zos);
    }
  }

  public static void zipPathToPath(String srcPath, String targetFile) throws IOException {
    zipFileToPath(targetFile, new File(srcPath));
  }

  /**
   * Null arguments return at once; copy errors are printed and swallowed, so a partial destination
   * may remain. Bytes are copied in 8 KB chunks until read returns no more.
   */
  public static void copyFile(File src, File dest) {
    if (src == null || dest == null) {
      return;
    }
    FileInputStream fis = null;
    FileOutputStream fos = null;
    try {
      dest.getParentFile().mkdirs();
      fis = new FileInputStream(src);
      fos = new FileOutputStream(dest);
      byte[] buffer = new byte[8192];
      int n;
      while ((n = fis.read(buffer)) > 0) {
        fos.write(buffer, 0, n);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      IoUtils.closeQuietly(fis);
      IoUtils.closeQuietly(fos);
    }

  }

  /**
   * Creates the marker file inside the given directory and asks NativeImpl to lock it. The lock
   * value is not stored here, and failures go to ApmLogger.
   */
  public static void markNativeCrashFile(File file) {
    File nativeCrashDir = new File(file, StringDecoder.decode(""));
    try {
      nativeCrashDir.createNewFile();
      NativeImpl.tryLockFile(nativeCrashDir.getAbsolutePath());
    } catch (Throwable e) {
      ApmLogger.getInstance().reportError(StringDecoder.decode(""), e);
    }
  }

  /**
   * A directory argument is replaced by its marker child. A positive lock result means the lock
   * was free: it is released and the method returns false. Only a negative result returns true;
   * zero or a thrown error returns false.
   */
  public static boolean hasPendingNativeCrash(File file) {
    if (!file.isFile()) {
      file = new File(file, StringDecoder.decode(""));
    }
    if (!file.exists()) {
      return false;
    }

    try {
      int config = NativeImpl.tryLockFile(file.getAbsolutePath());
      if (config > 0) {
        NativeImpl.unlockFile(config);
        return false;
      } else if (config < 0) {
        return true;
      }
    } catch (Throwable e) {
      ApmLogger.getInstance().reportError(StringDecoder.decode(""), e);
    }
    return false;
  }

  /**
   * For a directory, each child becomes a top-level entry named after itself, and the directory
   * gets no entry of its own. An unlistable directory adds nothing.
   */
  public static void addFilesToZip(ZipOutputStream zos, File src) throws IOException {
    if (src == null || !src.exists()) {
      return;
    }
    File[] list;
    if (src.isDirectory()) {
      list = src.listFiles();
    } else {
      list = new File[]{src};
    }
    if (list == null) {
      return;
    }

    for (int i = 0; i < list.length; i++) {
      addEntryToZip(zos, list[i], list[i].getName());
    }
  }

  /**
   * A directory gets an entry named path plus a decoded suffix, and its children are prefixed with
   * path plus a decoded separator unless path is empty. Example: path "logs" and child "a.txt"
   * give "logs", separator, "a.txt". An unlistable directory is skipped without any entry. File
   * bytes are streamed in 4 KB blocks.
   */
  public static void addEntryToZip(ZipOutputStream zos, File src, String path)
      throws IOException {
    if (src == null || !src.exists()) {
      return;
    }

    if (src.isDirectory()) {
      File[] files = src.listFiles();
      if (files == null) {
        return;
      }
      zos.putNextEntry(new ZipEntry(path + StringDecoder.decode("")));
      String curPre = path.length() == 0 ? "" : path + StringDecoder.decode("");
      for (int i = 0; i < files.length; i++) {
        addEntryToZip(zos, files[i], curPre + files[i].getName());
      }
    } else {
      zos.putNextEntry(new ZipEntry(path));
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(src);
        byte[] buf = new byte[4096];
        int count = 0;
        while ((count = fis.read(buf)) != -1) {
          zos.write(buf, 0, count);
        }
      } finally {
        IoUtils.closeQuietly(fis);
      }
    }

  }

  /**
   * Returns true for a missing root and false for an unwritable one. Unwritable files inside are
   * skipped and make the result false, but their siblings are still attempted. The root is deleted
   * last, so it only goes once everything under it is gone. A root that is neither file nor
   * directory returns true.
   */
  public static boolean deleteRecursively(@NonNull File root) {
    boolean delete = true;
    if (!root.exists()) {
      return true;
    }
    if (!root.canWrite()) {
      return false;
    }
    if (root.isFile()) {
      return root.delete();
    } else if (root.isDirectory()) {
      File[] files = root.listFiles();
      // An unlistable directory skips the loop, but deleting the root is still attempted.
      for (int i = 0; files != null && i < files.length; i++) {
        if (files[i].isFile()) {
          if (!files[i].canWrite()) {
            delete = false;
            continue;
          }
          delete &= files[i].delete();
        } else {
          delete &= deleteRecursively(files[i]);
        }

      }
      delete &= root.delete();
      return delete;
    }
    return delete;
  }

  /**
   * An empty path returns false, unlike a missing file, which deleteRecursively reports as true.
   */
  public static boolean deleteRecursivelyAtPath(String path) {
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    return deleteRecursively(new File(path));
  }

  public static boolean isJsonArrayEmpty(JSONArray jsonArray) {
    return jsonArray == null || jsonArray.length() == 0;
  }

  public static boolean isDirectoryEmpty(File file) {
    String[] names = file.list();
    return names == null || names.length == 0;
  }

  public static String readFileText(File file) throws IOException {
    return readText(file, "\n");
  }

  public static String readFileTextFromPath(String filePath) throws IOException {
    return readTextFromPath(filePath, "\n");
  }

  /**
   * An empty path returns null; -1 reads every line from the start.
   */
  public static JSONArray readJsonArrayFromPath(String path) throws IOException {
    if (TextUtils.isEmpty(path)) return null;
    return readLinesAsJsonArray(new File(path), -1);
  }

  /**
   * An empty path returns null rather than throwing, and parseLogEntry relies on that null.
   */
  public static String readTextFromPath(String filePath, String lineSeparator)
      throws IOException {
    if (TextUtils.isEmpty(filePath)) {
      return null;
    }
    File file = new File(filePath);
    return readText(file, lineSeparator);
  }

  /**
   * String.split treats the separator as a regular expression and drops trailing empty strings.
   * Null text or a null separator gives an empty array.
   */
  public static JSONArray splitToJsonArray(String text, String lineSeparator) {
    JSONArray array = new JSONArray();
    if (text != null && lineSeparator != null) {
      String[] lines = text.split(lineSeparator);
      for (String line : lines) {
        array.put(line);
      }
    }
    return array;
  }

  /**
   * The native flag comes from whether the directory name contains decoded text. Header files with
   * indexes 0 up to getVersion() minus 1 are merged in ascending order. Missing, unreadable or
   * invalid ones are skipped.
   */
  public static CrashEntity loadReportData(File root) {
    File logFile = new File(root, StringDecoder.decode(""));
    CrashEntity repInfo = FileUtils.parseLogEntry(logFile, root.getName().contains(StringDecoder.decode("")));

    boolean hadHeader = false;
    String text;
    for (int i = 0; i < JavaCrashReporter.getVersion(); i++) {
      File headerFile = PathUtils.getNamedChild(root, StringDecoder.decode("") + i);
      if (headerFile.exists()) {
        try {
          text = FileUtils.readFileTextFromPath(headerFile.getAbsolutePath());
          repInfo.merge(new JSONObject(text));
          hadHeader = true;
        } catch (Throwable ignored) {

        }
      }
    }
    // Records under a decoded key whether at least one header file was merged.
    repInfo.put(StringDecoder.decode(""), StringDecoder.decode(hadHeader ? "" : ""));
    JSONObject curExtra = repInfo.getJson().optJSONObject(StringDecoder.decode(""));
    // A Header is built from the context and a decoded long field, defaulting to 0. With no
    // existing header object it is set directly; otherwise JsonUtils2.mergeMissingKeys combines it
    // into the existing object.
    JSONObject extra = Header.create(ApmInsight.getContext(), repInfo.getJson().optLong(StringDecoder.decode(""), 0)).toJson();
    if (curExtra == null) {
      repInfo.setHeader(extra);
    } else {
      JsonUtils2.mergeMissingKeys(curExtra, extra);
    }
    return repInfo;
  }

  /**
   * Any failure, including an empty path or invalid JSON, returns null. Absent string fields
   * become "", and the encrypt flag defaults to false.
   */
  public static CrashReport readReportFromPath(String path) {
    try {
      String text = FileUtils.readFileTextFromPath(path);
      if (text == null) return null;

      JSONObject packet = new JSONObject(text);

      CrashReport rawEntity = new CrashReport();
      rawEntity.setUrl(packet.optString(StringDecoder.decode("")));
      rawEntity.setBody(packet.optJSONObject(StringDecoder.decode("")));
      rawEntity.setUuid(packet.optString(StringDecoder.decode("")));
      rawEntity.setEncrypt(packet.optBoolean(StringDecoder.decode(""), false));
      return rawEntity;
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * I/O and JSON errors are printed and return null. Absent strings become "", and the stack list
   * is only set when the array exists.
   */
  public static CrashReport parseExtendedReport(String path) {
    try {
      String txt = FileUtils.readFileTextFromPath(path);
      JSONObject obj = new JSONObject(txt);
      CrashReport info = new CrashReport();
      info.setSummary(obj.optString(StringDecoder.decode("")));
      info.setMessage(obj.optString(StringDecoder.decode("")));
      info.setDetail(obj.optString(StringDecoder.decode("")));
      List<String> simpleStackList = new ArrayList<>();
      JSONArray stackArray = obj.optJSONArray(StringDecoder.decode(""));
      if (stackArray != null) {
        for (int i = 0; i < stackArray.length(); i++) {
          simpleStackList.add(stackArray.getString(i));
        }
        info.setStackList(simpleStackList);
      }
      return info;
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * A null or empty map returns without touching the file; otherwise the file is overwritten with
   * all entries. I/O errors are logged through DebugLog.
   */
  @Nullable
  public static void writeProperties(File file, Map<String, String> dataMap) {
    if (dataMap == null || dataMap.isEmpty()) return;
    FileOutputStream out = null;

    try {
      Properties properties = new Properties();
      out = new FileOutputStream(file);
      String key;
      for (Map.Entry<String, String> entry : dataMap.entrySet()) {
        key = entry.getKey();
        properties.setProperty(key, entry.getValue());
      }
      properties.store(out, StringDecoder.decode(""));
    } catch (IOException e) {
      DebugLog.warn(e);
    } finally {
      IoUtils.closeQuietly(out);
    }
  }

  /**
   * Returns a new HashMap of all string properties. An I/O error, including a missing file, is
   * logged and returns null.
   */
  @Nullable
  public static Map<String, String> readProperties(File file) {
    FileInputStream in = null;
    try {
      Properties properties = new Properties();
      in = new FileInputStream(file);
      // Properties.load reads the stream as ISO-8859-1 with escape sequences.
      properties.load(in);
      Set<String> keys = properties.stringPropertyNames();
      Map<String, String> output = new HashMap<>();
      for (String key : keys) {
        output.put(key, properties.getProperty(key));
      }
      return output;
    } catch (IOException e) {
      DebugLog.warn(e);
    } finally {
      IoUtils.closeQuietly(in);
    }
    return null;
  }
}
