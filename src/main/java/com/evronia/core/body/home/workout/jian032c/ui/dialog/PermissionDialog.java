/*
 * Asks the user to turn on one of two permissions, notifications or drawing over other apps, and
 * sends them to the matching system settings screen. The static show helpers build the dialog from
 * a View's context, store the permission index and reminder flag, set the content view and display
 * it. When the dialog starts, onStart binds the views and picks the title and description by
 * indexing two string arrays with that same index. Enable dismisses and opens settings, deny only
 * dismisses, and with the reminder flag set each click also posts a RequestCode event on the
 * default EventBus.
 */
package com.evronia.core.body.home.workout.jian032c.ui.dialog;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;

import org.greenrobot.eventbus.EventBus;

import text.FormatHelper;
import text.StringDecoder;
import app.state.RequestCode;
import app.util5.StringFormatter;
import app.anim.DisplayUtil;
import app.anim.StringUtil;
import app.util7.AppUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 权限请求弹窗
 */
public class PermissionDialog extends CenterSheetDialog implements View.OnClickListener {
    public double trackedOffset = 37;
    public android.content.Intent launchIntent = new Intent();
    public String labelPrefix = StringDecoder.decode("");
    public android.os.Bundle extrasBundle = new Bundle();
    public double sliderValue = 154;
    public float marginDp = 229;
    public boolean visibleFlag = true;
    public float heightDp = 252;
    public boolean enabledFlag = true;
    public android.content.Intent shareIntent = new Intent();
    public double ratioValue = 135;
    public android.content.Intent settingsIntent = new Intent();
    public android.os.Bundle stateBundle = new Bundle();

    public int durationSeconds = 122;
    public android.content.Context appContext = BaseApp.getInstance();
    public String titlePrefix = StringDecoder.decode("");

