/*
 * Binds to an external install-referrer service through Android service binding and reads referrer
 * details from it. startConnection checks the current state, resolves the service intent, checks
 * the resolved package and its installed version, then binds. The result comes back through
 * ReferrerServiceConnection callbacks, which set the shared clientState and service fields and
 * notify the listener. getInstallReferrer works only after that listener has received OK.
 * endConnection unbinds and leaves the helper in a closed state.
 */
package app.install.referrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import com.android.installreferrer.commons.InstallReferrerCommons;
import app.referrer.service.InstallReferrerService;

import text.StringDecoder;

import java.util.List;

public class InstallReferrerHelper extends InstallReferrerClient {
    public final static String TAG = StringDecoder.decode("");
    public static final String SERVICE_ACTION = StringDecoder.decode("");
    public static final String SERVICE_PACKAGE = StringDecoder.decode("");
    public static final String SERVICE_CLASS = StringDecoder.decode("");
    /**
     * Minimum versionCode the service package must report; isServiceVersionSupported compares
     * against it with >=.
     */
    private static final int MIN_FUNCITON_FIXED_VERSION_CODE = 80837300;

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_CLOSED = 3;

    /**
     * Written here and by the inner connection callbacks. isReady also requires non-null service
     * and serviceConnection, not just this value.
     */
    public int clientState = STATE_DISCONNECTED;
    public ServiceConnection serviceConnection;
    public final Context context;
    public InstallReferrerService service;

    public InstallReferrerHelper(Context context) {
        // Keeps the application context, so the binding is not tied to a short-lived Activity or
        // Service context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void endConnection() {
        // Set before unbinding, so a later startConnection on this instance answers
        // DEVELOPER_ERROR instead of binding again.
        clientState = STATE_CLOSED;
        if (serviceConnection != null) {
            InstallReferrerCommons.logVerbose(TAG, StringDecoder.decode(""));
            // Unbinds only when a connection exists. Clearing the field afterwards makes a second
            // endConnection call skip unbindService.
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
        service = null;
    }

    @Override
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!isReady()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // The request Bundle carries this app's package name, so the service answers for the
        // calling app.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), context.getPackageName());
        try {
            return new ReferrerDetails(service.getInstallReferrer(bundle));
        } catch (RemoteException e) {
            InstallReferrerCommons.logWarn(TAG, StringDecoder.decode(""));
            // isReady becomes false until a later onServiceConnected sets CONNECTED again; the
            // exception is still passed to the caller.
            clientState = STATE_DISCONNECTED;
            throw e;
        }
    }

    @Override
    public boolean isReady() {
        return clientState == STATE_CONNECTED && service != null && serviceConnection != null;
    }

    @Override
    public void startConnection(InstallReferrerStateListener referrerStateListener) {
        // Already bound: reports OK at once without binding a second time.
        if (isReady()) {
            InstallReferrerCommons.logVerbose(TAG, StringDecoder.decode(""));
            referrerStateListener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
            return;
        }
        if (clientState == STATE_CONNECTING) {
            InstallReferrerCommons.logWarn(TAG, StringDecoder.decode(""));
            referrerStateListener.onInstallReferrerSetupFinished(InstallReferrerResponse.DEVELOPER_ERROR);
            return;
        }
        // A closed helper is not reconnected here; the listener gets DEVELOPER_ERROR.
        if (clientState == STATE_CLOSED) {
            InstallReferrerCommons.logWarn(TAG, StringDecoder.decode(""));
            referrerStateListener.onInstallReferrerSetupFinished(InstallReferrerResponse.DEVELOPER_ERROR);
            return;
        }
        InstallReferrerCommons.logVerbose(TAG, StringDecoder.decode(""));
        Intent intent = new Intent(SERVICE_ACTION);
        // The explicit component limits the intent to the one expected package and class.
        intent.setComponent(new ComponentName(SERVICE_PACKAGE, SERVICE_CLASS));
        List<ResolveInfo> intentResult = context.getPackageManager().queryIntentServices(intent, 0);
        if (intentResult != null && !intentResult.isEmpty()) {
            ServiceInfo serviceInfo = intentResult.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                // The first match is accepted only if its package equals SERVICE_PACKAGE, it names
                // a class, and the installed version passes the check. Any other case falls
                // through to FEATURE_NOT_SUPPORTED.
                if (SERVICE_PACKAGE.equals(packageName) && className != null && isServiceVersionSupported()) {
                    Intent serviceIntent = new Intent(intent);
                    // The listener is held by the connection. On success, OK reaches it later from
                    // onServiceConnected, not from this method.
                    serviceConnection = new InstallReferrerHelper.ReferrerServiceConnection(referrerStateListener);
                    boolean success;
                    try {
                        // BIND_AUTO_CREATE starts the service if it is not running. A
                        // SecurityException from binding becomes PERMISSION_ERROR.
                        success = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                    } catch (SecurityException e) {
                        InstallReferrerCommons.logWarn(TAG, StringDecoder.decode(""));
                        clientState = STATE_DISCONNECTED;
                        referrerStateListener.onInstallReferrerSetupFinished(InstallReferrerResponse.PERMISSION_ERROR);
                        return;
                    }
                    if (!success) {
                        InstallReferrerCommons.logWarn(TAG, StringDecoder.decode(""));
                        clientState = STATE_DISCONNECTED;
                        referrerStateListener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
                        return;
                    }
                    // This path returns without calling the listener, because the outcome arrives
                    // asynchronously through the connection callbacks.
                    InstallReferrerCommons.logVerbose(TAG, StringDecoder.decode(""));
                    return;
                }
                InstallReferrerCommons.logWarn(TAG, StringDecoder.decode(""));
                clientState = STATE_DISCONNECTED;
                referrerStateListener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
                return;
            }
        }
        // Reached when nothing resolves or the first match has no serviceInfo.
        clientState = STATE_DISCONNECTED;
        InstallReferrerCommons.logVerbose(TAG, StringDecoder.decode(""));
        referrerStateListener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);

    }

    /**
     * Looks up SERVICE_PACKAGE and compares its versionCode with the minimum. For example,
     * 80837299 gives false and 80837300 gives true. A missing package is caught and also gives
     * false.
     */
    public final boolean isServiceVersionSupported() {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, PackageManager.GET_META_DATA);
            if (pInfo.versionCode >= MIN_FUNCITON_FIXED_VERSION_CODE) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Non-static, so its callbacks write the outer helper's service and clientState fields.
     */
    public final class ReferrerServiceConnection implements ServiceConnection {

        public final InstallReferrerStateListener listener;

        public ReferrerServiceConnection(InstallReferrerStateListener clientListener) {
            // A null listener fails here, before startConnection reaches bindService.
            if (clientListener == null) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            listener = clientListener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            InstallReferrerCommons.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
            // The service is stored and the state set before OK is sent, so isReady is already
            // true inside the listener's callback.
            InstallReferrerHelper.this.service = InstallReferrerService.Stub.asInterface(service);
            clientState = STATE_CONNECTED;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            InstallReferrerCommons.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
            // serviceConnection stays registered. If Android restarts the bound service,
            // onServiceConnected runs again and the listener receives OK once more.
            service = null;
            clientState = STATE_DISCONNECTED;
            listener.onInstallReferrerServiceDisconnected();
        }
    }
}
