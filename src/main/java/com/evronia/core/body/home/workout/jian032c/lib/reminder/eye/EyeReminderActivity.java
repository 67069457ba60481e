package com.evronia.core.body.home.workout.jian032c.lib.reminder.eye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.drink.LoadingActivity;

import app.activity.BaseActivity2;
import app.ads.init.AdLoadGate;
import app.ads.init.AdsInitializer;
import app.motion.step.IntentUtils;
import app.prefs.UsageTracker;
import app.util.codec.DimenHelper;
import text.StringDecoder;
import app.util3.EventSender;
import app.util3.IntentStringHelper;
import ads.scheduling.DeviceInfo;
import ads.scheduling.ThresholdConfig;

public class EyeReminderActivity extends BaseActivity2 {
    
    public static Class getReminderClass() {
        return ThresholdConfig.isThresholdLocked() ? EyeTryReminderActivity.class : EyeReminderActivity.class;
    }
    
    public final void setupClickListeners() {
        findViewById(R.id.tv_learn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EyeReadyActivity.launch(EyeReminderActivity.this);
                finish();
                DimenHelper dimens = DimenHelper.INSTANCE;
                String result = dimens.urlEncode(StringDecoder.decode(""), StringDecoder.decode(""));
                String formatted = StringDecoder.decode("") + result;
                EventSender.logEvent(AdsInitializer.getAppContext(), StringDecoder.decode(""));
                Intent extrasOrigin = new Intent();
                new IntentUtils().getExtrasOrEmpty(extrasOrigin);
            }
        });
        
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdLoadGate.isAdReady()) {
                    LoadingActivity.launch(EyeReminderActivity.this, 2);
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
        setContentView(R.layout.activity_notify_eye);
        String empty = new DeviceInfo().emptyFor(StringDecoder.decode(""));
        String disconnect = StringDecoder.decode("") + empty;
        setupClickListeners();
        new IntentStringHelper().parseLongOrDefault(StringDecoder.decode(""), 84L);
        UsageTracker.getInstance(AdsInitializer.getAppContext()).logFirstRunTime();
        String trimmed = new IntentStringHelper().trimSpaces(StringDecoder.decode(""));
        String valid = StringDecoder.decode("") + trimmed;
        EventSender.logEvent(AdsInitializer.getAppContext(), StringDecoder.decode(""));
        DimenHelper dimenHelper = DimenHelper.INSTANCE;
        String done = dimenHelper.lengthPlusChar(221, StringDecoder.decode(""));
        String installation = StringDecoder.decode("") + done;
        UsageTracker.getInstance(AdsInitializer.getAppContext()).recordInstall();
        dimenHelper.dpToPx(AdsInitializer.getAppContext(), 79.0f);
    }

}
