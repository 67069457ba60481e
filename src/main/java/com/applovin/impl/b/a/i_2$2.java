/*
 * Runs one step of the flow on the UI thread, choosing by action.b(). It can show an alert from an
 * e, show the terms dialog from an h_2, track an event from a g_2, open the terms or privacy URI,
 * call manager.a(true), or end the flow with manager.b(). While a dialog is up, manager.f_3 holds
 * the step and manager.g the dialog, so the resume listener in i_2 can dismiss and re-run it. Both
 * are cleared before the next step is posted, and steps move on through i_2.a or i_2.b.
 */
package com.applovin.impl.b.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.y;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import text.StringDecoder;

public class i_2$2
        implements Runnable {

    public final i_2 manager;
    public final d action;
    public final Activity activity;
    /**
     * Bundle that the resume listener in i_2 took from an earlier terms dialog, handed to the new
     * one. It is null when the step is not being re-shown.
     */
    public final Bundle bundle;

    public i_2$2(
            @NonNull final i_2 manager,
            @Nullable final d action,
            @NonNull final Activity activity,
            @Nullable final Bundle bundle) {
        this.manager = manager;
        this.action = action;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        manager.a_4.F();
        // The log line, with the step appended, is written only when y.a() returns true.
        if (y.a()) {
            manager.a_4.F().b(
                    StringDecoder.decode(""), StringDecoder.decode("") + action
            );
        }

        if (action.b() == d.a.a) {
            // The activity is stopped: try again a second later
            if (com.applovin.impl.sdk.utils.b.a(activity)) {
                AppLovinSdkUtils.runOnUiThreadDelayed(
                        new i_2$2$1(this),
                        TimeUnit.SECONDS.toMillis(1)
                );
                return;
            }

            final e alert = (e) action;
            // Recorded before the dialog exists, so a resume while it is open re-runs this alert.
            manager.f_3 = alert;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Back press and outside touches cannot close the alert. It leaves only through a
            // button or a dismiss from code.
            builder.setCancelable(false);

            //noinspection DataFlowIssue
            for (final f button : alert.g()) {
                DialogInterface.OnClickListener listener =
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cleared first so the resume listener cannot re-show an alert
                                // that has already been answered.
                                manager.f_3 = null;
                                manager.g = null;
                                // The button's c() is the key of the next step. i_2.a matches it
                                // case-insensitively against the manager's list and gives null if
                                // nothing matches or no flow is running, and then the flow ends.
                                d nextAction = i_2.a(manager, button.c());

                                if (nextAction == null) {
                                    manager.a_4.F();
                                    if (y.a()) {
                                        manager.a_4.F().e(
                                                StringDecoder.decode(""),
                                                StringDecoder.decode("")
                                        );
                                    }
                                    manager.b();
                                    return;
                                }

                                // When the next step's a() equals this decoded literal, the d.r
                                // setting is stored as FALSE before that step runs.
                                if (StringDecoder.decode("").equals(
                                        nextAction.a())) {
                                    manager.a_4.a(
                                            com.applovin.impl.sdk.c.d.r,
                                            Boolean.FALSE
                                    );
                                }
                                i_2.a(manager, nextAction, activity);
                                // The next step is only posted here, not run yet. The dismiss is
                                // skipped when that step is another alert of type d.a.a.
                                if (nextAction.b() != d.a.a) {
                                    dialog.dismiss();
                                }
                            }
                        };
                // Type f.a.b goes in the positive slot, f.a.c_3 in the negative one and any other
                // type in the neutral one. Each slot holds one button, so a later button of the
                // same type replaces an earlier one.
                if (button.b() == f.a.b) {
                    builder.setPositiveButton(
                            button.a(),
                            listener
                    );
                } else if (button.b() == f.a.c_3) {
                    builder.setNegativeButton(
                            button.a(),
                            listener
                    );
                } else {
                    builder.setNeutralButton(
                            button.a(),
                            listener
                    );
                }
            }
            String s = alert.f();
            // Stays null when f() is not a valid string, so setMessage(null) leaves the alert
            // without a message.
            SpannableString linkified = null;
            if (StringUtils.isValidString(s)) {
                linkified = new SpannableString(s);

                final String termsOfService = o_2.a(R.string.applovin_terms_of_service_text);
                final String privacyPolicy = o_2.a(R.string.applovin_privacy_policy_text);
                final List<String> substringsToLinkify = Arrays.asList(new String[]{
                        termsOfService, privacyPolicy
                });
                // Links are added only when the message contains at least one of the two localized
                // texts. Each text is compiled as a regular expression, so any metacharacters in
                // it take effect.
                if (StringUtils.containsAtLeastOneSubstring(s, substringsToLinkify)) {
                    Uri termsOfServiceUri = manager.a_4.aa().e();

                    // The terms link is added only when aa().e() is non-null, while the privacy
                    // link below is added with whatever aa().d() returns.
                    if (termsOfServiceUri != null) {
                        i_2$2$3 termsListener = new i_2$2$3(this, termsOfServiceUri);
                        StringUtils.addLinks(
                                linkified,
                                Pattern.compile(termsOfService),
                                termsListener,
                                true
                        );
                    }
                    Uri privacyPolicyUri = manager.a_4.aa().d();

                    i_2$2$4 privacyListener = new i_2$2$4(this, privacyPolicyUri);
                    StringUtils.addLinks(
                            linkified,
                            Pattern.compile(privacyPolicy),
                            privacyListener,
                            true
                    );
                }
            }
            AlertDialog dialog = builder.setTitle(alert.e())
                    .setMessage(linkified)
                    .create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialog) {
                    // The message view exists only once the dialog is shown, so it is looked up
                    // here by the resource name in the decoded literal, with no type or package.
                    int messageResId =
                            ((AlertDialog) dialog).getContext().getResources().getIdentifier(
                                    StringDecoder.decode(""),
                                    null, null
                            );
                    TextView textView = ((AlertDialog) dialog).findViewById(messageResId);
                    // Links take the text's own color, LinkMovementMethod makes the spans
                    // clickable, and b_3, read from setting gX in the i_2 constructor, caps the
                    // visible lines.
                    textView.setLinkTextColor(textView.getCurrentTextColor());
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setMaxLines(manager.b_3);
                }
            });
            // Stored before show so the resume listener can dismiss this dialog and build a fresh
            // one.
            manager.g = dialog;
            dialog.show();
        } else if (action.b() == d.a.b) {
            // The activity is stopped: try again a second later
            if (com.applovin.impl.sdk.utils.b.a(activity)) {
                AppLovinSdkUtils.runOnUiThreadDelayed(new i_2$2$6(this), TimeUnit.SECONDS.toMillis(1));
                return;
            }

            h_2 termsAction = (h_2) action;
            // The bundle from an earlier showing goes to the new dialog. The anonymous a(boolean,
            // boolean) below is the only place this branch moves on to a next step.
            Dialog dialog = new com.applovin.impl.b.c.e(
                    activity, bundle, termsAction,
                    manager.a_4, new com.applovin.impl.b.c.e.a() {
                @Override
                public void a(
                        final boolean adPersonalizationState,
                        final boolean adUserDataState
                ) {
                    // The two booleans are stored under d.t and d.u, and d.v is stored as TRUE.
                    manager.a_4.a(
                            com.applovin.impl.sdk.c.d.t,
                            Boolean.valueOf(adPersonalizationState)
                    );
                    manager.a_4.a(
                            com.applovin.impl.sdk.c.d.u,
                            Boolean.valueOf(adUserDataState)
                    );
                    manager.a_4.a(
                            com.applovin.impl.sdk.c.d.v,
                            Boolean.TRUE
                    );

                    // The next step is keyed by action.d(). With no match the flow ends here.
                    d nextAction = i_2.a(manager, action.d());

                    if (nextAction == null) {
                        manager.a_4.F();
                        if (y.a()) {
                            manager.a_4.F().e(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                            );
                        }
                        manager.b();
                        return;
                    }

                    if (StringDecoder.decode("").equals(nextAction.a())) {
                        manager.a_4.a(
                                com.applovin.impl.sdk.c.d.r,
                                Boolean.FALSE
                        );
                        // This cast assumes the step chosen by that literal is a g_2. It gets a
                        // three-entry map holding both booleans and the string "true", which the
                        // event branch later sends.
                        g_2 eventAction = (g_2) nextAction;
                        Map<String, String> params = new HashMap<>(3);
                        params.put(
                                StringDecoder.decode(""), String.valueOf(adPersonalizationState)
                        );
                        params.put(
                                StringDecoder.decode(""), String.valueOf(adUserDataState)
                        );
                        params.put(
                                StringDecoder.decode(""), String.valueOf(true)
                        );
                        eventAction.a(params);
                    }
                    // manager.a gets true only when both booleans are true; for example, true and
                    // false gives false. Both manager.a and manager.b return at once when aa().c()
                    // is c.a.a.
                    manager.a(adPersonalizationState && adUserDataState);
                    manager.b(false);

                    // Cleared before posting the next step so a resume does not bring this dialog
                    // back.
                    manager.f_3 = null;
                    manager.g = null;
                    i_2.a(manager, nextAction, activity);
                }
            }
            );
            manager.f_3 = action;
            manager.g = dialog;
            dialog.show();
        } else if (action.b() == d.a.c_3) {
            g_2 eventAction = (g_2) action;
            String eventName = eventAction.e();
            Map<String, String> params = eventAction.f();
            // A g_2 whose map was never set gets a new one-entry map here. A map that was set is
            // the same object the g_2 holds, so the put below also changes it.
            if (params == null) {
                params = new HashMap<>(1);
            }
            params.put(
                    StringDecoder.decode(""), manager.a_4.aa().c().a()
            );
            manager.a_4.x().trackEvent(eventName, params);
            i_2.b(manager, eventAction, activity);
        } else if (action.b() == d.a.d) {
            Uri termUri = manager.a_4.aa().e();
            // Opening a URI posts no further step and leaves f_3 unset.
            w.a(termUri, activity, manager.a_4);
        } else if (action.b() == d.a.e) {
            Uri privacyUri = manager.a_4.aa().d();
            w.a(privacyUri, activity, manager.a_4);
        } else if (action.b() == d.a.f) {
            // Calls manager.a(true), then moves on to the step keyed by action.d().
            manager.a(true);
            i_2.b(manager, action, activity);
        } else if (action.b() == d.a.g) {
            manager.b();
        } else {
            // Any other type is only logged, so the flow stops here without manager.b() and
            // without invoking the callback.
            manager.a_4.F();
            if (y.a()) {
                manager.a_4.F().e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }
}
