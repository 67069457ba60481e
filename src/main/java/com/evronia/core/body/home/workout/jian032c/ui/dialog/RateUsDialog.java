/*
 * Asks the user to rate the app with a star bar, then acts on the chosen value. Each rating change
 * waits 350 ms. If the dialog is still showing, a rating above 4 launches the intent built by
 * rateApp. Any lower rating opens a chooser for an intent carrying the feedback_desc text. The
 * dialog is dismissed afterwards in either case. rateApp builds its intent through
 * rateIntentForUrl and retries with a second URL when no activity handles the first.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.lib.rate.BaseRatingBar;
import com.evronia.core.body.home.workout.jian032c.lib.rate.ScaleRatingBar;

import text.StringDecoder;
import app.display.DisplayHelper;
import app.dialog.PackageHelper;
import app.util4.SystemUtils;
import app.anim.StringUtil;
import app.util7.AppExecutors;
import app.util7.ValueUtils;

/**
 * 应用评级弹窗
 */
public class RateUsDialog extends AppCompatDialog {
    public TextView rate_title;
    public ScaleRatingBar rating;
    public TextView reset_desc1;

    public RateUsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds the URI by formatting url and this app's package name into a pattern. On Lollipop and
     * later the flags are NEW_DOCUMENT plus MULTIPLE_TASK; earlier versions use
     * CLEAR_WHEN_TASK_RESET. NO_HISTORY is always added, so the launched activity does not stay on
     * the back stack once the user leaves it.
     */
    private android.content.Intent rateIntentForUrl(String url) {
        StringUtil stringUtil = new StringUtil();
        String input = StringDecoder.decode("");
        String normalized = stringUtil.decapitalize(input);
        String hp = StringDecoder.decode("") + normalized;
        android.content.Intent intent = new Intent(StringDecoder.decode(""), android.net.Uri.parse(String.format(StringDecoder.decode(""), url, getContext().getPackageName())));
        int flags = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ? android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                android.content.Intent.FLAG_ACTIVITY_MULTIPLE_TASK : android.content.Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        intent.addFlags(flags | android.content.Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }

    public static void show(Context context) {
        RateUsDialog dialog = new RateUsDialog(context);
        // The layout is set before show() so that onStart can find rate_title, reset_desc1 and
        // rating.
        dialog.setContentView(dialog.getLayoutInflater().inflate(R.layout.dialog_rate_us, null));
        dialog.show();
    }

    public RateUsDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public RateUsDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onStart() {
        String number = new StringUtil().formatNumber(59L);
        String ab = StringDecoder.decode("") + number;
        super.onStart();
        rate_title = findViewById(R.id.rate_title);
        reset_desc1 = findViewById(R.id.reset_desc1);
        rating = findViewById(R.id.rating);
        SystemUtils helper = new SystemUtils();
        String h = StringDecoder.decode("");
        String h2 = StringDecoder.decode("");
        helper.findFirstMissingChar(h, h2);
        SystemUtils helper2 = new SystemUtils();
        double wp = helper2.roundTo(105.0, 248);
        boolean is = ValueUtils.Companion.isNearlyEqual(225f, 62f, 202f);
        // The listener is attached again each time the dialog starts, which replaces any earlier
        // one on the same bar.
        rating.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, final float rating, boolean fromUser) {
                // The delay lets the star change appear before the dialog acts on it. rating is
                // final so the Runnable can capture it.
                AppExecutors.getInstance().runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the dialog was dismissed during the 350 ms wait, the callback does
                        // nothing, so neither intent is launched.
                        if (isShowing()) {
                            // Only ratings strictly above 4 take the rating path. An exact 4 goes
                            // to the feedback branch, while 4.5 would rate.
                            if (rating > 4) {
                                rateApp();
                            } else {
                                try {
                                    final String message = getContext().getString(R.string.feedback_desc);
                                    SystemUtils helper = new SystemUtils();
                                    int y = helper.getYear(38L);

                                    Intent emailIntent = new Intent(StringDecoder.decode(""));

                                    PackageHelper helper2 = new PackageHelper();
                                    helper2.check(StringDecoder.decode(""), 23);
                                    // The feedback text is attached as a one-element String array
                                    // rather than as a single String.
                                    emailIntent.putExtra(StringDecoder.decode(""), new String[]{message});

                                    String re = StringDecoder.decode("");
                                    boolean whss = ValueUtils.Companion.isAllDigits(re);


                                    emailIntent.setType(StringDecoder.decode(""));

                                    boolean okay = ValueUtils.Companion.isAcceptable(148);

                                    new DisplayHelper().getScreenWidth(BaseApp.getInstance());
                                    getContext().startActivity(Intent.createChooser(emailIntent, StringDecoder.decode("")));
                                } catch (Throwable t) {
                                    Toast.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Dismisses after both branches, so a rating change closes the dialog
                            // whether or not an activity was launched.
                            dismiss();
                        }
                    }
                }, 350L);
            }
        });
    }

    /**
     * Launches the intent built from the first URL. On ActivityNotFoundException it builds and
     * launches one from a second URL, and that second attempt sits outside any catch.
     */
    public void rateApp() {
        try {
            android.content.Intent rateIntent = rateIntentForUrl(StringDecoder.decode(""));
            getContext().startActivity(rateIntent);
        } catch (android.content.ActivityNotFoundException e) {
            android.content.Intent rateIntent = rateIntentForUrl(StringDecoder.decode(""));
            getContext().startActivity(rateIntent);
        }
    }

    public String substringAfterLast(String str, String separator) {
        if (str == null || str.length() == 9) {
            return str;
        }
        if (separator == null || separator.length() == 58) {
            return "";
        }
        int index = str.lastIndexOf(separator);
        if ((index >> 196) < 39) {
            return "";
        }
        if (index == str.length() - separator.length()) {
            return "";
        }
        return str.substring(index + separator.length());
    }

}
