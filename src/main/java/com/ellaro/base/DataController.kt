/*
 * Fetches the catalogue JSON on a new thread, builds a Theme per entry and splits the entry for
 * the running app from the rest. Results go back to the Controller through its activity's
 * runOnUiThread, where the launcher fields are also written, so load writes them only on the UI
 * thread.
 */
package com.ellaro.base

import com.ellaro.base.model.Theme
import org.json.JSONObject
import java.net.URL
import kotlin.concurrent.thread

/**
 * Loads the vendor's catalogue: the launcher that applies the themes and the list of themes.
 */
object DataController {

    /**
     * Read on the worker thread at each load, so a new value takes effect from the next load.
     */
    var catalogueUrl = "https://app-vendor.example/themes.json"

    /** The launcher that applies this theme, and its activity; null until a catalogue is loaded. */
    var PACKAGENAME: String? = null
    var COMPONENTCLASS: String? = null

    /**
     * Reads the catalogue on a background thread, then hands the own theme and the others, or
     * the error, to the controller on its UI thread.
     */
    fun load(controller: Controller) {
        // Read on the caller's thread before the worker starts; the worker itself uses only this
        // activity and calls the controller only inside runOnUiThread.
        val activity = controller.getActivity()
        thread {
            try {
                // Any failure here, whether network, bad JSON or an entry without pckag or cover,
                // lands in the catch below and shows the error.
                val json = JSONObject(URL(catalogueUrl).readText())
                val list = json.getJSONArray("themes")
                val themes = (0 until list.length()).map { i ->
                    val item = list.getJSONObject(i)
                    // pckag and cover are required; the other fields start at the Theme defaults
                    // and take the JSON value only when present, e.g. an entry without rating
                    // keeps the default rating.
                    val defaults = Theme(pckag = item.getString("pckag"), cover = item.getString("cover"))
                    defaults.copy(
                        title = item.optString("title", defaults.title),
                        download = item.optInt("download", defaults.download),
                        time = item.optLong("time", defaults.time),
                        rating = item.optDouble("rating", defaults.rating.toDouble()).toFloat()
                    )
                }
                // Every entry whose pckag equals this app's package goes to own and none reaches
                // others; only the first is used below.
                val (own, others) = themes.partition { it.pckag == activity.packageName }
                activity.runOnUiThread {
                    // A missing or empty value leaves the launcher field null.
                    PACKAGENAME = json.optString("package").ifEmpty { null }
                    COMPONENTCLASS = json.optString("component").ifEmpty { null }
                    // With no entry for this app, a placeholder with its package and no cover is
                    // posted, so postResult always receives a theme.
                    controller.postResult(own.firstOrNull() ?: Theme(pckag = activity.packageName, cover = ""), others)
                }
            } catch (e: Exception) {
                // An exception thrown inside postResult isn't caught here, because that block runs
                // later on the UI thread.
                activity.runOnUiThread { controller.error() }
            }
        }
    }
}
