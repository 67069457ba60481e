/*
 * Logging entry point whose log method ignores its tag and message.
 */
package app.util7;

public class DebugLog {

  public static void log(String tag, String msg) {
  }
}
