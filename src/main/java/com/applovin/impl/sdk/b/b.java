/*
 * Shows modal alert dialogs on the given activity's UI thread and keeps the most recent one in c.
 * b() builds a two-button dialog whose title, message and button labels come from passing settings
 * of com.applovin.impl.sdk.c.b to a.a, and it reports the pressed button to the listener set
 * through a(a). a(e, Runnable) builds a one-button dialog from an ad metadata object. c() and a()
 * check and dismiss whichever of the two dialogs was shown last.
 */
package com.applovin.impl.sdk.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.o_2;
import com.applovin.sdk.AppLovinSdkUtils;

public class b {

    public final o_2 a;
    public final Activity b_3;
    /**
     * Last dialog shown by either builder; each show overwrites it, so a() and c() only ever see
     * the newest one.
     */
    public AlertDialog c;
    /**
     * Set through a(a); the buttons in b() call it directly, so it must be set before the user can
     * press one.
     */
    public a d;

    public interface a {
        void a();

        void b();
    }

    public b(Activity activity, o_2 sdk) {
        this.a = sdk;
        this.b_3 = activity;
    }

    public void a(a listener) {
        this.d = listener;
    }

    public boolean c() {
        // False before any dialog has been shown and after the last one is dismissed.
        return this.c != null && this.c.isShowing();
    }

    public void b() {
        b_3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                c = new AlertDialog.Builder(b_3)
                        .setTitle(a.a(com.applovin.impl.sdk.c.b.bO))
                        .setMessage(a.a(com.applovin.impl.sdk.c.b.bP))
                        .setCancelable(false)
                        .setPositiveButton(a.a(com.applovin.impl.sdk.c.b.bR), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                d.a();
                            }
                        })
                        .setNegativeButton(a.a(com.applovin.impl.sdk.c.b.bQ), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                d.b();
                            }
                        })
                        .show();
            }
        });
    }

    public void a() {
        b_3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (c != null) {
                    c.dismiss();
                }
            }
        });
    }

    public void a(final e adMetadata, @Nullable final Runnable action) {
        b_3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(b_3);
                alertBuilder.setTitle(adMetadata.as());

                String message = adMetadata.at();
                // Without a valid message the dialog shows only the title and the single button.
                if (AppLovinSdkUtils.isValidString(message)) {
                    alertBuilder.setMessage(message);
                }

                alertBuilder.setPositiveButton(adMetadata.au(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // With a null action the button only closes the dialog.
                        if (action != null) {
                            action.run();
                        }
                    }
                });
                alertBuilder.setCancelable(false);
                c = alertBuilder.show();
            }
        });
    }
}
