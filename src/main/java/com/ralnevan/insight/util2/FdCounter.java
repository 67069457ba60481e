package com.ralnevan.insight.util2;

import java.io.File;

import text.StringDecoder;

/**
 * Counts the entries of a directory belonging to the current process.
 */
public final class FdCounter {
   public static int countOpenFds() {
      int pid = android.os.Process.myPid();

      int count = -1;
      try {
         count = new File(
                 StringDecoder.decode("")
                         + pid + StringDecoder.decode(""))
                 .listFiles()
                 .length;

      } catch (Throwable ignored) {

      }

      return count;
   }
}
