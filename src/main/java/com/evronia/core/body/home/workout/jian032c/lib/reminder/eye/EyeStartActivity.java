package com.evronia.core.body.home.workout.jian032c.lib.reminder.eye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.DoneActivity;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.drink.LoadingActivity;

import app.activity.BaseActivity2;
import app.ads.init.AdLoadGate;
import i.a.a.a.a.a.a.l.text.TextConverter;
import text.StringDecoder;
import ads.loader.HmacAndFormat;

public class EyeStartActivity extends BaseActivity2 {
    
    public final void setupViews() {
        EyeProgressBar progressBar = (EyeProgressBar) findViewById(R.id.progressBar);
        progressBar.startAnimation(new EyeProgressBar.FinishCallback() {
            public String label = new HmacAndFormat().formatPercent(77.0, 254);
            
            {
                String obfuscatedValue = StringDecoder.decode("") + label;
            }
            
            @Override
            public void onFinish() {
                DoneActivity.launch(EyeStartActivity.this, 2);
                finish();
                String digest = new HmacAndFormat().hmacBase64(StringDecoder.decode(""), StringDecoder.decode(""));
                String byUpdate = StringDecoder.decode("") + digest;
            }
        });
        
        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.releaseAnimator();
                if (AdLoadGate.isAdReady()) {
                    LoadingActivity.launch(EyeStartActivity.this, 2);
                    finish();
                } else {
                    finishAndRemoveTask();
                }
            }
        });


        findViewById(R.id.finishBtn).setOnClickListener(v -> {
            progressBar.releaseAnimator();
            DoneActivity.launch(EyeStartActivity.this, 2);
            finish();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_train);
        new HmacAndFormat().wrapValue(162.0f, 81.0f, 202.0f);
        setupViews();
        TextConverter converter = TextConverter.INSTANCE;
        String val = converter.toHalfWidth(StringDecoder.decode(""));
        String part = StringDecoder.decode("") + val;
    }
    
    
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EyeStartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    
}
