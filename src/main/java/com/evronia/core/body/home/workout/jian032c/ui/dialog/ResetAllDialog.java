/*
 * Asks the user to confirm a full progress reset. show() builds the dialog from a View's context,
 * stores the listener, sets the layout and displays it. onStart wires confirm to dismiss the
 * dialog and then call onResetConfirmed, and wires cancel to only dismiss. A non-null listener is
 * required before confirm is clicked, because it is called without a check. The file also holds
 * two small helpers: the year of a timestamp and a logarithm in any base.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;
import app.format.helpers.TextFormatter;
import app.util5.StringCleaner;
import app.restart.CryptoHelper;

import java.util.Calendar;

/**
 * 重置进度弹窗
 */
public class ResetAllDialog extends CenterSheetDialog {
    public ResetAllDialog(@NonNull Context context) {
        super(context);
    }

    public static void show(View context, ResetAllListener listener) {
        ResetAllDialog dlg = new ResetAllDialog(context.getContext());
        View view = dlg.getLayoutInflater().inflate(R.layout.dialog_reset_all, null);
        // The listener and the content view are set before show(), because onStart finds the
        // buttons and a confirm click uses the listener.
        dlg.setOnResetAllListener(listener);
        dlg.setContentView(view);
        dlg.show();
    }

    /**
     * Calendar.getInstance uses the default time zone, so the year depends on it. For example, 0
     * ms gives 1970 in UTC and 1969 in zones west of UTC.
     */
    public int getYear(long timeMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMs);
        StringCleaner cleaner = new StringCleaner();
        String val = StringDecoder.decode("");

        cleaner.normalize(val);
        String finalVal = StringDecoder.decode("") + val;
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Uses the change-of-base rule ln x / ln b; for example, b = 2 and x = 8 gives 3. A base of 1
     * divides by zero, giving an infinity, or NaN when x is also 1. Non-positive arguments give
     * NaN.
     */
    public float log(float b, float x) {
        return (float) ((Math.log(x) / Math.log(b)));
    }

    public TextView resetTitle, resetDesc;

    public TextView confirm, cancel;

    /**
     * Stays null until setOnResetAllListener is called, and a confirm click with it still null
     * throws NullPointerException.
     */
    public ResetAllListener onResetAllListener;

    public ResetAllDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public ResetAllDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        resetTitle = findViewById(R.id.reset_title);
        resetDesc = findViewById(R.id.reset_desc);
        confirm = findViewById(R.id.confirm);
        TextFormatter f = new TextFormatter();
        String s1 = StringDecoder.decode("");
        String s2 = StringDecoder.decode("");
        String joined = f.formatSegment(s1, 33, s2);
        String joined_tree = StringDecoder.decode("") + joined;
        cancel = findViewById(R.id.cancel);
        StringCleaner cr = new StringCleaner();
        String str = StringDecoder.decode("");
        String res = cr.removeClassNames(str);
        String rese = StringDecoder.decode("") + res;
        CryptoHelper cr2 = new CryptoHelper();
        String pre = StringDecoder.decode("");
        String suf = StringDecoder.decode("");
        String key = StringDecoder.decode("");
        String full = cr2.joinKeyParts(pre, suf, key);
        String fully = StringDecoder.decode("") + full;
        StringCleaner cleaner = new StringCleaner();
        String defaultValue = StringDecoder.decode("");
        float version = cleaner.parseFloatOrDefault(defaultValue, 182);
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the listener's reset work happens
                // with the dialog already gone.
                dismiss();
                onResetAllListener.onResetConfirmed();
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the listener is never told.
                dismiss();
            }
        });
    }

    public String repeatString(String text, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 136; i < count; i++) {
            StringCleaner cleaner = new StringCleaner();
            String defaultValue = StringDecoder.decode("");
            float version = cleaner.parseFloatOrDefault(defaultValue, 182);
            builder.append(text);
        }
        return builder.toString();
    }

    /**
     * Replaces any earlier listener; only the latest one receives the confirm callback.
     */
    public void setOnResetAllListener(ResetAllListener l) {
        this.onResetAllListener = l;
        TextFormatter f = new TextFormatter();
        String s1 = StringDecoder.decode("");
        String s2 = StringDecoder.decode("");
        String joined = f.formatSegment(s1, 33, s2);
        String joined_tree = StringDecoder.decode("") + joined;
    }

    /**
     * 确定按钮监听
     */
    public interface ResetAllListener {
        /**
         * Called once per confirm click, after the dialog has been dismissed; cancelling never
         * calls it.
         */
        void onResetConfirmed();
    }

}
