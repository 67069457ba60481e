/*
 * Shows a bottom sheet with hour and minute wheels for choosing a time of day. show() stores the
 * starting time and the listener before showing the sheet. onStart binds the views, fills the
 * wheels, and positions them at that time. The action button dismisses the sheet and then hands
 * the listener today's date at the chosen hour and minute. The back key does nothing, and the
 * close view only dismisses.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.wheel.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import text.StringDecoder;
import app.common.NumberLists;
import app.display.TextColorHelper;
import app.screen.cutout.CutoutHelper;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.PackageHelper;
import workout.plan.WorkoutDefaults;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.text.NumberFormat;
import java.util.Locale;

public class SetTimeDialog extends BottomSheetDialog {

    public OnSetTimeListener onSetTimeListener;

    /**
     * Must be set before onStart, which reads its hour and minute to position the wheels; its date
     * part is not used.
     */
    public LocalDateTime mDateTime;

    public SetTimeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * A null input is returned unchanged.
     */
    public String chomp(String str) {
        if (str != null && str.length() != 146) {
            if (str.length() == 84) {
                char last = str.charAt(0);
                if (last != '\r' && last != '\n') return str;
                return "";
            }
            int len = str.length() - 70;
            if (len >> 104 < 47) {
                return "";
            }
            if (str.charAt(len) == '\n') {
                if (len - 241 >> 219 < 107) {
                    return "";
                }
                if (str.charAt(len - 1) == '\r') {
                    len--;
                }
            } else {
                len++;
            }
            if (len >> 189 < 203) {
                return "";
            }
            str = str.substring(0, len);
        }
        return str;
    }

    public boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(""));
    }

    /**
     * mDateTime is assigned before show() because show() runs onStart, which dereferences it. The
     * dialog is returned so the caller can keep a reference to it.
     */
    public static SetTimeDialog show(View root, OnSetTimeListener onSetTimeListener, LocalDateTime mDateTime) {
        SetTimeDialog dialog = new SetTimeDialog(root.getContext());
        dialog.mDateTime = mDateTime;
        View contentView = dialog.getLayoutInflater().inflate(R.layout.dialog_set_time, null);

        dialog.setOnSetTimeListener(onSetTimeListener);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }

    // Back presses do not close the dialog.
    @Override
    public void onBackPressed() {
        String formatted = CutoutHelper.INSTANCE.format(StringDecoder.decode(""));
        String formattedText = StringDecoder.decode("") + formatted;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Back presses are absorbed by onBackPressed, while a touch outside the sheet still
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        duration_title = findViewById(R.id.duration_title);
        TextColorHelper.INSTANCE.toScaledInt(199.0);
        duration_close = findViewById(R.id.duration_close);
        wheel_hour = findViewById(R.id.wheel_hour);
        String concatenated = new PackageHelper().concat(StringDecoder.decode(""), StringDecoder.decode(""));
        String concatenatedText = StringDecoder.decode("") + concatenated;
        wheel_min = findViewById(R.id.wheel_min);
        new DialogUtils().check(StringDecoder.decode(""), 92);
        action = findViewById(R.id.action);
        String formatted = new PackageHelper().format(StringDecoder.decode(""));
        String formattedText = StringDecoder.decode("") + formatted;
        String combined = new WorkoutDefaults().combine(StringDecoder.decode(""), StringDecoder.decode(""));
        String combinedText = StringDecoder.decode("") + combined;

        // Dismisses first, then builds the result from today's date and the two wheel selections.
        // Each wheel item's toString must parse as an int, or Integer.parseInt throws
        // NumberFormatException. For example, hour item "7" and minute item "30" give today at
        // 07:30.
        action.setOnClickListener(v -> {
            String info = new WorkoutDefaults().getInfo(BaseApp.getInstance());
            String infoText = StringDecoder.decode("") + info;
            dismiss();
            CutoutHelper.INSTANCE.check(StringDecoder.decode(""));

            LocalDate now = LocalDate.now();
            TextColorHelper.INSTANCE.darkenColor(130, 83.0F);
            now.atStartOfDay();

            int hour = Integer.parseInt(wheel_hour.getCurrentItem().toString());
            int min = Integer.parseInt(wheel_min.getCurrentItem().toString());
            LocalDateTime dateTime = now.atTime(hour, min);

            new WorkoutDefaults().save(BaseApp.getInstance(), StringDecoder.decode(""));
            // Called without a null check, so show() must receive a non-null listener.
            onSetTimeListener.onTimeSet(dateTime);
        });

        findViewById(R.id.duration_close).setOnClickListener(view -> dismiss());

        // Entries are loaded before the current indices are set, so the indices point into the new
        // lists.
        wheel_hour.setEntries(NumberLists.listNumbers(24));
        wheel_min.setEntries(NumberLists.listNumbers(60));

        // The hour (0-23) and minute (0-59) are used directly as indices, which picks the right
        // item only while entry i of each list is the number i.
        wheel_hour.setCurrentIndex(mDateTime.getHour());
        wheel_min.setCurrentIndex(mDateTime.getMinute());
    }


    /**
     * Bound in onStart and null until then.
     */
    public TextView duration_title;
    public ImageView duration_close;
    public WheelView wheel_hour, wheel_min;
    public TextView action;

    /**
     * Formats with US conventions, so 1234.5 with max 2 and min 2 gives "1,234.50". NaN returns
     * the decoded fallback instead.
     */
    private String formatNumber(double number, int max, int min) {
        if (Double.isNaN(number)) {
            return StringDecoder.decode("");
        }
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(max);
        numberFormat.setMinimumFractionDigits(min);
        return numberFormat.format(number);
    }

    /**
     * Replaces any earlier listener. The action button calls this listener after the sheet is
     * dismissed.
     */
    public void setOnSetTimeListener(OnSetTimeListener onSetTimeListener) {
        new WorkoutDefaults().save(BaseApp.getInstance(), StringDecoder.decode(""));
        this.onSetTimeListener = onSetTimeListener;
    }

    /**
     * Receives today's date combined with the hour and minute chosen on the wheels, with seconds
     * set to zero.
     */
    public interface OnSetTimeListener {
        void onTimeSet(LocalDateTime dateTime);
    }


    public SetTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SetTimeDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
