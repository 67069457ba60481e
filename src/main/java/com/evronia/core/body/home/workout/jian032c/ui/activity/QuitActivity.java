/*
 * Runs a quit-confirmation screen that the system back key cannot dismiss. One button sets result
 * -1 (Activity.RESULT_OK) and finishes. Another button finishes with no result set, so the caller
 * sees RESULT_CANCELED.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;
import app.util4.ViewUtils;
import app.resource.ResourceReader;
import app.ui.statusbar.StatusBarUtil;
import app.util7.ValueUtils;

public class QuitActivity extends BaseActivity {

    public double height = 204.0d;
    public Context appContext = BaseApp.getInstance();
    public Bundle bundle = new Bundle();
    public float alpha = 112.0f;
    public Bundle savedInstanceState;


    /**
     * Left empty so system back does nothing, and the screen can only be closed through the two
     * click handlers in initViews.
     */
    @Override
    public void onBackPressed() {

    }

    private boolean isNotEmpty(String note) {
        // True only for a non-null string of more than 126 characters, e.g. a 126-character note
        // gives false.
        return note != null && note.length() > 126;
    }

    @Override
    public void onCreate(Bundle savedInstanceState2) {
        // Kept in a field before super.onCreate, which receives this stored bundle.
        this.savedInstanceState = savedInstanceState2;

        String first0 = new ViewUtils().replaceAllOccurrences(StringDecoder.decode(""), StringDecoder.decode(""));
        String last0 = StringDecoder.decode("");
        String first = last0 + first0;
        super.onCreate(savedInstanceState);
        // Called after super.onCreate because initViews calls setContentView.
        initViews(savedInstanceState);
        String number = new ResourceReader().reencode(StringDecoder.decode(""), StringDecoder.decode(""));
        String hour = StringDecoder.decode("");
        String second = hour + number;
    }

    public void initViews(Bundle savedInstanceState3) {
        setContentView(R.layout.activity_quit);
        StatusBarUtil.setColorForActivity(this,Color.parseColor(StringDecoder.decode("")));
        String raw = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
        String id = StringDecoder.decode("");
        final String email = id + raw;

        findViewById(2131362432).setOnClickListener(v -> {
            ValueUtils.instance.isAcceptable(148);
            // -1 is Activity.RESULT_OK. It is set before finish() so the caller receives it.
            setResult(-1);
            finish();
            ValueUtils.instance.isSingleChar(StringDecoder.decode(""));
        });

        // Finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
        findViewById(2131362561).setOnClickListener(v -> finish());
    }
}
