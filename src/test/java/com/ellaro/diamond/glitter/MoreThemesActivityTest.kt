/*
 * Checks MoreThemesActivity against a Catalogue server, along with how MainActivity starts it and
 * reacts to its return. open builds the activity and waits for its loading view to hide; the first
 * test builds MainActivity directly instead. Ad requests are counted from the log lines that the
 * StartAppAd stub writes under its tag.
 */
package com.ellaro.diamond.glitter

import android.app.Activity
import android.view.View
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MoreThemesActivityTest {

    private var catalogue: Catalogue? = null

    @After
    fun stopServer() {
        catalogue?.close()
    }

    private fun open(body: String): MoreThemesActivity {
        catalogue = Catalogue(body)
        val activity = Robolectric.buildActivity(MoreThemesActivity::class.java).setup().get()
        Catalogue.waitUntil { activity.findViewById<View>(R.id.loadingThemes)!!.visibility != View.VISIBLE }
        return activity
    }

    @Test
    fun viewMoreStartsMoreThemesAndTheReturnMayShowAnAd() {
        // Set directly rather than through open because this test builds MainActivity; stopServer
        // still closes it.
        catalogue = Catalogue(Catalogue.json(others = 7))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.viewMore)!!.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(MoreThemesActivity::class.java.name, started.intent.component!!.className)
        // 112 is the request code the main screen uses, and the one whose returns can bring an ad.
        assertEquals(112, started.requestCode)

        // The ad is asked for on about half of the returns from request 112.
        repeat(40) { shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null) }
        // Forty returns at about even odds almost never give zero or forty ads, so this range
        // shows the ad is asked for sometimes, but not always.
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").size in 1..39)
    }

    @Test
    fun moreThemesListsEveryOtherThemeAndOpensItsStorePage() {
        val activity = open(Catalogue.json(others = 7))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerThemes)!!
        // All seven other themes are listed here, unlike the six on the main screen.
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals(listOf("Theme 1", "Theme 2"), Catalogue.texts(list).take(2))
        // Position 6 is the seventh other theme.
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        assertEquals("market://details?id=com.example.theme7".toUri(), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun unreadableCatalogueShowsTheEmptyView() {
        val activity = open("not a catalogue")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyNoThemes)!!.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.recyclerThemes)!!.visibility)
    }
}
