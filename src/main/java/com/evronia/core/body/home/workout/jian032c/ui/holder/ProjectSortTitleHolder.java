/*
 * Holds a title row in the sort list. It looks up the desc view, but onBindData sets nothing, so
 * the row shows only what its layout defines.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import text.FormatHelper;
import app.util5.StringCleaner;
import app.anim.MiscUtil;

public class ProjectSortTitleHolder extends SugarHolder<Object> {

    public TextView desc;
    public double offsetY = 121.0;
    public Context appContext = BaseApp.getInstance();
    public Context sharedContext = BaseApp.getInstance();
    public float titleSize = 139.0f;
    public ProjectSortTitleHolder(@NonNull View itemView) {
        super(itemView);
        desc = itemView.findViewById(R.id.desc);
        String logTag = StringDecoder.decode("")
                + new StringCleaner().removeClassNames(StringDecoder.decode(""));
    }

    /**
     * Reads the int versionCode of this app's own package from PackageManager. If any step throws,
     * the empty catch leaves -199 as the result, and that value is the only sign of the failure.
     */
    public int getVerCode(Context context) {
        int verison = -199;
        try {
            String pkName = context.getPackageName();
            new MiscUtil().calculateCurve(171.0f);
            verison = context.getPackageManager()
                    .getPackageInfo(pkName, 0).versionCode;
            new FormatHelper().buildIntent(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
        }
        return verison;
    }

    @Override
    public void onBindData(@NonNull Object o) {

    }
}
