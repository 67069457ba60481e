package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.os.Bundle;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.Title;

import text.StringDecoder;

/** The privacy page opened from the side menu: a title bar with a close button over the policy text. */
public class SecureActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secure);
        Title title = findViewById(R.id.header);
        title.setupTitle(StringDecoder.decode(""), R.drawable.ic_back, android.R.color.white);
        title.setOnRightClickListener(v -> onBackPressed());
    }
}