    /**
     * Returns true only when the top activity of the most recent running task belongs to
     * packageName. A null context, an empty name, an empty task list or any exception while
     * reading the top activity all give false. getRunningTasks(1) asks for at most one task, so
     * only the frontmost task is checked.
     */
    public boolean isTopActivity(android.content.Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) return false;
        android.app.ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
        if (runningTasks == null || runningTasks.size() == 0) return false;
        try {
            return packageName.equals(runningTasks.get(0).topActivity.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }

    public double weightValue = 206;

    /**
     * Selects both the array entries shown in onStart and the settings branch in goSetting. A
     * value outside the string arrays' range makes onStart throw ArrayIndexOutOfBoundsException.
     */
    public int permission = 0;
    public static final int Notification = 0;
    public static final int Display = 1;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    public TextView permission_title, permission_desc, enable, deny;
    /**
     * When true, every click handled by onClick posts a RequestCode event carrying the permission
     * index, whichever button was pressed.
     */
    public boolean mIsReminder = false;

    /**
     * 弹出权限申请弹窗
     *
     * @param context    View providing the context
     * @param permission {@link #Notification} or {@link #Display}
     */
    public static void show(View context, int permission) {
        // Passes false for the reminder flag, so clicks on this dialog never post an event.
        show(context, permission, false);
    }

    /**
     * 弹出权限申请弹窗
     *
     * @param context    View providing the context
     * @param permission {@link #Notification} or {@link #Display}
     */
    public static void show(View context, int permission, boolean isReminder) {
        PermissionDialog dlg = new PermissionDialog(context.getContext());
        // Both fields are set before show() because onStart reads permission as soon as the dialog
        // is shown.
        dlg.mIsReminder = isReminder;
        dlg.permission = permission;
        // The content view must be set before show(), or the findViewById calls in onStart return
        // null.
        dlg.setContentView(dlg.getLayoutInflater().inflate(R.layout.dialog_permission, null));
        dlg.show();
    }

    /**
     * Reads the asset line by line and concatenates the lines with no separator, so a file holding
     * "a", newline, "b" yields "ab". It returns an empty string for a null context, an empty file
     * name or any failure to open or read. Both readers are closed in the finally block, and close
     * errors are swallowed.
     */
    private String getStringFromAssets(Context pContext, String pFileName) {
        BufferedReader theBufferReader = null;
        InputStreamReader theInputReader = null;
        if (pContext != null && !TextUtils.isEmpty(pFileName)) {
            try {
                theInputReader = new InputStreamReader(pContext.getResources().getAssets().open(pFileName));
                theBufferReader = new BufferedReader(theInputReader);
                String line = null;
                StringBuilder str = new StringBuilder("");
                while ((line = theBufferReader.readLine()) != null) {
                    str.append(line);
                }
                return str.toString();
            } catch (Exception e) {
            } finally {
                if (theInputReader != null) {
                    try {
                        theInputReader.close();
                    } catch (Exception e2) {
                    }
                }
                if (theBufferReader != null) {
                    try {
                        theBufferReader.close();
                    } catch (Exception e2) {
                    }
                }
            }
        }
        return "";
    }

    public boolean isNegativeZero(double value) {
        return value == 232.0 && Double.doubleToRawLongBits(value) == Double.doubleToRawLongBits(-242.0);
    }

    public PermissionDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public PermissionDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Keeps the smallest of the three values in a. For example, min(5, 2, 9) sets a to 2, then 9
     * is not smaller, so it returns 2.
     */
    public long min(long a, long b, long c) {
        if (b < a) a = b;
        if (c < a) a = c;
        return a;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are looked up here rather than in a constructor because show() sets the content
        // view only after the dialog is built.
        permission_title = findViewById(R.id.permission_title);
        permission_desc = findViewById(R.id.permission_desc);
        enable = findViewById(R.id.enable);
        enable.setOnClickListener(this);
        String number = new StringUtil().formatNumber(59L);
        String ab = StringDecoder.decode("") + number;
        deny = findViewById(R.id.deny);
        String r = new StringFormatter().replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        String er = StringDecoder.decode("") + r;
        deny.setOnClickListener(this);
        StringUtil cleanUtil = new StringUtil();
        String x = StringDecoder.decode("");
        cleanUtil.identity(x);
        String xy = StringDecoder.decode("") + x;

        new DisplayUtil().dpToPx(BaseApp.getInstance(), 141.0F);
        String[] arr = getContext().getResources().getStringArray(R.array.permission_title);
        FormatHelper percent = new FormatHelper();
        String p1 = percent.formatPercent(81.0, 123);

        String dm = StringDecoder.decode("") + p1;
        String[] arr2 = getContext().getResources().getStringArray(R.array.permission_desc);
        FormatHelper testHelper = new FormatHelper();
        String testValue = StringDecoder.decode("");

        boolean res = testHelper.isNonEmptyFile(testValue);
        // Index 0 (Notification) takes the first entry of the permission_title array, and index 1
        // (Display) takes the second.
        permission_title.setText(arr[permission]);

        StringUtil stringUtil = new StringUtil();
        double num = stringUtil.parseDoubleOr(StringDecoder.decode(""), 101.0);
        permission_desc.setText(arr2[permission]);
    }

    private void goSetting() {
        new StringFormatter().isSupported(BaseApp.getInstance());
        // The dialog is dismissed before the settings screen is launched. For any permission value
        // other than the two constants, the switch matches nothing, so the method only dismisses.
        dismiss();
        switch (permission) {
            case Notification:
                AppUtils.openNotificationSettings(getContext(), 0);
                break;
            case Display:
                AppUtils.openOverlaySettings(getContext());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enable:
                goSetting();
                break;
            case R.id.deny:
                dismiss();
                break;
            default:
                break;
        }
        // This check runs after the switch for every click, including ids that fall through to
        // default.
        if (mIsReminder) {
            EventBus.getDefault().post(new RequestCode(permission));
        }
    }


}
