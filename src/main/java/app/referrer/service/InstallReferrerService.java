package app.referrer.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

/** The store's install referrer service; binder calls go through the installreferrer library's AIDL proxy. */
public interface InstallReferrerService {

    Bundle getInstallReferrer(Bundle args) throws RemoteException;

    final class Stub {
        public static InstallReferrerService asInterface(IBinder binder) {
            IGetInstallReferrerService service = IGetInstallReferrerService.Stub.b(binder);
            return service == null ? null : service::c;
        }
    }
}
