package app.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util7.AppUtils;

/** Base of the reminder pop-up screens: full screen, optionally with the system bars hidden. */
public abstract class BaseActivity2 extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (allowsFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (useImmersiveMode()) {
            AppUtils.hideSystemUi(getWindow());
        }
    }

    public boolean useImmersiveMode() {
        return false;
    }

    public boolean allowsFullscreen() {
        return true;
    }
}
