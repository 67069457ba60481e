/*
 * Connects once to the install-referrer service and stores the referrer string in a static field.
 * The result arrives in a callback, so referrer stays null until that callback succeeds, and stays
 * null if it fails.
 */
package app.util3;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.install.referrer.InstallReferrerHelper;

/** Reads the install referrer once through {@link InstallReferrerHelper}. */
public class ReferrerTracker {

    public static InstallReferrerClient client;
    public static String referrer;

    public static synchronized void startReferrerConnection(Context context) {
        // client stays set after the connection ends, so later calls return at once and the
        // referrer is read at most once in a process; a null context does nothing.
        if (client != null || context == null) return;
        client = new InstallReferrerHelper(context);
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        // A failure while reading leaves referrer null; the error is dropped.
                        referrer = client.getInstallReferrer().getInstallReferrer();
                    } catch (Exception ignored) {
                    }
                }
                // The connection is closed whatever the response code, after the only read it is
                // needed for.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
