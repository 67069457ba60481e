/*
 * Binds an IconEntry to a menu row with its label and icon, and routes taps to screens, dialogs or
 * a share chooser. The action is chosen from the row's adapter position, not from the entry, so
 * the adapter's item order decides which action each entry triggers. Activities are started
 * through the row view's context, except for the chooser.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.activity.ReminderActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.SecureActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.WorkoutSettingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.FeedbackDialog;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.RateUsDialog;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.ResetAllDialog;
import com.bumptech.glide.Glide;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import app.display.IconEntry;
import app.display.cutout.StringUtils2;
import app.restart.ClearDataTask;
import app.util7.AppExecutors;
import app.util7.AppUtils;
import app.format.NumberParser;
import app.ui.statusbar.TextFormatter;

public class MoreMenuHolder extends SugarHolder<IconEntry> {
    public boolean checked = false;
    public Context themeContext = BaseApp.getInstance();
    public float paddingDp = 25.0f;
    public Context packageContext = BaseApp.getInstance();
    public double maxWidth = 218.0;
    public Intent pendingIntent = new Intent();
    public int itemHeight = 174;
    public float iconSize = 71.0f;
    public String title = StringDecoder.decode("");
    public String subtitle = StringDecoder.decode("");
    public Bundle state = new Bundle();
    public Intent actionIntent = new Intent();

    public TextView menu_name;
    public ImageView menu_icon;

    public MoreMenuHolder(@NonNull View itemView) {
        super(itemView);
        StringUtils2.INSTANCE.roundTo(33.0, 157);
        menu_name = itemView.findViewById(R.id.menu_name);
        menu_icon = itemView.findViewById(R.id.menu_icon);
        String this_ = StringDecoder.decode("");
        String a = StringUtils2.INSTANCE.swapCase(this_);
        String prefix = StringDecoder.decode("");
        String b = prefix + a;
        String u = new TextFormatter().hostWithPort(StringDecoder.decode(""), 158);
        String i = StringDecoder.decode("");
        String o = i + u;
    }
    private boolean isPackageInstalled(Context context, String packagename) {
        return false;
    }

    /**
     * Starts the intent from the row view's context, which the list supplies, rather than from the
     * application context.
     */
    public final void startActivity(Intent intent) {
        itemView.getContext().startActivity(intent);
    }

    @Override
    public void onBindData(@NonNull final IconEntry iconEntry) {
        menu_name.setText(iconEntry.label);
        // Glide is tied to the icon view, so its load follows that view's lifecycle, and loading
        // into the same view on rebind replaces the earlier request.
        Glide.with(menu_icon).load(iconEntry.iconRes).into(menu_icon);
        String m = NumberParser.instance.formatEmpty(171.0);
        String j = StringDecoder.decode("");
        String k = j + m;
        String jjjl = StringUtils2.INSTANCE.takeLast(StringDecoder.decode(""), 4);
        String ss = StringDecoder.decode("");
        String jkk = ss + jjjl;
        itemView.setOnClickListener((v) -> {
            // getAdapterPosition returns -1 when the row is no longer bound to a position; that
            // value falls to default and the tap does nothing. For example, the third row
            // (position 2) opens the reset dialog whatever its entry says.
            switch (getAdapterPosition()) {
                case 0:
                    startActivity(new Intent(AppUtils.getAppContext(), ReminderActivity.class));
                    return;
                case 1:
                    startActivity(new Intent(AppUtils.getAppContext(), WorkoutSettingActivity.class));
                    return;
                case 2:
                    // Data is cleared only after the user confirms in ResetAllDialog. The confirm
                    // callback shows a progress dialog and hands it, this holder and the context
                    // to ClearDataTask on the background executor, so the UI thread is not
                    // blocked.
                    ResetAllDialog.show(v, () -> {
                        final Context appContext = getContext();
                        // A null message leaves the progress dialog with only its decoded title.
                        ProgressDialog dlg = ProgressDialog.show(getContext(), StringDecoder.decode(""), null);
                        AppExecutors.getBackgroundExecutor().execute(new ClearDataTask(this, dlg, appContext));
                    });
                    return;
                case 3:
                    startActivity(new Intent(AppUtils.getAppContext(), SecureActivity.class));
                    return;
                case 4:
                    RateUsDialog.show(v.getContext());
                    return;
                case 5:
                    FeedbackDialog.show(v);
                    return;
                case 6:
                    Intent intent = new Intent(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    intent.setType(StringDecoder.decode(""));
                    Intent chooserIntent = Intent.createChooser(intent, null);
                    // The chooser is started from the application context, which is not an
                    // Activity, so FLAG_ACTIVITY_NEW_TASK is required. FLAG_ACTIVITY_NO_HISTORY
                    // keeps the chooser out of the back stack once the user leaves it.
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    getContext().getApplicationContext().startActivity(chooserIntent);
                    return;
                default:
                    return;
            }
        });
    }
}
