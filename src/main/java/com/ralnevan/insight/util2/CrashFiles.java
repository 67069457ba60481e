/*
 * Creates diagnostic dump files in app storage, and a native writer fills each one from the file's
 * absolute path. dumpRuntimeFiles reads a logcat count and level from the config and writes the
 * log file first. Only when process dumping is enabled does it then write four process-directory
 * files, in the order maps, status, stack, fd. Each create method makes parent directories and an
 * empty file, then passes the path to its own NativeImpl entry point. migrateLegacyFile instead
 * copies text from a fixed source path, capped near 1 MB.
 */
package com.ralnevan.insight.util2;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.LimitChecker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import text.StringDecoder;

public class CrashFiles {
   /**
    * Any Throwable is swallowed, whether from config lookup, file creation or a native call, so
    * nothing reaches the caller. A failure part way through leaves the remaining files uncreated.
    */
   public static void dumpRuntimeFiles() {
      try {
         int logcatDumpCount = ApmInsight.getConfig().getLogcatDumpCount();
         int logcatLevel = ApmInsight.getConfig().getLogcatLevel();
         createLogFile(ApmInsight.getLogDirName(), logcatDumpCount, logcatLevel);
         if (ApmInsight.isProcessDumpEnabled()) {
            createMapsFile();
            createStatusFile();
            createStackFile();
            createFdFile();
            return;
         }
      } catch (Throwable ignored) {
      }

   }

   @NonNull
   public static File createLogFile(String dirName, int dumpCount, int level) {
      File file = new File(PathUtils.getSubDir(ApmInsight.getContext(), dirName), StringDecoder.decode(""));
      if (file.exists() && file.length() > 0L) {
         return file;
      }
      File parentFile;
      parentFile = file.getParentFile();
      // The results of mkdirs and createNewFile are not checked, and the native call runs with the
      // same path either way.
      parentFile.mkdirs();
      try {
         file.createNewFile();
      } catch (IOException ex) {
      }
      // The count and level reach native code as decimal strings, so a count of 500 becomes "500".
      NativeImpl.a(file.getAbsolutePath(), String.valueOf(dumpCount), String.valueOf(level));
      return file;
   }

   @NonNull
   public static File createMapsFile() {
      File file = new File(PathUtils.getProcessDir(ApmInsight.getContext()), StringDecoder.decode(""));
      if (file.exists()) {
         return file;
      }
      File parentFile;
      parentFile = file.getParentFile();
      parentFile.mkdirs();
      try {
         file.createNewFile();
      } catch (IOException ex) {
      }
      NativeImpl.f(file.getAbsolutePath());
      return file;
   }

   @NonNull
   public static File createStackFile() {
      File file = new File(PathUtils.getProcessDir(ApmInsight.getContext()), StringDecoder.decode(""));
      if (file.exists()) {
         return file;
      }
      File parentFile;
      parentFile = file.getParentFile();
      parentFile.mkdirs();
      try {
         file.createNewFile();
      } catch (IOException ex) {
      }
      NativeImpl.d(file.getAbsolutePath());
      return file;
   }

   public static File createStatusFile() {
      File file = new File(PathUtils.getProcessDir(ApmInsight.getContext()), StringDecoder.decode(""));
      if (file.exists()) {
         return file;
      }
      File parentFile;
      parentFile = file.getParentFile();
      parentFile.mkdirs();
      try {
         file.createNewFile();
      } catch (IOException ex) {
      }
      NativeImpl.e(file.getAbsolutePath());
      return file;
   }

   public static File createFdFile() {
      File file = new File(PathUtils.getProcessDir(ApmInsight.getContext()), StringDecoder.decode(""));
      if (file.exists()) {
         return file;
      }
      File parentFile;
      parentFile = file.getParentFile();
      parentFile.mkdirs();
      try {
         file.createNewFile();
      } catch (IOException ex) {
      }
      NativeImpl.g(file.getAbsolutePath());
      return file;
   }

   /**
    * Returns the target File in every case, whether or not anything was written. Nothing is copied
    * if the target exists, if LimitChecker is disabled, or if the source is missing.
    */
   public static File migrateLegacyFile() {
      File file = new File(PathUtils.getProcessDir(ApmInsight.getContext()), StringDecoder.decode(""));
      if (file.exists()) {
         return file;
      }
      if (!LimitChecker.isEnabled()) {
         return file;
      }
      final File sourceFile = new File(StringDecoder.decode(""));
      if (!sourceFile.exists()) {
         return file;
      }
      BufferedWriter bufferedWriter = null;
      BufferedReader bufferedReader = null;
      try {
         file.getParentFile().mkdirs();
         bufferedReader = new BufferedReader(new FileReader(sourceFile));
         bufferedWriter = new BufferedWriter(new FileWriter(file));
         // Counts only line characters. The newline added after each line is not included.
         int copiedChars = 0;
         // copies line by line until roughly 1 MB of text has been written
         while (true) {
            final String line = bufferedReader.readLine();
            if (line != null) {
               bufferedWriter.write(line);
               // 10 is the newline character, so line breaks are kept in the copy.
               bufferedWriter.write(10);
               // The limit is checked after the line is written, so the line that crosses it is
               // kept in full. For example, lines of 600000 and 500000 characters are both written
               // (1100000 ≥ 1048576 = 1024 × 1024), and then the loop stops.
               if ((copiedChars += line.length()) < 1048576) {
                  continue;
               }
            }
            break;
         }
      } catch (IOException ex) {
      } finally {
         // An IOException leaves a partial copy in place. Closing the writer flushes whatever was
         // buffered, and either stream may still be null here if opening failed.
         IoUtils.closeQuietly(bufferedReader);
         IoUtils.closeQuietly(bufferedWriter);
      }
      return file;
   }
}
