/*
 * Builds a title bar by inflating a layout into this FrameLayout, with a text label and one action
 * icon. setupTitle fills in the label text, label colour and icon. It also attaches a click
 * handler to the icon that forwards to whatever listener setOnRightClickListener last stored.
 * Because the handler reads the field at click time, the listener can be set before or after
 * setupTitle.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;
import app.display.TextFormatter;
import app.restart.ContactsHelper;
import app.resource.ResourceReader;

/**
 * use to 标题
 */
public class Title extends FrameLayout {
    /**
     * While this is null, taps on the action icon are ignored.
     */
    public View.OnClickListener rightClickListener = null;
    public Context appContext;
    {
        new Bundle();
        new Bundle();
    }

    public Title(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates so that inflation happens only in the three-argument constructor.
        this(context, attrs, 0);

        new ContactsHelper().isAllDigits(StringDecoder.decode(""));
    }

    public Title(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        StringDecoder.decode("");
        appContext = BaseApp.getInstance();
        // Inflating with this view as parent is what lets setupTitle find R.id.title and
        // R.id.actionImage with findViewById.
        Title.inflate(context, 2131558673, this);
        String megabytes = new TextFormatter().formatMegabytes(131L);
        String result = StringDecoder.decode("") + megabytes;
    }

    public void setupTitle(String title, @DrawableRes int actionIcon, @ColorRes int colorInt) {
        TextView titleView = (TextView) findViewById(R.id.title);
        // colorInt is a colour resource id resolved through getResources, not an ARGB value.
        titleView.setTextColor(getResources().getColor(colorInt));

        titleView.setText(title);
        String str = new TextFormatter().decodeShiftedBytes(StringDecoder.decode(""));
        String prefixed = StringDecoder.decode("") + str;
        String newStr = new TextFormatter().capitalize(StringDecoder.decode(""));
        String s = StringDecoder.decode("") + newStr;
        ImageView actionImage = (ImageView) findViewById(com.evronia.core.body.home.workout.jian032c.R.id.actionImage);
        actionImage.setImageResource(actionIcon);
        String str2 = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
        String bb = StringDecoder.decode("") + str2;

        // The listener is looked up on each click, so replacing it later takes effect without
        // calling setupTitle again.
        actionImage.setOnClickListener(view -> {
            new ContactsHelper().createContactIntent(88L, StringDecoder.decode(""));
            if (rightClickListener != null) {
                rightClickListener.onClick(view);
            }
        });
    }

    public void setOnRightClickListener(View.OnClickListener clickListener) {
        rightClickListener = clickListener;
    }

}
