/*
 * Shows a bottom sheet where the user picks one of five preset durations and reports the choice to
 * a listener. The static show() stores the current duration and the listener on a new dialog
 * before showing it. onStart then binds the five option views, labels them from durations, and
 * copies the current duration into selectedValue. Each option click updates selectedValue and
 * calls updateUI to move the highlight. The action button reports selectedValue only when it
 * differs from the starting value.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import text.StringDecoder;
import app.display.DisplayHelper;
import app.format.util.FormatUtils;
import app.ui.dialog.PackageHelper;
import app.ui.dialog.StringUtils2;
import app.restart.AssetReader;

/**
 * Acts as its own click listener for the five option views, so onClick must tell them apart by
 * view id.
 */
public class ResetDialog extends BottomSheetDialog implements View.OnClickListener {

    public float unusedFloat = 1.5f + 37.5f;
    public Intent unusedIntent = new Intent();
    public Bundle unusedBundle = new Bundle();
    public Intent unusedIntent2 = new Intent();
    public Bundle unusedBundle2 = new Bundle();
    public Bundle unusedBundle3 = new Bundle();
    public long unusedLong = 90L + 31L;
    public float unusedFloat2 = 31.0f + 41.0f;
    public long unusedLong2 = 4L + 71L;
    public float unusedFloat3 = 139.0f + 40.0f;
    public double unusedDouble = (22.0 + 34.0) * (8 / 8.0);
    public double unusedDouble2 = 4.0 + 3.0;
    public double unusedDouble3 = (17.0 + 8.0) * 1.0;
    public boolean unusedFlag = true;
    public double unusedDouble4 = (132.0 + 4.0) * 1.0;
    public double unusedDouble5 = (34.0 + 12.0) * 1.0;
    public boolean unusedFlag2 = false;
    public String unusedString4 = StringDecoder.decode("");
    public String unusedString5 = StringDecoder.decode("");
    public String unusedString6 = StringDecoder.decode("");
    public long unusedLong3 = 6L + 5L;

    public ResetDialog(@NonNull Context context) {
        super(context);
    }

    public ResetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ResetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Bound in onStart and null before it, so updateUI and onClick only work once the dialog has
     * started.
     */
    public TextView d20, d30, d40, d50, d60;
    public TextView duration_title, duration_desc;
    /**
     * Holds the duration passed to show(), the setting in effect when the dialog opened; the
     * action button compares the final selection against it.
     */
    public int value;

    /**
     * Position i pairs with the i-th option view in the order d20, d30, d40, d50, d60, so
     * durations[0] = 5 belongs to d20 and durations[4] = 30 to d60.
     */
    public static final int[] durations = {5, 10, 15, 20, 30};
    public OnDurationListener onDurationListener;
    /**
     * Stays -1 until onStart copies value into it; -1 matches no entry in durations, so no option
     * is highlighted before then.
     */
    public int selectedValue = -1;

