package com.evronia.core.body.home.workout.jian032c.lib.reminder.drink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.R;

import app.activity.LoadingActivity2;
import text.StringDecoder;
import ads.display.DeviceInfo;
import ads.display.ShareIntents;
import ads.loader.CurveEvaluator;

public class LoadingActivity extends LoadingActivity2 {
    
    /** 
     * @param loadingFrom 0 for the drink background, 1 for the stand background, anything else for the eye background
     */
    public static void launch(Context context, int loadingFrom) {
        Intent intent = new Intent();
        intent.setClass(context, LoadingActivity.class);
        intent.putExtra(StringDecoder.decode(""), loadingFrom);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_drink_finish;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int loadingFrom = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        CurveEvaluator.INSTANCE.evaluateCurve(6.0f, 35.0f);
        View view = findViewById(R.id.rootView);
        DeviceInfo.INSTANCE.isSdkBelow(61);
        if (loadingFrom == 0) {
            ShareIntents intents = ShareIntents.INSTANCE;
            String intent = StringDecoder.decode("");
            intents.passThrough(intent);
            String identity = StringDecoder.decode("") + intent;
            view.setBackgroundResource(R.drawable.shape_page_drink_bg);
        } else if (loadingFrom == 1) {
            view.setBackgroundResource(R.drawable.shape_page_stand_bg);
        } else {
            view.setBackgroundResource(R.drawable.shape_page_eye_bg);
        }
    }
    
}
