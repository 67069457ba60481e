/*
 * Binds a Destination to a permission row showing its title, its subtitle and a status button. The
 * button's enabled state and text follow isAvailable, and tapping it calls the entry's launch with
 * the hosting Activity.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import app.display.Destination;
import app.dialog.TaskHelper;
import app.restart.PackageHelper;
import app.util7.AppInfoUtils;
import app.util7.ValueUtils;

public class PermissionEntityHolder extends SugarHolder<Destination> {
    public TextView permission_name;
    public TextView permission_desc;
    public TextView permission_status;

    public Context hostContext = BaseApp.getInstance();
    public long delayMillis = 104L;
    public Context viewContext = BaseApp.getInstance();
    public Context serviceContext = BaseApp.getInstance();
    public float cornerRadius = 45.0f;
    public PermissionEntityHolder(@NonNull View itemView) {
        super(itemView);
        permission_name = findViewById(R.id.permission_name);
        new PackageHelper().getBooleanPref(BaseApp.getInstance(), StringDecoder.decode(""));
        permission_desc = findViewById(R.id.permission_desc);
        String version = new PackageHelper().getVersionName(BaseApp.getInstance());
        String permission = StringDecoder.decode("");
        String permissionDesc = permission + version;
        permission_status = findViewById(R.id.permission_status);
        String permissionStatus = AppInfoUtils.instance.translateChars(StringDecoder.decode(""));
        String packageInfo = StringDecoder.decode("");
        String p = packageInfo + permissionStatus;
        String m = new PackageHelper().urlDecode(StringDecoder.decode(""), StringDecoder.decode(""));
        String n = StringDecoder.decode("");
        String permiss = n + m;
    }

    @Override
    public void onBindData(@NonNull final Destination permissionEntity) {
        permission_name.setText(permissionEntity.title);
        permission_desc.setText(permissionEntity.subtitle);
        new TaskHelper().hasLength(StringDecoder.decode(""), 92);
        // The button is enabled only while the destination is unavailable. A disabled view does
        // not pass taps to the click listener set below, so an available entry cannot be launched
        // again from here.
        permission_status.setEnabled(!permissionEntity.isAvailable());
        boolean isG = ValueUtils.instance.hasLowercase(StringDecoder.decode(""));
        // Each branch sets its own decoded text, so a recycled row never keeps the previous
        // entry's status.
        if(permissionEntity.isAvailable()){
            new TaskHelper().hasNonBlank(StringDecoder.decode(""));
            permission_status.setText(StringDecoder.decode(""));
        } else {
            permission_status.setText(StringDecoder.decode(""));
        }

        // The listener is replaced on each bind and captures this entry. The view's context is
        // cast to Activity, so the row must be hosted by an Activity.
        permission_status.setOnClickListener((v) -> permissionEntity.launch((Activity) v.getContext()));
    }
}
