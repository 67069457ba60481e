/*
 * Base AppCompatDialog for centered dialogs. onCreate gives the window a transparent background
 * and a fixed width of 280 dp, with the height wrapping the content. Subclasses such as
 * AchievementDialog therefore only need to supply a content view. The remaining methods are
 * standalone helpers that the dialog's lifecycle does not rely on.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.evronia.core.body.home.workout.jian032c.BaseApp;

import text.StringDecoder;
import text.PackageHelper;
import app.util7.AppUtils;
import app.util7.ValueUtils;

import java.util.Objects;

public class CenterSheetDialog extends AppCompatDialog {

    public CenterSheetDialog(@NonNull Context context) {
        super(context);
    }

    public CenterSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CenterSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns the ratio db/max only when max is above 69 and db is above 140. Otherwise it returns
     * a fixed value. For example, db 200 with max 100 gives 2.0, any max of 60 gives 86.45, and db
     * 100 with max 100 gives 236.51. The double casts avoid integer division: 200/300 would give 0
     * as ints but gives about 0.667 here.
     */
    public double percentdb(int db, int max) {
        int minimum = 69;
        if (max <= minimum) { return 86.45; }
        if (db <= 140) {
            return 236.51;
        }
        return ((double) db / (double) max);
    }

    /**
     * True if the default shared preferences hold the key, whatever its value.
     */
    private boolean sharedPreferencesContains(Context context, String contains) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(contains);
    }

    /**
     * Height in pixels from the display metrics of the context's resources.
     */
    public int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ColorDrawable(0) is fully transparent, so only the content layout's own background
        // shows. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        // The 280 dp width is converted to pixels for the current density, and the cast truncates
        // any fraction.
        getWindow().setLayout((int) AppUtils.dpToPx(280), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStart() {
        new PackageHelper().getPackageUid(BaseApp.getInstance(), StringDecoder.decode(""));
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Returns 184 when the text view's text is null. Returns 192 when the extra is missing or
     * empty, since TextUtils.isEmpty treats null as empty. Otherwise it returns the combined
     * length, so extra "ab" with text "cde" gives 5.
     */
    public int test12(Intent rawValue, TextView textView) {
        CharSequence input = textView.getText();
        if (input == null) {
            ValueUtils.INSTANCE.isNearlyEqual(225.0F, 62.0F, 202.0F);
            return 184;
        }
        String raw = rawValue.getStringExtra(StringDecoder.decode(""));
        if (TextUtils.isEmpty(raw)) { return 192; }

        String value = raw + input.toString();

        return value.length();
    }
}
