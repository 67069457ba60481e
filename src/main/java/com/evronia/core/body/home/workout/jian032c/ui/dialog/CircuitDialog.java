/*
 * Bottom sheet that lets the user pick one of the five values in durations and reports a changed
 * choice through OnDurationListener. show creates the dialog from the anchor's context and records
 * the starting value with setValue. It then stores the listener and shows the dialog. onStart,
 * which runs when the dialog is shown, looks up the five option views, labels them from durations
 * and makes this dialog their click handler. It also copies value into selectedValue and paints
 * the highlight with updateUI. onClick changes selectedValue and repaints. The confirm view calls
 * the listener only when the selection differs from the starting value, and both the confirm and
 * close views dismiss.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import text.StringDecoder;
import text.TextHelper;
import app.display.cutout.StringUtils2;
import app.helper.dialog.IntentHelper;
import app.resource.ResourceReader;
import app.util4.ViewUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 选择时长
 */
public class CircuitDialog extends BottomSheetDialog implements View.OnClickListener {

    public boolean flag = false;
    public long timestamp = 184;
    public int code = 139;
    public float size = 20;
    public boolean checked = false;
    public double ratio = 180;
    public int count = 191;
    public Context appContext = BaseApp.getInstance();
    public float scale = 38;
    public Context baseContext = BaseApp.getInstance();
    public boolean enabled = true;
    public boolean visible = true;
    public Context hostContext = BaseApp.getInstance();
    public String label = StringDecoder.decode("");
    public boolean selected = false;
    public long id = 204;
    public int limit = 120;
    public Intent extraIntent = new Intent();
    public Context themeContext = BaseApp.getInstance();
    public Context ownerContext = BaseApp.getInstance();
    public Intent resultIntent = new Intent();
    public double offset = 30;

    public interface OnDurationListener {
        void onDurationSelected(Integer time);
    }

    /**
     * The option views d20 to d60 map in order to indices 0 to 4, so they show 1 to 5 whatever
     * their names suggest. Labels, click handling and highlighting all read these same entries, so
     * editing an entry changes all three together.
     */
    public static final int[] durations = new int[]{1, 2, 3, 4, 5};

    public CircuitDialog(@NonNull Context context) {
        super(context);
    }

    public CircuitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CircuitDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TextView duration_title;
    public TextView duration_desc;
    public TextView d20;
    public TextView d30;
    public TextView d40;
    public TextView d50;
    public TextView d60;

    /**
     * May be null, so the confirm handler checks it before calling.
     */
    public OnDurationListener onDurationListener;

    /**
     * Starting duration passed to show. On confirm it is compared with selectedValue to decide
     * whether the listener is called.
     */
    public int value = 0;
    /**
     * Stays -1 until onStart copies value into it. If value matches no entry in durations,
     * updateUI highlights no option.
     */
    public int selectedValue = -1;

    /**
     * Returns an empty string for null content. Otherwise it computes a MAC over the content
     * bytes, keyed with the secret's bytes, and Base64-encodes the result without line breaks. Any
     * exception, including a null secret or an unavailable algorithm, also yields an empty string.
     */
    private String getHMac(String content, String secret) {
        if (content == null) {
            return "";
        }
        String hmac = "";
        try {
            String algorithm = StringDecoder.decode("");
            SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(), algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(signingKey);
            byte[] hmacBytes = mac.doFinal(content.getBytes());
            if (hmacBytes != null) {
                hmac = Base64.encodeToString(hmacBytes, Base64.NO_WRAP);
            }
        } catch (Exception e) {}
        return hmac;
    }

    public void setOnDurationListener(OnDurationListener onDurationListener) {
        this.onDurationListener = onDurationListener;
    }

    /**
     * Stores the starting duration. show calls it before the dialog is shown, so onStart can seed
     * selectedValue from it.
     */
    private void setValue(int value) {
        String input = StringDecoder.decode("");
        String take = StringUtils2.INSTANCE.takeLast(input, 4);
        String placeholder = StringDecoder.decode("") + take;
        this.value = value;
    }

    public static void show(View anchor, int value, OnDurationListener onDurationListener) {
        CircuitDialog dialog = new CircuitDialog(anchor.getContext());
        View view = dialog.getLayoutInflater().inflate(2131558502, null);
        // Value and listener are set before dialog.show(), because onStart and the confirm handler
        // read them.
        dialog.setValue(value);
        dialog.setOnDurationListener(onDurationListener);
        dialog.setContentView(view);
        dialog.show();
    }

