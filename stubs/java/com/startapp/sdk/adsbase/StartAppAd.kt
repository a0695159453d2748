// Stand-in for the StartApp ad SDK, which no registry serves: it shows no ad and only logs that one
// was asked for.
package com.startapp.sdk.adsbase

import android.content.Context
import android.util.Log

object StartAppAd {

    @JvmStatic
    fun showAd(context: Context) {
        Log.i("StartAppAd", "ad asked for by ${context.packageName}")
    }
}
