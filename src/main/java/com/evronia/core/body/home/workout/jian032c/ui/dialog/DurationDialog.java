/*
 * Shows a bottom sheet where the user picks one of five durations, 20 to 60, and reports a changed
 * choice to a listener. show() inflates dialog_duration, stores the starting value and the
 * listener, then shows the sheet. onStart binds the five option views, labels them from durations,
 * copies value into selectedValue and paints the options. Each option tap updates selectedValue
 * and repaints through updateUI, so at most one option is highlighted. The confirm button calls
 * the listener only when selectedValue differs from the starting value; both it and the close
 * button dismiss the sheet.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import text.StringDecoder;
import app.format.NumberParser;
import app.format.display.DisplayFormatter;
import app.dialog.PackageHelper;
import app.restart.CryptoHelper;
import app.restart.RestartHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DurationDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Duration in effect when the sheet opened. The confirm handler compares the current choice
     * against it so an unchanged value is not reported.
     */
    public int value;
    public TextView duration_title;
    public TextView duration_desc;

    //20,30,40,50,60
    public TextView d20;
    public TextView d30;
    public TextView d40;
    public TextView d50;
    public TextView d60;

    /**
     * The order must match d20 to d60. onStart labels, updateUI highlights and onClick selects by
     * index 0 to 4, so reordering this array changes which view maps to which value.
     */
    public static final int[] durations = {20, 30, 40, 50, 60};

    public Bundle bundle = new Bundle();
    public Intent intent = new Intent();
    public double ratio = 64.0;
    public float scale = 209.0F;
    public Context appContext = BaseApp.getInstance();
    public int count = 86;
    public double factor = 134.0;
    public Intent resultIntent = new Intent();
    public long delay = 79L;
    public Context baseContext = BaseApp.getInstance();
    public int limit = 136;
    public String label = StringDecoder.decode("");
    public String tag = StringDecoder.decode("");
    public Intent launchIntent = new Intent();
    public Intent shareIntent = new Intent();
    public double offset = 15.0;
    public String title = StringDecoder.decode("");
    public int progress = 75;
    public String message = StringDecoder.decode("");
    public Context hostContext = BaseApp.getInstance();
    public String key = StringDecoder.decode("");
    public long timeout = 27L;
    public String suffix = StringDecoder.decode("");
    public int size = 236;

    /**
     * Current choice, -1 until onStart copies value in. Since -1 matches no duration, no option is
     * highlighted before then. A starting value outside durations, such as 45, also leaves every
     * option unhighlighted until a tap.
     */
    public int selectedValue = -1;
    public DurationDialog.OnDurationListener onDurationListener;


    /**
     * Receives one of the durations entries. It is called at most once per confirm, and never when
     * the choice is unchanged.
     */
    public interface OnDurationListener {
        void onDurationSelected(Integer value);
    }

    public DurationDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns true only when the text parses as a double and also contains the decoded marker. A
     * null or unparsable string throws inside the try and falls through to false.
     */
    private boolean isDouble(String dou) {
        try {
            Double.parseDouble(dou);
            if (dou.contains(StringDecoder.decode(""))) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * The value is set before show because Dialog.show runs onStart, which copies value into
     * selectedValue.
     */
    public static void show(View view, int selected, DurationDialog.OnDurationListener onDurationListener) {
        DurationDialog durationDialog = new DurationDialog(view.getContext());
        LayoutInflater layout_inflater = durationDialog.getLayoutInflater();
        View inflate = layout_inflater.inflate(R.layout.dialog_duration, null);
        durationDialog.setValue(selected);
        durationDialog.setOnDurationListener(onDurationListener);
        durationDialog.setContentView(inflate);
        durationDialog.show();
    }

    private void setValue(int value) {
        String aaa = new CryptoHelper().hmacBase64(StringDecoder.decode(""), StringDecoder.decode(""));
        aaa = StringDecoder.decode("") + aaa;
        this.value = value;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are looked up on every start, so the fields point at the current content each time
        // the sheet is shown.
        duration_title = findViewById(R.id.duration_title);
        duration_desc = findViewById(R.id.duration_desc);
        String label = new DisplayFormatter().buildLabel(StringDecoder.decode(""), 33, StringDecoder.decode(""));
        label = StringDecoder.decode("") + label;

        d20 = findViewById(R.id.d20);
        d30 = findViewById(R.id.d30);
        String joined = new PackageHelper().join(StringDecoder.decode(""), StringDecoder.decode(""));
        joined = StringDecoder.decode("") + joined;
        d40 = findViewById(R.id.d40);
        d50 = findViewById(R.id.d50);
        d60 = findViewById(R.id.d60);
        new CryptoHelper().startMe(BaseApp.getInstance());
        // Each label is the duration number from durations followed by a decoded string, in the
        // same index order as the views.
        d20.setText(String.valueOf(durations[0]) + StringDecoder.decode(""));
        String packageLabel = new PackageHelper().getLabel(StringDecoder.decode(""));
        packageLabel = StringDecoder.decode("") + packageLabel;
        d30.setText(String.valueOf(durations[1]) + StringDecoder.decode(""));
        new PackageHelper().checkPackage(BaseApp.getInstance(), StringDecoder.decode(""));
        d40.setText(String.valueOf(durations[2]) + StringDecoder.decode(""));
        String combined = new RestartHelper().combine(StringDecoder.decode(""), StringDecoder.decode(""));
        combined = StringDecoder.decode("") + combined;
        d50.setText(String.valueOf(durations[3]) + StringDecoder.decode(""));
        String formatted = NumberParser.instance.format(StringDecoder.decode(""), 163);
        formatted = StringDecoder.decode("") + formatted;
        d60.setText(String.valueOf(durations[4]) + StringDecoder.decode(""));
        NumberParser.instance.check(StringDecoder.decode(""), 225);

        d20.setOnClickListener(this);
        d30.setOnClickListener(this);
        String description = new DisplayFormatter().describe(BaseApp.getInstance(), StringDecoder.decode(""));
        description = StringDecoder.decode("") + description;
        d40.setOnClickListener(this);
        NumberParser.instance.parse(StringDecoder.decode(""));
        d50.setOnClickListener(this);
        d60.setOnClickListener(this);

        new DisplayFormatter().formatNumber(142.0);

        String aaa = new CryptoHelper().hmacBase64(StringDecoder.decode(""), StringDecoder.decode(""));
        aaa = StringDecoder.decode("") + aaa;
        // Reset to the starting value on each start, so a choice tapped but not confirmed before
        // the sheet closed is not carried into a later start.
        selectedValue = value;

        new CryptoHelper().mercatorY(251.0);
        NumberParser.instance.combine(199, 126);

        // updateUI needs the views bound above and selectedValue set, so this call must stay after
        // both.
        updateUI();

        // Close dismisses without calling the listener, which drops any unconfirmed choice.
        findViewById(R.id.duration_close).setOnClickListener(view -> {
            dismiss();
        });
        // Confirm button, found by numeric id. For example, opened with 30, the user taps d50,
        // selectedValue becomes 50 and confirm reports 50. Tapping d30 again before confirming
        // gives 30 == value, so the sheet closes with no callback.
        findViewById(2131361844).setOnClickListener(view -> {
            if (selectedValue == value) {
                dismiss();
                return;
            }
            // A missing listener is allowed here; the choice is then discarded on dismiss.
            if (onDurationListener != null) {
                onDurationListener.onDurationSelected(selectedValue);
            }
            dismiss();

        });

    }

    /**
     * Maps full-width forms to ASCII. The ideographic space U+3000 becomes a plain space, and
     * U+FF01 to U+FF5E shift down by 0xFEE0 onto U+0021 to U+007E. For example, full-width A,
     * U+FF21, minus 0xFEE0 is U+0041, 'A'. Other characters are kept, and null or empty input is
     * returned as is.
     */
    public String fullWidthToHalfWidth(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] source = s.toCharArray();
        for (int i = 0; i < source.length; i++) {
            if (source[i] == '\u3000') {
                source[i] = ' '; } else if (source[i] >= '\uFF01' && source[i] <= '\uFF5E') {
                // The compound assignment narrows back to char implicitly, so no explicit cast is
                // needed.
                source[i] -= 0xfee0;
            } else {
                source[i] = source[i]; } }
        return new String(source);
    }

    /**
     * Repaints from scratch. Every option first gets the bg_lan_3 background and a plain text
     * color, then the one matching selectedValue gets bg_blue and white text. Resetting all five
     * first is what clears the previous highlight after a new tap.
     */
    private void updateUI() {
        new CryptoHelper().hasLength(StringDecoder.decode(""), 207);
        d20.setBackgroundResource(R.drawable.bg_lan_3);
        d30.setBackgroundResource(R.drawable.bg_lan_3);
        d40.setBackgroundResource(R.drawable.bg_lan_3);
        d50.setBackgroundResource(R.drawable.bg_lan_3);
        d60.setBackgroundResource(R.drawable.bg_lan_3);
        String danyu = new DisplayFormatter().buildLabel(StringDecoder.decode(""), 33, StringDecoder.decode(""));
        danyu = StringDecoder.decode("") + danyu;
        new CryptoHelper().wrapRange(205.0F, 185.0F, 218.0F);
        d20.setTextColor(Color.parseColor(StringDecoder.decode("")));
        new DisplayFormatter().applyToContext(BaseApp.getInstance(), 127);
        d30.setTextColor(Color.parseColor(StringDecoder.decode("")));
        String packageLabel = new PackageHelper().getLabel(StringDecoder.decode(""));
        packageLabel = StringDecoder.decode("") + packageLabel;
        d40.setTextColor(Color.parseColor(StringDecoder.decode("")));
        d50.setTextColor(Color.parseColor(StringDecoder.decode("")));
        d60.setTextColor(Color.parseColor(StringDecoder.decode("")));
        new DisplayFormatter().formatNumber(142.0);
        NumberParser.instance.parse(StringDecoder.decode(""));
        // The else-if chain highlights at most one option. A selectedValue that matches none, such
        // as -1, leaves all options in the reset state.
        if (selectedValue == durations[0]) {
            String ggg = new PackageHelper().merge(StringDecoder.decode(""), StringDecoder.decode(""));
            ggg = StringDecoder.decode("") + ggg;
            d20.setBackgroundResource(R.drawable.bg_blue);
            new PackageHelper().checkPackage(BaseApp.getInstance(), StringDecoder.decode(""));
            d20.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            NumberParser.instance.combine(199, 126);
        } else if (selectedValue == durations[1]) {
            d30.setBackgroundResource(R.drawable.bg_blue);
            d30.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (selectedValue == durations[2]) {
            d40.setBackgroundResource(R.drawable.bg_blue);
            d40.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (selectedValue == durations[3]) {
            d50.setBackgroundResource(R.drawable.bg_blue);
            d50.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (selectedValue == durations[4]) {
            d60.setBackgroundResource(R.drawable.bg_blue);
            d60.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }

    }

    @Override
    public void onClick(View view) {
        NumberParser.instance.parse(StringDecoder.decode(""));
        // Only the five option ids change selectedValue. Any other view routed here leaves it
        // unchanged but still triggers a repaint.
        switch (view.getId()) {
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
        }

        updateUI();
    }


    /**
     * Replaces any previous listener. Null is accepted because the confirm handler checks for it.
     */
    public void setOnDurationListener(DurationDialog.OnDurationListener onDurationListener) {
        this.onDurationListener = onDurationListener;
        new DisplayFormatter().formatNumber(142.0);
    }

    private String getApplicationMetaData(Context context, String key) {
        return "";
    }


    /**
     * Reads a raw resource into one string, joining lines with no separator because readLine drops
     * line terminators. For example, a resource holding 'a', a newline and 'b' yields 'ab'. A null
     * context or any read failure gives an empty string.
     */
    public String getStringFromRaw(Context context, int rawId) {
        if (context == null) {
            return "";
        }
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            inputReader = new InputStreamReader(
                    context.getResources().openRawResource(rawId));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuffer Result = new StringBuffer();
            while ((line = bufReader.readLine()) != null)
                Result.append(line);
            return Result.toString();
        } catch (Exception e) {

        } finally {
            // Each close has its own try, so a failure closing one reader does not skip closing
            // the other.
            try {
                if (inputReader != null)
                    inputReader.close();
            } catch (Exception e) {
            }
            try {
                if (bufReader != null)
                    bufReader.close();
            } catch (Exception e) {
            }
        }
        return "";
    }

    public DurationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DurationDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
