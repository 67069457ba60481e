/*
 * Lazily builds a single shared SimpleDateFormat from a decoded pattern and the default locale,
 * then returns that same instance on every later call.
 */
package com.ralnevan.insight.util2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import text.StringDecoder;

public class TimeFormatter {
   public static DateFormat dateFormat;

   public static DateFormat getDateFormat() {
      if (dateFormat == null) {
         dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
      }

      return dateFormat;
   }
}
