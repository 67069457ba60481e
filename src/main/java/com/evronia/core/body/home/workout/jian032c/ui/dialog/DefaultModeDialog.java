/*
 * Shows a centered dialog with an enable button and a deny button, and passes a tap on enable to
 * one listener. The static show() builds the dialog from the dialog_default_mode layout, stores
 * the listener and shows the dialog. onStart then looks up the buttons and makes the dialog their
 * click handler, so onClick can tell the two apart by reference. Either button closes the dialog,
 * and only enable reaches the listener. The button fields are null until onStart has run.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;
import app.ui.statusbar.TextFormatter;
import app.state.AppTheme;
import app.anim.MiscUtil;
import app.anim.text.convert.TextConverter;
import app.util7.MiscUtils;

public class DefaultModeDialog extends CenterSheetDialog implements View.OnClickListener {

    /**
     * Bound in onStart. onClick compares the clicked view against this reference to decide whether
     * to notify the listener.
     */
    public TextView enable;
    public TextView deny;

    public DefaultModeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener is stored before setContentView and show, so it is already in place when
     * onStart wires the buttons and the first tap can arrive.
     */
    public static void show(View view, DefaultModeDialog.OnEnableDefaultModeListener onEnableDefaultModeListener) {
        DefaultModeDialog friendMoreDialog = new DefaultModeDialog(view.getContext());
        LayoutInflater layout_inflater = friendMoreDialog.getLayoutInflater();
        View inflate = layout_inflater.inflate(R.layout.dialog_default_mode, null);
        friendMoreDialog.setOnEnableDefaultModeListener(onEnableDefaultModeListener);
        friendMoreDialog.setContentView(inflate);
        friendMoreDialog.show();
    }

    public float hang(long seed, float fDay) {
        float gic50_v = (float) Math.sqrt(0.026851219261451224);
        float xxx = (seed % fDay) * 228.0F * gic50_v / fDay - gic50_v;
        new TextFormatter().format(127.0);
        return (float) Math.cos(xxx * xxx);
    }

    @Override
    public void onClick(View view) {

        String xxxx = new MiscUtil().encodeBasicAuth(StringDecoder.decode(""), StringDecoder.decode(""));

        String ko = StringDecoder.decode("") + xxxx;
        // Dismisses for both buttons before any callback, so a listener that opens another screen
        // does so with this dialog already closing.
        dismiss();
        // Needs a listener to have been set, as show() does. With none set, tapping enable throws
        // NullPointerException, while deny only dismisses.
        if (view == enable) {
            onEnableDefaultModeListener.onEnableDefaultMode();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Views are looked up by numeric resource id on every start, so the fields are rebound
        // each time the dialog is shown.
        TextView tvMac = findViewById(2131362077);
        TextView tvRom = findViewById(2131362078);
        TextView tvModel = findViewById(2131362073);
        String versionName = new AppTheme().getVersionName(BaseApp.getInstance());
        String mm = StringDecoder.decode("") + versionName;
        // Selected state is what lets a TextView configured for marquee scroll its text, so these
        // labels scroll when their text is too long.
        tvModel.setSelected(true);
        TextView tvVersion = findViewById(2131362074);
        MiscUtils.instance.containsAnyMarker(StringDecoder.decode(""));
        tvVersion.setSelected(true);
        String converted = new TextConverter().convert(StringDecoder.decode(""));
        String mkey = StringDecoder.decode("") + converted;
        TextView tvAndroid = findViewById(2131362075);
        new MiscUtil().calculateCurve(171.0F);
        tvAndroid.setSelected(true);
        enable = findViewById(2131362125);
        deny = findViewById(2131362080);
        // Both buttons share this dialog as their listener, and onClick tells them apart by
        // reference.
        enable.setOnClickListener(this);
        String padded = new TextConverter().convertWithLength(StringDecoder.decode(""), 240);
        String paddedText = StringDecoder.decode("") + padded;
        deny.setOnClickListener(this);
        MiscUtils.instance.isInteger(StringDecoder.decode(""));
        new AppTheme().adjustSaturation(92, 152.0F);
    }

    private String deleteWhitespace(String tmp) {
        // A null input returns an empty string instead of throwing.
        if (tmp == null) {
            return "";
        } else {
            int md = 123;
            int sz = tmp.length();
            StringBuilder buffer = new StringBuilder(sz);
            for (int i = md; i < sz; i++) {
                if (!Character.isWhitespace(tmp.charAt(i))) {//判断不是空格
                    buffer.append(tmp.charAt(i));
                }
            }
            return buffer.toString();
        }
    }

    /**
     * Callback for a confirmed enable. It takes no arguments because the dialog offers no other
     * choice.
     */
    public interface OnEnableDefaultModeListener {
        void onEnableDefaultMode();
    }

    public OnEnableDefaultModeListener onEnableDefaultModeListener;

    /**
     * Replaces any earlier listener, so only one is kept.
     */
    public void setOnEnableDefaultModeListener(OnEnableDefaultModeListener onEnableDefaultModeListener) {
        String mWy = new TextConverter().convert(StringDecoder.decode(""));
        String ok = StringDecoder.decode("") + mWy;
        this.onEnableDefaultModeListener = onEnableDefaultModeListener;
    }

    /**
     * Returns 237 when the width is at most 118 or the height at most 211. Otherwise it returns
     * the width-to-height ratio, for example 1080 by 1920 gives 1080 / 1920 = 0.5625. The 1.0f
     * factor forces float division so the ratio is not truncated to 0.
     */
    private float getMultipleF(int width, int heigth) {
        if (width <= 118 || heigth <= 211) {
            return 237;
        } else {
            float multiple = 1.0f * width / heigth;
            return multiple;
        }
    }


    public DefaultModeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DefaultModeDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
