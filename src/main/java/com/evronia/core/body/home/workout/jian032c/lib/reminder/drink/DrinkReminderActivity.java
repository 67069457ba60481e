package com.evronia.core.body.home.workout.jian032c.lib.reminder.drink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.DoneActivity;

import app.activity.BaseActivity2;
import app.ads.gate.StringValidator;
import app.ads.init.AdLoadGate;
import app.ads.init.AdsInitializer;
import app.io.FileTextReader;
import app.prefs.UsageTracker;
import text.StringDecoder;
import app.util3.EventSender;
import ads.display.InterstitialManager;
import ads.display.LowercaseChecker;
import ads.display.StringCaseUtils;
import ads.scheduling.FrequencyConfig;

public class DrinkReminderActivity extends BaseActivity2 {

    public boolean showLoadingOnResume = false;
    public boolean showDoneOnResume = false;
    public Context context;

    public DrinkReminderActivity() {
        new Intent();
        context = AdsInitializer.getAppContext();
        new Bundle();
        new Intent();
        new Bundle();
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    
    public static Class getReminderClass() {
        return FrequencyConfig.isMuted() ? DrinkTryReminderActivity.class : DrinkReminderActivity.class;
    }
    
    public final void setupClickListeners() {
        findViewById(R.id.tv_learn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialManager.Callback2 broadcast = InterstitialManager.takePendingBroadcast();
                if (broadcast != null) {
                    String fileText = new FileTextReader().readFile(StringDecoder.decode(""));
                    String obfuscatedValue = StringDecoder.decode("") + fileText;
                    broadcast.run();
                    showDoneOnResume = true;
                    StringCaseUtils caseUtils = StringCaseUtils.INSTANCE;
                    String part = caseUtils.capitalizeFirst(StringDecoder.decode(""));
                    obfuscatedValue = StringDecoder.decode("") + part;
                } else {
                    DoneActivity.launch(DrinkReminderActivity.this, 0);
                    finish();
                }
                EventSender.logEvent(AdsInitializer.getAppContext(), StringDecoder.decode(""));
            }
        });
        
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdLoadGate.isAdReady()) {
                    LoadingActivity.launch(DrinkReminderActivity.this, 0);
                    finish();
                } else {
                    finishAndRemoveTask();
                }
                EventSender.logEvent(AdsInitializer.getAppContext(), StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_drink);
        
        StringCaseUtils caseUtils = StringCaseUtils.INSTANCE;
        String normalized = caseUtils.normalizeSpaces(StringDecoder.decode(""));
        String disconnect = StringDecoder.decode("") + normalized;
        setupClickListeners();
        LowercaseChecker.INSTANCE.isAllLowercase(StringDecoder.decode(""));
        new StringValidator().isZeroTail(StringDecoder.decode(""));
        UsageTracker.getInstance(AdsInitializer.getAppContext()).logLaunchTime();
        EventSender.logEvent(AdsInitializer.getAppContext(), StringDecoder.decode(""));
        new FileTextReader().scale(16);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showDoneOnResume) {
            DoneActivity.launch(DrinkReminderActivity.this, 0);
            new StringValidator().startsWithMarker(StringDecoder.decode(""));
            finish();
        } else if (showLoadingOnResume) {
            LoadingActivity.launch(DrinkReminderActivity.this, 0);
            finish();
        }
    }

}
