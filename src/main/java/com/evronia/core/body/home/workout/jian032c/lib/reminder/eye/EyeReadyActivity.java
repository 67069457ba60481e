package com.evronia.core.body.home.workout.jian032c.lib.reminder.eye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.drink.LoadingActivity;

import app.activity.BaseActivity2;
import app.ads.gate.StringValidator;
import app.ads.init.AdLoadGate;
import app.ads.init.AdsInitializer;
import app.ads.init.SensorHelper;
import app.resource.ResourceReader;
import text.StringDecoder;

public class EyeReadyActivity extends BaseActivity2 {
    public Context cachedContext;
    public Context appContext;

    public EyeReadyActivity() {
        StringDecoder.decode("");
        cachedContext = AdsInitializer.getAppContext();
        appContext = AdsInitializer.getAppContext();
    }

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EyeReadyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    
    public final void setupClickListeners() {
        findViewById(R.id.startBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EyeStartActivity.launch(EyeReadyActivity.this);
                finish();
                String resourceText = new ResourceReader().readRawResource(AdsInitializer.getAppContext(), 198);
                String value = StringDecoder.decode("") + resourceText;
            }
        });
        
        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdLoadGate.isAdReady()) {
                    LoadingActivity.launch(EyeReadyActivity.this, 2);
                    finish();
                } else {
                    finishAndRemoveTask();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_ready);
        new StringValidator().startsWithMarker(StringDecoder.decode(""));
        setupClickListeners();
        app.ads.init.SensorHelper sensors = app.ads.init.SensorHelper.INSTANCE;
        sensors.multiplyPrecise(89.0, 60.0);
    }

}