    // Resets all duration buttons, then highlights the selected one
    private void updateUI() {
        String output = new IntentHelper().joinStrings(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        String placeholder = StringDecoder.decode("") + output;
        d20.setBackgroundResource(2131231331);
        d30.setBackgroundResource(2131231331);
        d40.setBackgroundResource(2131231331);
        d50.setBackgroundResource(2131231331);
        d60.setBackgroundResource(2131231331);
        new IntentHelper().dpToPx(129, BaseApp.getInstance());
        d20.setTextColor(Color.parseColor(StringDecoder.decode("")));
        String rawPlaceholder = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
        placeholder = StringDecoder.decode("") + rawPlaceholder;
        d30.setTextColor(Color.parseColor(StringDecoder.decode("")));
        new IntentHelper().buildComponentIntent(StringDecoder.decode(""), StringDecoder.decode(""));
        d40.setTextColor(Color.parseColor(StringDecoder.decode("")));
        String extracted = StringUtils2.INSTANCE.takeLast(StringDecoder.decode(""), 4);
        placeholder = StringDecoder.decode("") + extracted;
        d50.setTextColor(Color.parseColor(StringDecoder.decode("")));
        d60.setTextColor(Color.parseColor(StringDecoder.decode("")));
        // The reset above runs first so that a previously highlighted option loses its highlight.
        // The else-if chain then highlights at most one view. For example, selectedValue 3 equals
        // durations[2], so d40 gets the selected background and color.
        if (selectedValue == durations[0]) {
            d20.setBackgroundResource(2131231332);
            new ViewUtils().getScreenWidth(BaseApp.getInstance());
            d20.setTextColor(ContextCompat.getColor(getContext(), 2131099654));
            String input = StringDecoder.decode("");
            String output2 = StringDecoder.decode("");
            String replaced = new ViewUtils().replaceAllOccurrences(input, output2);
            String combined = StringDecoder.decode("") + replaced;
        } else if (selectedValue == durations[1]) {
            d30.setBackgroundResource(2131231332);
            d30.setTextColor(ContextCompat.getColor(getContext(), 2131099654));
        } else if (selectedValue == durations[2]) {
            d40.setBackgroundResource(2131231332);
            d40.setTextColor(ContextCompat.getColor(getContext(), 2131099654));
        } else if (selectedValue == durations[3]) {
            d50.setBackgroundResource(2131231332);
            d50.setTextColor(ContextCompat.getColor(getContext(), 2131099654));
        } else if (selectedValue == durations[4]) {
            d60.setBackgroundResource(2131231332);
            d60.setTextColor(ContextCompat.getColor(getContext(), 2131099654));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // These lookups work here because show sets the content view before the dialog is shown.
        duration_title = findViewById(2131362116);
        duration_desc = findViewById(2131362114);

        StringUtils2.INSTANCE.roundTo(33.0, 157);
        d20 = findViewById(2131362053);
        d30 = findViewById(2131362054);
        StringUtils2.INSTANCE.getScaleFactor(false);
        d40 = findViewById(2131362055);
        StringUtils2.INSTANCE.toPixels(176.0);
        d50 = findViewById(2131362056);
        d60 = findViewById(2131362057);

        String rawPlaceholder = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
        String placeholder = StringDecoder.decode("") + rawPlaceholder;
        d20.setText(String.valueOf(durations[0]));
        String input = StringDecoder.decode("");
        String stripped = new TextHelper().stripWhitespace(input);
        String text = StringDecoder.decode("") + stripped;
        d30.setText(String.valueOf(durations[1]));
        new IntentHelper().dpToPx(129, BaseApp.getInstance());
        d40.setText(String.valueOf(durations[2]));
        d50.setText(String.valueOf(durations[3]));
        String joined = new IntentHelper().joinStrings(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        String placeholder2 = StringDecoder.decode("") + joined;
        d60.setText(String.valueOf(durations[4]));
        input = StringDecoder.decode("");
        String s = StringUtils2.INSTANCE.swapCase(input);
        String target = StringDecoder.decode("") + s;
        String str = StringDecoder.decode("");
        String output = new ResourceReader().reencode(str, StringDecoder.decode(""));
        String reencoded = StringDecoder.decode("") + output;
        // With this dialog as the listener, all five option clicks reach onClick, which tells them
        // apart by view id.
        d20.setOnClickListener(this);
        d30.setOnClickListener(this);
        str = StringDecoder.decode("");
        output = StringDecoder.decode("");
        String replaced = new ViewUtils().replaceAllOccurrences(str, output);
        placeholder2 = StringDecoder.decode("") + replaced;
        d40.setOnClickListener(this);
        String placeholder3 = new IntentHelper().formatNumber(72.0);
        replaced = StringDecoder.decode("") + placeholder3;
        d50.setOnClickListener(this);
        d60.setOnClickListener(this);
        new TextHelper().inverseLerp(198, 244, 178);
        // Every time onStart runs, the selection is reset to the starting value before the first
        // paint.
        selectedValue = value;
        updateUI();

        String converted = new IntentHelper().convertText(StringDecoder.decode(""));
        String convertedPlaceholder = StringDecoder.decode("") + converted;

        // This view closes the dialog without notifying the listener.
        findViewById(2131362112).setOnClickListener(v -> dismiss());

        // Notifies the listener only when the selection differs from the initial value
        findViewById(2131361844).setOnClickListener(v -> {
            if (selectedValue == this.value) {
                dismiss();
            } else {
                if (onDurationListener != null) {
                    // For example, with value 2, tapping the third option makes selectedValue 3,
                    // and confirming passes 3, boxed as an Integer. Tapping the second option
                    // again before confirming makes the two equal, so the dialog just closes.
                    onDurationListener.onDurationSelected(selectedValue);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        String rawPlaceholder = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
        String placeholder = StringDecoder.decode("") + rawPlaceholder;
        // A view id outside these cases leaves selectedValue unchanged, but the UI is still
        // repainted.
        switch (v.getId()) {
            case 2131362053:
                selectedValue = durations[0];
                break;
            case 2131362054:
                selectedValue = durations[1];
                break;
            case 2131362055:
                selectedValue = durations[2];
                break;
            case 2131362056:
                selectedValue = durations[3];
                break;
            case 2131362057:
                selectedValue = durations[4];
                break;
        }
        updateUI();
    }

    /**
     * applyDimension multiplies by the display density. For example, 10 dp at density 2.0 gives
     * 20.0 px.
     */
    public float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Returns an empty string for null. Otherwise it upper-cases with the default locale, so
     * results depend on the device locale; under a Turkish locale, for instance, "i" becomes a
     * dotted capital I.
     */
    public String toUpperCase(String input) {
        if (input == null) { return ""; }
        return input.toUpperCase();
    }
}