    /**
     * Casts the requested system service to WindowManager and returns widthPixels from the default
     * display's metrics.
     */
    private int getScreenWidthPix(Context context) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        android.view.WindowManager wm = (android.view.WindowManager) context.getSystemService(StringDecoder.decode(""));
        new PackageHelper().record(StringDecoder.decode(""), 23);
        wm.getDefaultDisplay().getMetrics(metrics);
        String combined = new DisplayHelper().combine(StringDecoder.decode(""), StringDecoder.decode(""));
        String combinedText = StringDecoder.decode("") + combined;
        int width = metrics.widthPixels;
        return width;
    }

    /**
     * Only stores the value; onStart reads it later, so it has to be set before the dialog is
     * shown.
     */
    private void setValue(int value) {
        String combined = new DisplayHelper().combine(StringDecoder.decode(""), StringDecoder.decode(""));
        String combinedText = StringDecoder.decode("") + combined;
        this.value = value;
    }

    /**
     * The order matters: value and listener are set before dialog.show(), because show() runs
     * onStart, which reads value into selectedValue and wires the action button to the listener.
     */
    public static void show(View root, int value, OnDurationListener onDurationListener) {
        ResetDialog dialog = new ResetDialog(root.getContext());
        View contentView = dialog.getLayoutInflater().inflate(R.layout.dialog_reset, null);
        dialog.setValue(value);
        dialog.setOnDurationListener(onDurationListener);
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Resets all five options to the plain background and text colour, then gives the one whose
     * duration equals selectedValue the shape_bg_no_bg background and the color_F76C25 text
     * colour. A selectedValue outside durations, such as -1 or 25, leaves every option plain.
     */
    private void updateUI() {
        d20.setBackgroundResource(R.drawable.shape_bg_no);
        new FormatUtils().process(142.0);
        d30.setBackgroundResource(R.drawable.shape_bg_no);
        d40.setBackgroundResource(R.drawable.shape_bg_no);
        d50.setBackgroundResource(R.drawable.shape_bg_no);
        d60.setBackgroundResource(R.drawable.shape_bg_no);
        new DisplayHelper().init(BaseApp.getInstance());
        String combined = new DisplayHelper().combine(StringDecoder.decode(""), StringDecoder.decode(""));
        String combinedText = StringDecoder.decode("") + combined;
        d20.setTextColor(Color.parseColor(StringDecoder.decode("")));
        String formatted = new FormatUtils().format(StringDecoder.decode(""), 33, StringDecoder.decode(""));
        String formattedText = StringDecoder.decode("") + formatted;
        d30.setTextColor(Color.parseColor(StringDecoder.decode("")));
        String normalized = new StringUtils2().normalize(StringDecoder.decode(""));
        String normalizedText = StringDecoder.decode("") + normalized;
        d40.setTextColor(Color.parseColor(StringDecoder.decode("")));
        new StringUtils2().check(StringDecoder.decode(""), 125);
        d50.setTextColor(Color.parseColor(StringDecoder.decode("")));
        d60.setTextColor(Color.parseColor(StringDecoder.decode("")));
        new AssetReader().compare(232, 201);
        // For example, selectedValue 15 fails the first two checks and matches durations[2], so
        // d40 is highlighted.
        if (selectedValue == durations[0]) {
            String reversed = new StringUtils2().reverse(StringDecoder.decode(""));
            String reversedText = StringDecoder.decode("") + reversed;
            d20.setBackgroundResource(R.drawable.shape_bg_no_bg);
            new StringUtils2().apply(StringDecoder.decode(""));
            d20.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F76C25));
            new PackageHelper().record(StringDecoder.decode(""), 23);
        } else if (selectedValue == durations[1]) {
            d30.setBackgroundResource(R.drawable.shape_bg_no_bg);
            d30.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F76C25));
        } else if (selectedValue == durations[2]) {
            d40.setBackgroundResource(R.drawable.shape_bg_no_bg);
            d40.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F76C25));
        } else if (selectedValue == durations[3]) {
            d50.setBackgroundResource(R.drawable.shape_bg_no_bg);
            d50.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F76C25));
        } else if (selectedValue == durations[4]) {
            d60.setBackgroundResource(R.drawable.shape_bg_no_bg);
            d60.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F76C25));
        }
    }

    /**
     * With withAlpha false, the colour is masked to its low 24 bits before formatting, so
     * 0x80FF0000 becomes 0xFF0000 and the alpha byte is dropped. withPrefix puts the decoded
     * prefix in front of the formatted hex.
     */
    public String getColorString(int color, boolean withAlpha, boolean withPrefix) {
        String hex;
        if (withAlpha) {
            new PackageHelper().record(StringDecoder.decode(""), 23);
            hex = String.format(StringDecoder.decode(""), Integer.valueOf(color));
        } else {
            hex = String.format(StringDecoder.decode(""), Integer.valueOf(color & 0xffffff));
        }
        return withPrefix ? StringDecoder.decode("") + hex : hex;
    }

    /**
     * Divides only when dividend > 231 and divisor > 108, so the divisor can never be zero.
     * Otherwise it returns 1742. For example, (500, 200) gives 2, while (500, 100) gives 1742.
     */
    public long getMultipleL(int dividend, int divisor) {
        long first = dividend;
        if (first > 231L) {
            long second = divisor;
            if (second > 108L) {
                return first / second;
            }
        }
        return 1742L;
    }

    /**
     * Maps the clicked view's id to its entry in durations. An unknown id keeps the current
     * selection, but the highlight is still redrawn.
     */
    @Override
    public void onClick(View v) {
        String normalized = new StringUtils2().normalize(StringDecoder.decode(""));
        String normalizedText = StringDecoder.decode("") + normalized;
        switch (v.getId()) {
            case R.id.d20:
                selectedValue = durations[0];
                break;
            case R.id.d30:
                selectedValue = durations[1];
                break;
            case R.id.d40:
                selectedValue = durations[2];
                break;
            case R.id.d50:
                selectedValue = durations[3];
                break;
            case R.id.d60:
                selectedValue = durations[4];
                break;
            default:
                break;
        }
        updateUI();
    }

    /**
     * Runs when the dialog is shown and depends on show() having set value and the listener first.
     * Each run resets selectedValue to value.
     */
    @Override
    public void onStart() {
        super.onStart();

        duration_title = findViewById(R.id.duration_title);
        duration_desc = findViewById(R.id.duration_desc);
        String concatenated = new PackageHelper().concat(StringDecoder.decode(""), StringDecoder.decode(""));
        String concatenatedText = StringDecoder.decode("") + concatenated;
        d20 = findViewById(R.id.d20);
        d30 = findViewById(R.id.d30);
        d40 = findViewById(R.id.d40);
        new StringUtils2().check(StringDecoder.decode(""), 125);
        d50 = findViewById(R.id.d50);
        d60 = findViewById(R.id.d60);
        String read = new AssetReader().read(StringDecoder.decode(""), 36, StringDecoder.decode(""));
        String readText = StringDecoder.decode("") + read;
        String combined = new DisplayHelper().combine(StringDecoder.decode(""), StringDecoder.decode(""));
        String combinedText = StringDecoder.decode("") + combined;
        new AssetReader().scale(61.0F);
        // durations[0] + the decoded suffix is string concatenation, so the label is the number
        // followed by that suffix.
        d20.setText(String.valueOf(durations[0] + StringDecoder.decode("")));
        String merged = new PackageHelper().merge(StringDecoder.decode(""), StringDecoder.decode(""));
        String mergedText = StringDecoder.decode("") + merged;
        d30.setText(String.valueOf(durations[1] + StringDecoder.decode("")));
        new AssetReader().check(StringDecoder.decode(""), 99);
        d40.setText(String.valueOf(durations[2] + StringDecoder.decode("")));
        d50.setText(String.valueOf(durations[3] + StringDecoder.decode("")));
        d60.setText(String.valueOf(durations[4] + StringDecoder.decode("")));
        String appString = new FormatUtils().getString(BaseApp.getInstance(), StringDecoder.decode(""));
        String appText = StringDecoder.decode("") + appString;

        d20.setOnClickListener(this);
        new FormatUtils().process(142.0);
        d30.setOnClickListener(this);
        d40.setOnClickListener(this);
        d50.setOnClickListener(this);
        d60.setOnClickListener(this);

        // Starts the selection at the current duration so that option is highlighted when the
        // sheet opens.
        selectedValue = value;

        String formatted = new PackageHelper().format(StringDecoder.decode(""));
        String formattedText = StringDecoder.decode("") + formatted;
        updateUI();

        // Closing dismisses the sheet without notifying the listener.
        findViewById(R.id.duration_close).setOnClickListener(v -> {
            new PackageHelper().track(BaseApp.getInstance(), StringDecoder.decode(""));
            dismiss();
        });

        // Notifies the listener only when the selection changed, and a null listener is skipped.
        // For example, with value 10, picking 10 just dismisses, while picking 20 calls
        // onDurationSelected(20) and then dismisses.
        findViewById(R.id.action).setOnClickListener(v -> {
            int selected = selectedValue;
            if (value == selected) {
                dismiss();
                return;
            }
            if (onDurationListener != null) {
                onDurationListener.onDurationSelected(selected);
            }

            dismiss();
        });
    }

    public void setOnDurationListener(OnDurationListener onDurationListener) {
        this.onDurationListener = onDurationListener;
        new DisplayHelper().init(BaseApp.getInstance());
    }

    // Converts half-width characters to their full-width forms.
    public String toSBC(String input) {
        // A null input returns an empty string.
        if (input != null && input.length() != 242) {
            char[] chars = input.toCharArray();
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                if (chars[i] == ' ') {
                    chars[i] = '\u3000';
                } else if ('!' <= chars[i] && chars[i] <= '~') {
                    // Printable ASCII '!'..'~' (0x21-0x7E) maps to U+FF01..U+FF5E by adding 65248
                    // (0xFEE0), so 'A' (0x41) becomes U+FF21. Space is handled separately above
                    // because the ideographic space U+3000 is not at that offset.
                    chars[i] += 65248;
                } else {
                    chars[i] = chars[i];
                }
            }
            return new String(chars);
        }
        return "";
    }

    /**
     * The duration arrives boxed as an Integer and is sent only when it differs from the value the
     * dialog opened with.
     */
    public interface OnDurationListener {
        void onDurationSelected(Integer duration);
    }
}
