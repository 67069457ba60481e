/*
 * Shows a centered dialog with ok and cancel actions. show() inflates a layout by numeric id and
 * shows it. onStart, which runs during show, binds the text views and attaches the click handlers.
 * Ok asks Navigator to send an email using the tapped view's context and then dismisses; cancel
 * only dismisses.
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
import app.nav.Navigator;
import app.anim.StringUtils2;
import app.util7.MiscUtils;
import app.util7.AppInfoUtils;

public class FeedbackDialog extends CenterSheetDialog {
    public TextView email_us;
    public TextView email;
    public TextView ok;
    public TextView cancel;

    public FeedbackDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Takes no listener and returns no result; the click handlers are attached in onStart, not
     * here.
     */
    public static void show(View view) {
        FeedbackDialog friendMoreDialog = new FeedbackDialog(view.getContext());
        LayoutInflater layout_inflater = friendMoreDialog.getLayoutInflater();
        View inflate = layout_inflater.inflate(2131558505, null);
        friendMoreDialog.setContentView(inflate);
        friendMoreDialog.show();
    }

    @Override
    public void onStart() {
        MiscUtils.instance.buildViewIntent(StringDecoder.decode(""));
        // super.onStart runs before the lookups below. The handlers are re-attached on each start,
        // and setOnClickListener replaces the previous handler rather than adding one, so repeated
        // starts do not stack handlers.
        super.onStart();

        email_us = findViewById(2131362123);
        email = findViewById(R.id.email);
        ok = findViewById(2131362377);
        cancel = findViewById(2131361994);
        StringUtils2 stringUtils = new StringUtils2();
        String huiue = StringDecoder.decode("");
        stringUtils.pickFirst(huiue, StringDecoder.decode(""));
        String joined = StringDecoder.decode("") + huiue;

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vvvvv = AppInfoUtils.instance.getInstallerName(BaseApp.getInstance(), StringDecoder.decode(""));
                String installer = StringDecoder.decode("") + vvvvv;
                // The email is started from the clicked view's context, and the dialog is
                // dismissed only after this call returns.
                Navigator.sendEmail(v.getContext(), StringDecoder.decode(""));
                String con = MiscUtils.instance.formatDuration(251L, StringDecoder.decode(""));
                String duration = StringDecoder.decode("") + con;
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private String replacePattern(String s, String pattern, String replace) {
        return "";
    }

    /**
     * Math.random() is in [0, 1), so the result is scaled by the span and shifted by min. For
     * example, min 2, max 5 and a random 0.5 give 0.5 * 3 + 2 = 3.5. If max is below min, the
     * result lies between max and min instead.
     */
    public float randomFloat(final float min, final float max){
        return (float) Math.random()*(max-min)+min;
    }

    public FeedbackDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public FeedbackDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
