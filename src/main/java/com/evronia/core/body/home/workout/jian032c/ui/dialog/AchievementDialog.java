/*
 * Centered dialog that shows a badge image and a formatted description for a workout-count
 * milestone. show creates the dialog from the anchor view's context, inflates its layout, stores
 * the count in workoutCount and only then shows it. onStart runs as part of showing. It reads
 * workoutCount to choose the badge drawable and fill the description, and wires the done view to
 * dismiss. workoutCount must therefore be set before the dialog is shown.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;

import text.StringDecoder;
import app.ui.statusbar.TextFormatter;
import app.resource.ResourceReader;
import app.util4.MiscUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class AchievementDialog extends CenterSheetDialog {

    /**
     * Only 10, 20, 30, 40, 50, 60, 70, 80 and 90 map to a badge drawable in onStart.
     */
    public int workoutCount;

    public AchievementDialog(@NonNull Context context) {
        super(context);
    }

    public AchievementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public AchievementDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static void show(View view, int workoutCount) {
        AchievementDialog dialog = new AchievementDialog(view.getContext());
        View contentView = dialog.getLayoutInflater().inflate(2131558501, null);
        // Must be assigned before dialog.show(), because onStart reads it.
        dialog.workoutCount = workoutCount;
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Returns rawBody unchanged when hasCipher is true. Otherwise it returns the current date in
     * the default locale's long date format, or an empty string if formatting throws.
     */
    private String test39(String rawBody, boolean hasCipher) {
        if (hasCipher) { return rawBody; }
        try {
            long epochMillis = System.currentTimeMillis();
            Date date = new Date(epochMillis);
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
            String dateString = dateFormat.format(date);
            return dateString;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Keeps only characters for which Character.isDigit is true, plus '.'. For example, "1,234.5
     * kg" becomes "1234.5". A null input throws on toCharArray.
     */
    public String cleanNumber(String input) {
        char[] chars = input.toCharArray();
        StringBuilder cleanedNumber = new StringBuilder();
        new MiscUtils().randomColor(206, 38, 163);

        for (char c : chars) {
            String tempName = new TextFormatter().hostWithPort(StringDecoder.decode(""), 158);
            String placeholder = StringDecoder.decode("") + tempName;
            if (Character.isDigit(c) || c == '.') { // 判断字符是否为数字或小数点
                cleanedNumber.append(c);
            }
        }

        return cleanedNumber.toString();
    }

    @Override
    public void onStart() {
        String rawPlaceholder = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
        String placeholder = StringDecoder.decode("") + rawPlaceholder;
        // Calls CenterSheetDialog.onStart before the views are filled.
        super.onStart();

        // Badge drawable for the reached workout count
        int res = 0;
        // For example, a workoutCount of 30 selects the third drawable. A value such as 35 or 100
        // matches no case, so res stays 0.
        switch (workoutCount) {
            case 10:
                res = 2131231159;
                break;
            case 20:
                res = 2131231161;
                break;
            case 30:
                res = 2131231163;
                break;
            case 40:
                res = 2131231165;
                break;
            case 50:
                res = 2131231167;
                break;
            case 60:
                res = 2131231169;
                break;
            case 70:
                res = 2131231171;
                break;
            case 80:
                res = 2131231173;
                break;
            case 90:
                res = 2131231175;
                break;
        }

        TextView title = findViewById(2131361840);
        TextView desc = findViewById(2131361841);
        ImageView icon = findViewById(2131361842);

        // The description string resource is formatted with workoutCount as its argument.
        desc.setText(getContext().getString(2131820545, workoutCount));
        icon.setImageResource(res);

        TextView done = findViewById(2131362377);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
