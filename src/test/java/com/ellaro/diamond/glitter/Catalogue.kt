/*
 * Gives Robolectric tests a local HTTP server for one catalogue JSON body, plus helpers to drive
 * the app against it. Constructing a Catalogue starts the server on a free port and then calls
 * useCatalogue with its URL. A test must therefore create it before building the activity that
 * loads the catalogue, and close it afterwards. json builds bodies in the shape the tests expect,
 * waitUntil pumps the main looper while loading finishes elsewhere, and views and texts walk the
 * view tree for assertions.
 */
package com.ellaro.diamond.glitter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellaro.base.DataController
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serves one test's catalogue on 127.0.0.1 and points DataController at it.
 */
class Catalogue(private val body: String) : AutoCloseable {

    /**
     * Counts every hit on /themes.json, so a test can tell a reload from the first load.
     */
    val requests = AtomicInteger()

    /**
     * Port 0 lets the system pick a free port, which init reads back; a backlog of 0 means the
     * system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/themes.json") { exchange ->
            requests.incrementAndGet()
            // The declared length is the byte count, not the character count, so non-ASCII titles
            // are framed correctly.
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // The server starts while this property is initialized, which happens before init, so it
        // is already listening when its URL is handed over.
        start()
    }

    init {
        useCatalogue("http://127.0.0.1:${server.address.port}/themes.json")
    }

    override fun close() = server.stop(0)

    companion object {
        const val LAUNCHER = "com.example.launcher"
        const val COMPONENT = "com.example.launcher.ApplyThemeActivity"
        const val OWN = """{"title": "Own Theme", "pckag": "com.ellaro.diamond.glitter", "download": 1000, "rating": 4.5, "cover": ""}"""

        /** The own theme and [others] more, with the launcher named when [launcher] is set. */
        fun json(others: Int, launcher: Boolean = true, own: String? = OWN): String {
            // A null own drops the own entry, and others 0 gives an empty range, so json(0, own =
            // null) lists no themes at all.
            val themes = listOfNotNull(own) + (1..others).map {
                """{"title": "Theme $it", "pckag": "com.example.theme$it", "download": 2000, "rating": 4.0, "cover": ""}"""
            }
            // The head ends in a comma and a space so that it sits directly before the themes key.
            val head = if (launcher) """"package": "$LAUNCHER", "component": "$COMPONENT", """ else ""
            return """{$head"themes": [${themes.joinToString()}]}"""
        }

        /** Points DataController at [url] and creates Picasso's provider, which Robolectric does not. */
        fun useCatalogue(url: String) {
            Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ellaro.diamond.glitter.com.squareup.picasso")
            DataController.PACKAGENAME = null
            DataController.COMPONENTCLASS = null
            DataController.catalogueUrl = url
        }

        /** Lets the load thread, the main looper and Picasso's deliveries run until [done] holds. */
        fun waitUntil(done: () -> Boolean) {
            // The deadline is ten seconds, in nanoseconds.
            val end = System.nanoTime() + 10_000_000_000L
            while (System.nanoTime() < end) {
                // Advances the paused main looper's clock by 50 ms and runs whatever falls due;
                // the sleep below gives other threads time to make progress.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                Thread.sleep(10)
            }
            throw AssertionError("timed out")
        }

        /** [view] and every view under it, in layout order. */
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

        /** The texts of the shown text views under [view], in layout order. */
        fun texts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    }
}
