/*
 * Small helpers for store links, package lookup and network state, each built on a single platform
 * call.
 */
package com.ellaro.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.net.toUri

/**
 * Opens the store page of the package: the store app when one takes market:// links, else the web
 * page.
 */
fun openGooglePlay(context: Context, pkg: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$pkg".toUri()))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$pkg".toUri())
        )
    }
}

fun isAppInstalled(context: Context, pkg: String): Boolean {
    return try {
        // Flags 0 asks for no extra package data; a missing package throws NameNotFoundException,
        // which means false.
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.isOnline(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Any active network counts, with no check that it reaches the internet.
    return manager.activeNetwork != null
}
