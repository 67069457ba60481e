package com.evronia.core.body.home.workout.jian032c;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.evronia.core.body.home.workout.jian032c.db.Actions;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.Training;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import java.util.Arrays;

import app.util7.TrainSession;

/**
 * Starts the manifest's BaseApp the way Android does (attach, onCreate). The app's database name, create SQL
 * and action/alarm SQL are hidden strings (README), so a test that goes past them hands the app an in-memory
 * database of the same entities with one training and its exercises in it.
 */
public final class WorkoutFixture {

    public static final String TRAINING = "abs";

    private static final String[] TABLES = {
            "CREATE TABLE `Training` (`action` TEXT NOT NULL, `action_list` TEXT NOT NULL, PRIMARY KEY(`action`))",
            "CREATE TABLE `TrainingData` (`action` TEXT NOT NULL, `duration` INTEGER NOT NULL, `exercises` INTEGER NOT NULL, "
                    + "`timestamp` INTEGER NOT NULL, `kcal` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE `config` (`name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `restTime` INTEGER NOT NULL, "
                    + "`loop` INTEGER NOT NULL, `sound` INTEGER NOT NULL, `trainCount` INTEGER NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)",
            "INSERT INTO room_master_table (id, identity_hash) VALUES (42, '')"
    };

    private WorkoutFixture() {
    }

    /** Creates and starts the application class the manifest names. */
    public static BaseApp startApp() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        String name = manifestApplication(host.getPackageName());
        BaseApp app = (BaseApp) Class.forName(name).getDeclaredConstructor().newInstance();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, host);
        RuntimeEnvironment.application = app;
        app.onCreate();
        return app;
    }

    /** The application class the merged manifest that Robolectric reads (test_config.properties) declares. */
    static String manifestApplication(String pkg) throws Exception {
        Properties config = new Properties();
        try (InputStream in = WorkoutFixture.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        Element app = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest")))
                .getElementsByTagName("application").item(0);
        String name = app.getAttribute("android:name");
        return name.startsWith(".") ? pkg + name : name;
    }

    /** Starts the app on an in-memory database holding one training of two exercises. */
    public static Training startWithTraining() throws Exception {
        AppDatabase db = database();
        AppDatabase.instance = db;
        startApp();
        long end = System.currentTimeMillis() + 5000;
        while (!db.getLoaded().get() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Training training = new Training(TRAINING, Arrays.asList("1", "2"));
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO `Training` (`action`, `action_list`) VALUES (?, ?)", new Object[]{TRAINING, "[\"1\",\"2\"]"});
        db.getTrainings().clear();
        db.getTrainings().add(training);
        TrainSession.INSTANCE.getActionsCache().put(TRAINING, Arrays.asList(
                new Actions("1", "Jumping jacks", "8", "Jump"), new Actions("2", "Plank", "4", "Hold")));
        ShadowLooper.idleMainLooper();
        return training;
    }

    /** A tap as a user gives it: a touch down and up at the view's centre, dispatched to its window. */
    public static void tap(View view) {
        tap(view, 0.5f);
    }

    /** A tap at this fraction of the view's width, on its middle line. */
    public static void tap(View view, float across) {
        touch(view.getRootView(), view, MotionEvent.ACTION_DOWN, 0, across);
        touch(view.getRootView(), view, MotionEvent.ACTION_UP, 0, across);
    }

    /** Long-presses a list row and moves the finger by dy pixels, lifting it there (a drag as a user gives it). */
    public static void drag(View row, int dy) {
        View root = row.getRootView();
        touch(root, row, MotionEvent.ACTION_DOWN, 0, 0.5f);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        for (int step = 1; step <= 10; step++) {
            touch(root, row, MotionEvent.ACTION_MOVE, dy * step / 10, 0.5f);
            // the layout pass Android runs between frames while the finger moves
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        touch(root, row, MotionEvent.ACTION_UP, dy, 0.5f);
    }

    private static int[] point;

    private static void touch(View root, View view, int action, int dy, float across) {
        if (action == MotionEvent.ACTION_DOWN) {
            ShadowLooper.idleMainLooper();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            point = new int[]{at[0] + (int) (view.getWidth() * across), at[1] + view.getHeight() / 2};
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point[0], point[1] + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    public static AppDatabase database() {
        return Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .openHelperFactory(configuration -> new FrameworkSQLiteOpenHelperFactory().create(
                        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                                .name(configuration.name)
                                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                                    @Override
                                    public void onCreate(SupportSQLiteDatabase sql) {
                                        for (String table : TABLES) {
                                            sql.execSQL(table);
                                        }
                                    }

                                    @Override
                                    public void onOpen(SupportSQLiteDatabase sql) {
                                        configuration.callback.onOpen(sql);
                                    }

                                    @Override
                                    public void onUpgrade(SupportSQLiteDatabase sql, int oldVersion, int newVersion) {
                                    }
                                }).build()))
                .build();
    }
}
