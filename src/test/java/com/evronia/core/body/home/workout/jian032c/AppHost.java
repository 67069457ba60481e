/*
 * Boots the app under Robolectric with native graphics on a 360x640 dp xhdpi screen and saves one
 * screen as a PNG. It starts BaseApp through WorkoutFixture, with or without the prepared
 * database, and builds the chosen Activity. It then follows up to three Activities the app opens
 * by itself, then measures, lays out and draws the last one's decor view into a 720 by 1280
 * bitmap. A failure to start the app or an Activity is printed as a [host] line rather than
 * thrown.
 */
package com.evronia.core.body.home.workout.jian032c;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host (README): BaseApp, then the launcher Activity of the manifest or the Activity
 * named by -Dactivity=..., prints the Activity on screen and writes target/screens/<Activity>.png.
 * -Dfixture=true hands the app the in-memory database of WorkoutFixture (its own name is a hidden string).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        try {
            // Boolean.getBoolean reads the system property fixture and is true only when its value
            // is "true", ignoring case.
            if (Boolean.getBoolean("fixture")) {
                WorkoutFixture.startWithTraining();
            } else {
                WorkoutFixture.startApp();
            }
            System.out.println("[host] BaseApp started");
        } catch (Throwable stop) {
            System.out.println("[host] BaseApp start stopped: " + stop);
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("activity", "");
        // An empty activity property takes the manifest's launcher intent. A name beginning with a
        // dot is joined to the package, so ".ui.activity.MainActivity" becomes pkg followed by
        // that text.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        // asSubclass throws ClassCastException if the named class is not an Activity, so a wrong
        // -Dactivity fails here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity;
        try {
            // setup drives the Activity through create, start, post-create, resume and visible, in
            // that order.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
        } catch (Throwable stop) {
            System.out.println("[host] " + screen.getName() + " stopped: " + stop);
            return;
        }
        // follow the screens the app opens by itself (the launcher goes on to the main screen)
        for (int hop = 0; hop < 3; hop++) {
            Intent next = null;
            // Up to 50 rounds of 20 ms per hop. Each round runs the pending main-looper tasks
            // until the current Activity has asked to start another.
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            }
            // Without an intent, or with an implicit one that has no component, the chain ends and
            // the current Activity is drawn.
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("[host] " + activity.getClass().getSimpleName() + " opens " + next.getComponent().getClassName());
            try {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (Throwable stop) {
                System.out.println("[host] " + next.getComponent().getClassName() + " stopped: " + stop);
                break;
            }
        }
        System.out.println("[host] on screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 px is 360 by 640 dp at the xhdpi factor of 2, so the view gets exactly the
        // configured screen size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // ARGB_8888 keeps full colour and alpha; PNG is lossless, so the quality of 100 passed
        // below has no effect on it.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the final Activity's simple class name, so capturing the same
        // screen again overwrites it.
        File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on the first run; without it the FileOutputStream could not
        // create the file.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[host] screen written to " + out.getPath());
    }
}
