/*
 * Runs a list of d steps one at a time for a single caller. The four-argument a() starts a flow,
 * or refuses with error -200 if c_3 is already set. It then registers the lifecycle listener h and
 * posts the first step whose c() is true. Each step runs as an i_2$2 on the UI thread and names
 * its successor by a key looked up in c_3. b() ends the flow, unregisters h and reports completion
 * once, while f_3 and g track the step and dialog on screen so h can re-show them.
 */
package com.applovin.impl.b.a;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.b.a_2;
import com.applovin.impl.sdk.AppLovinCFErrorImpl;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y;
import com.applovin.sdk.AppLovinCFService;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.AppLovinWebViewActivity;

import java.util.List;

import text.StringDecoder;

public class i_2 {

    public final o_2 a_4;
    public final int b_3;

    /**
     * Non-null exactly while a flow runs. a() reports this, and a(key) returns null when it is
     * null.
     */
    public List<d> c_3;
    public boolean d_3;
    public AppLovinCFService.OnCFCompletionCallback e;

    public d f_3;
    public Dialog g;

    public final com.applovin.impl.sdk.utils.a h = new com.applovin.impl.sdk.utils.a() {

        @Override
        public void onActivityResumed(@NonNull final Activity activity) {
            super.onActivityResumed(activity);

            if (activity instanceof AppLovinWebViewActivity) return;

            if (f_3 == null) return;

            // Show the interrupted action again, keeping the state of the terms dialog if one was open
            final Bundle state;
            // A terms dialog hands over its state through a() before it is dismissed. Other
            // dialogs are dismissed with no state, and the step is re-run on the resumed activity.
            if (g != null) {
                state = g instanceof com.applovin.impl.b.c.e ? ((com.applovin.impl.b.c.e) g).a() : null;
                g.dismiss();
                g = null;
            } else {
                state = null;
            }
            final d action = f_3;
            // Cleared before the re-run; i_2$2 sets it again when the dialog is built.
            f_3 = null;

            i_2.this.a(action, state, activity);
        }
    };

    public i_2(@NonNull o_2 sdk) {
        this.a_4 = sdk;
        this.b_3 = sdk.a(com.applovin.impl.sdk.c.b.gX);
    }

    /**
     * Static accessors through which the nested classes reach the manager's fields and private
     * methods.
     */
    public static Dialog a(i_2 manager, Dialog dialog) {
        manager.g = dialog;
        return dialog;
    }

    public static Dialog b(i_2 manager) {
        return manager.g;
    }

    public static o_2 c(i_2 manager) {
        return manager.a_4;
    }

    public static int d(i_2 manager) {
        return manager.b_3;
    }

    public static d a(i_2 manager) {
        return manager.f_3;
    }

    public static void b(i_2 manager, d action, Activity activity) {
        manager.b(action, activity);
    }

    public static d a(i_2 manager, d action) {
        manager.f_3 = action;
        return action;
    }

    public static d a(i_2 manager, String key) {
        return manager.a(key);
    }

    public static void a(i_2 manager, d action, Activity activity) {
        manager.a(action, activity);
    }

    public static void a(i_2 manager, d action, Bundle bundle, Activity activity) {
        manager.a(action, bundle, activity);
    }

    public void b(final boolean predefined) {
        // Does nothing when aa().c() is c.a.a. a(boolean) below follows the same rule but calls
        // a_2.b.
        if (a_4.aa().c() == c.a.a) return;
        a_2.a(predefined, o_2.au());
    }

    public void b() {
        a_4.F();
        if (y.a()) {
            a_4.F().b(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }
        c_3 = null;
        a_4.E().b(h);
        if (e != null) {
            // A null argument reports completion without an error. The callback is cleared, so it
            // fires at most once per flow.
            e.onFlowCompleted(null);
            e = null;
        }
    }

    public void a(
            @NonNull final List<d> actions,
            boolean forced,
            @NonNull final Activity activity,
            @NonNull final AppLovinCFService.OnCFCompletionCallback callback) {
        if (this.c_3 != null) {
            a_4.F();
            if (y.a()) {
                a_4.F().b(
                        StringDecoder.decode(""), StringDecoder.decode("") + actions
                );
            }
            a_4.F();
            if (y.a()) {
                a_4.F().b(
                        StringDecoder.decode(""), StringDecoder.decode("") + this.c_3
                );
            }
            // The running flow and its stored callback are left as they are, and only the new
            // caller gets the error.
            callback.onFlowCompleted(
                    new AppLovinCFErrorImpl(
                            -200,
                            StringDecoder.decode("")
                    )
            );
            return;
        }

        this.c_3 = actions;
        this.d_3 = forced;
        e = callback;

        a_4.x().trackEvent(StringDecoder.decode(""));

        // h is registered here and unregistered in b(), so it stays active for the whole flow.
        o_2.a(activity).a(h);
        // When not forced and the list holds a step of type d.a.a or d.a.b, setting d.r is stored
        // as TRUE.
        if (!forced && d()) {
            a_4.a(com.applovin.impl.sdk.c.d.r, Boolean.TRUE);
        }
        a(c(), activity);
    }

    private void b(@NonNull final d action, @NonNull final Activity activity) {
        // Moves on to the step whose key equals action.d().
        a(a(action.d()), activity);
    }

    public boolean a() {
        return c_3 != null;
    }

    private boolean d() {
        for (d action : c_3) {
            final d.a actionType = action.b();
            if (actionType == d.a.a
                    || actionType == d.a.b) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private d c() {
        // The first step whose c() is true starts the flow. The result is null when no step has
        // c() true.
        for (d action : c_3) {
            if (action.c()) {
                return action;
            }
        }
        return null;
    }

    public void a(final boolean predefined) {
        if (a_4.aa().c() == c.a.a) return;
        a_2.b(predefined, o_2.au());
    }

    private void a(@Nullable final d action, @NonNull final Activity activity) {
        a(action, null, activity);
    }

    private void a(
            @Nullable final d action,
            @Nullable final Bundle bundle,
            @NonNull final Activity activity) {
        AppLovinSdkUtils.runOnUiThread(new i_2$2(this, action, activity, bundle));
    }

    private d a(@NonNull final String key) {
        if (c_3 == null) return null;

        for (d action : c_3) {
            // The first match wins, so among duplicate keys the later steps are never reached by
            // key.
            if (key.equalsIgnoreCase(action.a())) {
                return action;
            }
        }
        return null;
    }
}
