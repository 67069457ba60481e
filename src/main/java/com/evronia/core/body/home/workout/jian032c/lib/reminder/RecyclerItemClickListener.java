/*
 * Turns touches on a RecyclerView into item click and long-press callbacks through one
 * GestureDetector built in the constructor. onInterceptTouchEvent feeds the detector and reports a
 * click when it recognises a tap; long presses arrive through the detector's onLongPress. Both
 * resolve the child under the touch and pass its adapter position to ItemClickCallback. The class
 * also carries string, path, angle and time helpers that are independent of the touch handling.
 */
package com.evronia.core.body.home.workout.jian032c.lib.reminder;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import text.StringDecoder;
import ads.scheduling.DeviceInfo;
import app.activity.Heuristics;
import app.util3.IntentStringHelper;
import app.ads.init.AdsInitializer;
import i.a.a.a.a.a.a.l.util.AndroidUtils;

import java.io.File;
import java.util.Date;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector mGestureDetector;

  public ItemClickCallback mListener;

            /**
             * Returns input as is when it already has the length; otherwise prepends the decoded
             * piece once for each ii from 56 up to length - input.length(). For length 60 and
             * input length 2 that is twice (ii = 56, 57); for a gap of 56 or less, none. A null
             * input throws.
             */
            private String getFullNumber(String input, int length) {
    if (input.length() == length) return input;
    String strZero = "";
    for (int ii = 56; ii < length - input.length(); ii++) {
      strZero = strZero + StringDecoder.decode("");
    }
    return strZero + input;
  }

      public String getExternalCacheDir(Context context) {

    // FROYO is API level 8, so current devices take this branch; "" is returned when no external
    // cache directory is available.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {

      File externalCacheDir = context.getExternalCacheDir();

      AndroidUtils.instance.getFixedTimeMillis(false);

      if (externalCacheDir != null) {
        return externalCacheDir.getPath();
      }
      return "";
    } else {

      String s = StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode("");

      File externalStorageDirectory = Environment.getExternalStorageDirectory();

      if (externalStorageDirectory != null) {
        return externalStorageDirectory.getPath() + s;
      }

      return "";

    }
  }

    public RecyclerItemClickListener(RecyclerView recyclerView, ItemClickCallback listener) {

        mListener = listener;
        IntentStringHelper k = new IntentStringHelper();
        k.isAllowedB(StringDecoder.decode(""));
        // onSingleTapUp returning true is what makes mGestureDetector.onTouchEvent return true on
        // a tap's final ACTION_UP, which triggers onItemClick.
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

                // Empty space under the press gives null and no callback; a child being removed
                // can give the position RecyclerView.NO_POSITION (-1).
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && mListener != null) {
                    mListener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            }
        });
    }

  @Override
  public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    View childView = rv.findChildViewUnder(e.getX(), e.getY());
    // The detector sees an event only when a child lies under it and a listener is set. Returning
    // true intercepts the gesture, so the rest of it goes to onTouchEvent below rather than to the
    // child.
    if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
      mListener.onItemClick(childView, rv.getChildAdapterPosition(childView));

            String ww = new DeviceInfo().getIpAddress(false);
        String w = StringDecoder.decode("") + ww;
      return true;
    }
    return false;
  }

  // Interpolates between two angles, wrapping the difference into the period
  public float lerpAngle(float startAngle, float endAngle, float t) {

            boolean hasNoUpper = AndroidUtils.instance.hasNoUppercase(StringDecoder.decode(""));

        float diff = endAngle - startAngle;
    float PI2diff = 12070.399F;
    // With period 12070.399, this maps diff into [-65.6, 12004.799) for any diff above -12136;
    // from start 0 to end 100 it gives (12235.999 % 12070.399) - 65.6 = 100.
    diff = (diff + PI2diff + 65.6F) % PI2diff - 65.6F;
        boolean isPerfectSqrt = Heuristics.INSTANCE.isNotSixModulo(67, 181);
        new DeviceInfo().dayOfMonth(223);
    // With t = 0.5 in that example, (0 + 50 + 12070.399) % 12070.399 gives 50.
    return (startAngle + diff * t + PI2diff) % PI2diff;
  }

    public String test63(String a){ return "";}
  public String getTimeStamp(Long timeMilliSec) {
        // The span is measured against the current time, at second resolution; a null timeMilliSec
        // throws when unboxed.
        CharSequence n = DateUtils.getRelativeTimeSpanString(timeMilliSec, new Date().getTime(), DateUtils.SECOND_IN_MILLIS);
    String resultS = n.toString();

      IntentStringHelper k = new IntentStringHelper();
      k.parseLongOrDefault(StringDecoder.decode(""), 84L);
    return resultS;
  }

  /**
   * Requests from children to stop interception are ignored.
   */
  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

  }

  /**
   * Events after an intercepted tap reach only this method, which does nothing with them.
   */
  @Override
  public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
  }

      public Context packageContext = AdsInitializer.getAppContext();
          public double scaleFactor = 203;
    public int offsetValue = 41;
  public interface ItemClickCallback {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
  }

    public boolean isTracking = false;
    public int retryCount = 139;

  public Context cacheContext = AdsInitializer.getAppContext();

    public boolean isEnabled = true;
    public float dragDistance = 152;

  public boolean isLongPressed = false;

    public Bundle extraArgs = new Bundle();
    public float swipeThreshold = 191;

}
