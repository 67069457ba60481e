/*
 * Helpers for starting screens, passing one Serializable extra between them and setting up
 * shared-element transitions. startWithTransition picks the target activity from an integer code
 * and stores the extra under extraKey, which getExtra later reads. When transitions apply, it
 * names each shared view after its resource name. applyTransition, called on the receiving screen,
 * gives the same views the same names so the pairs line up. sendEmail opens a chooser for an
 * intent built from decoded strings, or shows a toast when no app can handle it.
 */
package app.nav;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.evronia.core.body.home.workout.jian032c.ui.activity.DesActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.IndexActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.PlanActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.SaveActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.TrainingActivity;

import text.StringDecoder;

import app.util7.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Navigator {

    public interface TransitionCallback {
        void onTransitionDone();
    }

    /**
     * Key shared by startWithTransition and getExtra; if the two sides used different keys,
     * getExtra would return null.
     */
    public static final String extraKey = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static <T> T getExtra(Intent intent) {
        // The cast is unchecked, so a type mismatch throws ClassCastException where the caller
        // assigns the result, and a missing extra gives null.
        return (T) intent.getSerializableExtra(extraKey);

    }
    public static void startWithTransition(Activity activity, int theme, Serializable extra, View... views) {
        Intent intent = new Intent();
        // Codes 1 to 4 and 6 choose the screen; any other value sets no class on the intent.
        switch (theme) {
            case 1:
                intent.setClass(activity, PlanActivity.class);
                break;
            case 2:
                intent.setClass(activity, DesActivity.class);
                break;
            case 3:
                intent.setClass(activity, IndexActivity.class);
                break;
            case 4:
                intent.setClass(activity, SaveActivity.class);
                break;
            case 6:
                intent.setClass(activity, TrainingActivity.class);
                break;
        }
        intent.putExtra(extraKey, extra);
        // Shared element transitions are only used up to Android P and never for the training screen
        if (6 == theme || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            ContextCompat.startActivity(activity, intent, null);
            return;
        }

        List<Pair<View, String>> pairList = new ArrayList<Pair<View, String>>();

        Resources resources = activity.getResources();
        for (View view : views) {
            // Views without an id (View.NO_ID, which is -1) are skipped because getResourceName
            // needs a real id. The full resource name, in the form package:id/name, becomes the
            // transition name.
            if (-1 != view.getId()) {
                String transitionName = resources.getResourceName(view.getId());
                pairList.add(new Pair<View, String>(view, transitionName));
            }
        }

        // The options bundle carries the shared elements to the started activity, which matches
        // them through applyTransition.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity, pairList.toArray(new Pair[0]));

        Bundle activityOptionsCompatBundle = activityOptionsCompat.toBundle();
        ContextCompat.startActivity(activity, intent, activityOptionsCompatBundle);
    }


    public static void applyTransition(Window window, TransitionCallback callback, View... views) {
        Resources resources = AppUtils.getAppContext().getResources();
        for (View view : views) {
            // There is no NO_ID check here, so every view passed must have an id, and its name
            // must equal the one startWithTransition built.
            String transitionName = resources.getResourceName(view.getId());
            ViewCompat.setTransitionName(view, transitionName);
        }
        // Shared-element transitions exist only from Lollipop; below it there is nothing to wait
        // for, so the callback runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = window.getSharedElementEnterTransition();
            // If no enter transition is set, the callback is never called.
            if (transition != null) {
                transition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) { }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        if (callback != null) {
                            callback.onTransitionDone();
                        }
                        // The listener removes itself so it does not fire again if the same
                        // transition object is reused.
                        transition.removeListener(this);
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {
                        // A cancelled transition skips the callback but still detaches the
                        // listener.
                        transition.removeListener(this);
                    }

                    @Override
                    public void onTransitionPause(Transition transition) { }

                    @Override
                    public void onTransitionResume(Transition transition) { }
                });
            }
        } else {
            if (callback != null) {
                callback.onTransitionDone();
            }
        }
    }


    public static void sendEmail(Context context, String msgSucceeded) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setDataAndType(Uri.parse(StringDecoder.decode("")), StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        PackageManager packageManager = context.getPackageManager();
        List activities = packageManager.queryIntentActivities(intent, 0);
        // queryIntentActivities lists the activities that can handle the intent. With none, the
        // chooser is skipped and msgSucceeded is shown as a short toast instead.
        boolean isIntentSafe = activities.size() > 0;
        try {
            if (isIntentSafe) {
                context.startActivity(Intent.createChooser(intent, StringDecoder.decode("")));
            } else {
                Toast.makeText(context, msgSucceeded, Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException ex) {
            // If the launch still fails after the query, the same toast is shown.
            ex.printStackTrace();
            Toast.makeText(context, msgSucceeded, Toast.LENGTH_SHORT).show();
        }
    }


}
