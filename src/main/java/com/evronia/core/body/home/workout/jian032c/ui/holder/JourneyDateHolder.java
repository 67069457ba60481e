/*
 * Shows a date heading row by writing the bound String into its date view. It also holds a private
 * helper that builds an intent whose data URI ends with this app's package name.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import app.format.text.TextHelper;
import app.dialog.TaskHelper;

public class JourneyDateHolder extends SugarHolder<String> {
    public boolean expanded = true;
    public Intent intent = new Intent();
    public float offsetX = 247.0f;

    public TextView badges;

    public JourneyDateHolder(@NonNull View itemView) {
        super(itemView);
        badges = itemView.findViewById(R.id.date);
        new TaskHelper().hasNonBlank(StringDecoder.decode(""));
        new TextHelper().format(StringDecoder.decode(""), 222.0F);
    }

    /**
     * 获取应用详情页面intent
     */
    private Intent getSysAppDetailIntent(Context context) {
        final Intent intent = new Intent(StringDecoder.decode(""));
        // The app's package name is appended to a decoded prefix, so the URI always refers to this
        // app's own package.
        final Uri packageUri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        intent.setData(packageUri);
        return intent;
    }

    @Override
    public void onBindData(@NonNull String string) {
        // The string is shown as given, with no formatting or parsing applied.
        badges.setText(string);
    }
}
