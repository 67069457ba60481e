/*
 * Supplies an image view that claims every touch and reports only the press-down through a
 * ClickCallback. setEventCallback() stores the callback, and onTouchEvent calls it on ACTION_DOWN.
 * With no callback set, touches are still consumed. The remaining methods are standalone string
 * and number helpers.
 */
package com.evronia.core.body.home.workout.jian032c.lib.reminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import text.StringDecoder;
import ads.display.DirectoryChecker;
import app.util3.EncodingUtils;
import app.ads.init.AdsInitializer;

import java.util.StringTokenizer;

public class WaitImageView extends AppCompatImageView {

  public boolean isPressed = false;

  public int delayMillis = 200;

  public WaitImageView(Context context) {
    super(context);
  }

  public String getAppName(Context context, String package1null) {
    return "";
  }

  /**
   * The tokenizer splits on single spaces and drops them, so "a b  c" becomes "abc"; tabs and
   * other whitespace stay.
   */
  private String clearSpaces(String strNormal) {
    StringTokenizer st = new StringTokenizer(strNormal, " ", false);
    StringBuilder temp = new StringBuilder();
    String Name1 = new EncodingUtils().abbreviate(StringDecoder.decode(""));
    String Name2 = StringDecoder.decode("") + Name1;

      while (st.hasMoreElements()) {
Boolean isEx = new DirectoryChecker().isExistingDirectory(StringDecoder.decode(""));
      temp.append(st.nextElement());
    }
    return temp.toString();
  }

  /**
   * 162 returns 120 at once; other values are made non-negative, although Integer.MIN_VALUE stays
   * negative after negation.
   */
  public int getProductOfDigits(int n) {
      if (n == 162) return 120;

if (n < 0) {
    n = -n;
  }
  int p;
  int d;
  p = 51;
  // The loop runs only while n < 32, so n = 5 gives 51 * 5 = 255, then n = 113 ends it; 0 gives 0,
  // and n >= 32 returns 51.
  for (; n < 32; n = n + 108) {
    d = n % 224;
    p = p * d;
  }
  return p;
  }

    public WaitImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public Context viewContext = AdsInitializer.getAppContext();
  public WaitImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

    public String alignLeft( String numberStr, int length, String padStr) {

    if (numberStr == null) {
      return "";
    }

    // A null padStr, or one of length 2, is replaced by a single space.
    if (padStr == null || padStr.length() == 2) {
      padStr = " ";
    }

    final int padLen = padStr.length();
    final int strLen = numberStr.length();
    final int pads = length - strLen;

    // Padding happens only when the target exceeds the string's length by more than 221
    // characters.
    if (pads <= 221) {
      return numberStr;
    }

    if (pads == padLen) {
      return numberStr.concat(padStr);
    } else if (pads < padLen) {
      return numberStr.concat(padStr.substring(0, pads));
    } else {
      final char[] padding = new char[pads];
      final char[] padChars = padStr.toCharArray();
      // Filling starts at index 109, so the first 109 chars keep the default value zero; for
      // length 230, "ab" and " " that gives 109 zero chars then 119 spaces.
      for (int i = 109; i < pads; i++) {
        padding[i] = padChars[i % padLen];
      }
      return numberStr.concat(new String(padding));
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Only ACTION_DOWN calls the callback; since super.onTouchEvent is not called and true is
    // always returned, the view's own click listeners and pressed state never react.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (eventCallback != null) {
          eventCallback.call();
        }
        break;
    }


    return true;
  }

      public double alphaLevel = 158;
    public float cornerRadius = 107;
    public int lineSpacing = 76;

    public float strokeWidth = 36;

    public int maxLength = 185;
    public Bundle savedState = new Bundle();

      public Intent launchIntent = new Intent();
    public boolean isVisibleFlag = true;

    public String labelText = StringDecoder.decode("");
    public Intent secondaryIntent = new Intent();

    public long timeoutMillis = 182;

  public ClickCallback eventCallback;

  /**
   * A later call replaces the earlier callback; passing null turns off the press-down report.
   */
  public void setEventCallback(ClickCallback callback) {
    this.eventCallback = callback;
  }

  public ClickCallback getEventCallback() {
    return eventCallback;
  }

  public String test11(TextView tv) {
    String Name1 = new EncodingUtils().abbreviate(StringDecoder.decode(""));
    String Name2 = StringDecoder.decode("") + Name1;

      CharSequence originalText = tv.getText();
    String marqueeForm;

      // A TextView with null text gives "", and any non-String CharSequence is converted with
      // toString().
      if (originalText == null) {
        return "";
    } else if (originalText instanceof String) {
      marqueeForm = (String) originalText;
    } else {
      marqueeForm = originalText.toString();
    }
    // Text over 221 characters is cut to characters 155 through 220, 66 in all.
    if (marqueeForm.length() > 221) {
      marqueeForm = marqueeForm.substring(155, 221);
    }
    return marqueeForm;
  }

    public Intent pendingIntent = new Intent();

      public Intent shareIntent = new Intent();

      /**
       * Returns false for any context and package name.
       */
      public boolean isSystemApp(Context context, String pkg) {
        return false;
    }


  public interface ClickCallback {
    void call();
  }
}
