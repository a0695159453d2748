/*
 * Runs as a program: main runs the single Robolectric test through JUnitCore, prints each
 * failure's trace, and exits with 0 on success or 1 otherwise. The test loads the catalogue named
 * by the catalogue system property, then waits first for the catalogue and then for every image to
 * arrive. It prints the visible texts and the sizes of both lists, then draws the whole window
 * into a PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.ellaro.diamond.glitter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start: runs the app under Robolectric against the catalogue at -Dcatalogue=URL, prints what
 * the main screen shows and writes a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowMainScreen {

    @Test
    fun show() {
        Catalogue.useCatalogue(System.getProperty("catalogue"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Catalogue.waitUntil { activity.findViewById<View>(R.id.loadingThemes)!!.visibility != View.VISIBLE }
        val root = activity.window.decorView
        // Picasso fetches the images on its own threads, delivers them a little later and fades
        // them in.
        Catalogue.waitUntil { Catalogue.views(root).filterIsInstance<ImageView>().all { it.drawable != null } }
        // A further second of looper time lets the fade-ins finish before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Texts: " + Catalogue.texts(root))
        for ((name, id) in listOf("screenshots" to R.id.recyclerPreviews, "themes" to R.id.recyclerThemes)) {
            println("$name: " + activity.findViewById<RecyclerView>(id)!!.adapter!!.itemCount)
        }
        // The bitmap takes the size of the laid-out window.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // The path is relative to the working directory, and the target folder must already exist,
        // since the output stream does not create it.
        val file = File("target/main-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: " + file.absolutePath)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(ShowMainScreen::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
