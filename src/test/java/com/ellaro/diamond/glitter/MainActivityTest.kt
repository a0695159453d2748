/*
 * Drives MainActivity end to end under Robolectric, with each test running against its own
 * Catalogue server. The tests cover the main screen and its lists, the screenshot viewer and back
 * handling, applying the theme through the launcher the catalogue names, the rate prompt, store
 * links and the menu. open starts the server, builds the activity and waits for the loading view
 * to hide, so assertions see the loaded catalogue. Started activities and dialogs are read back
 * from Robolectric's shadows instead of being launched, and the preferences the activity writes
 * are checked directly.
 */
package com.ellaro.diamond.glitter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import com.ellaro.base.UIController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Holds the current server so stopServer can close it. open overwrites this field, so a test
     * that opens twice must close the earlier server itself.
     */
    private var catalogue: Catalogue? = null

    @After
    fun stopServer() {
        catalogue?.close()
    }

    /**
     * setup takes the activity through create, start, resume and visible. With the default of
     * seven other themes, the catalogue holds more than the main list shows.
     */
    private fun open(body: String = Catalogue.json(others = 7)): MainActivity {
        catalogue = Catalogue(body)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The catalogue loads off the main thread, so the loading view is still visible right
        // after setup; waitUntil pumps the looper until it hides.
        Catalogue.waitUntil { activity.view<View>(R.id.loadingThemes).visibility != View.VISIBLE }
        return activity
    }

    /**
     * The !! turns a missing view into a NullPointerException at the lookup instead of later.
     */
    private fun <T : View> MainActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun MainActivity.prefs() =
        getSharedPreferences(UIController.Application_Preferences, Context.MODE_PRIVATE)

    /**
     * Casting null fails, so calling this when no dialog has been shown throws.
     */
    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Clicks a dialog button; the dialog hands the click to its listener through the main looper. */
    private fun AlertDialog.click(button: Int) {
        getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AlertDialog.message() = shadowOf(this).message.toString()

    /**
     * Takes the newest started activity off Robolectric's list and returns its data; if nothing
     * was started, the data access throws.
     */
    private fun MainActivity.storePage() = shadowOf(this).nextStartedActivity.data

    @Test
    fun mainScreenShowsOwnThemeScreenshotsAndAtMostSixOthers() {
        val activity = open()
        val root = activity.window.decorView
        // The own theme's download count of 1000 appears as 1000+.
        assertTrue(Catalogue.texts(root).containsAll(listOf("Own Theme", "1000+")))
        // Waits until the first image in layout order has received a drawable from Picasso.
        Catalogue.waitUntil { Catalogue.views(root).filterIsInstance<ImageView>().first().drawable != null }
        assertEquals(5, activity.view<RecyclerView>(R.id.recyclerPreviews).adapter!!.itemCount)
        // The catalogue has seven other themes, but only six are shown here.
        assertEquals(6, activity.view<RecyclerView>(R.id.recyclerThemes).adapter!!.itemCount)
        for (id in listOf(R.id.recyclerThemes, R.id.appMore, R.id.viewMore)) {
            assertEquals(View.VISIBLE, activity.view<View>(id).visibility)
        }
        assertEquals(View.INVISIBLE, activity.view<View>(R.id.emptyNoThemes).visibility)
    }

    @Test
    fun catalogueLoadsWithoutOptionalFieldsOrOwnEntry() {
        // In the first round the own entry keeps only pckag and cover; in the second there is no
        // own entry. Either way, only the two other themes are listed.
        for (own in listOf("""{"pckag": "com.ellaro.diamond.glitter", "cover": ""}""", null)) {
            // Stops the previous round's server before open overwrites the field; on the first
            // round there is none.
            catalogue?.close()
            val themes = open(Catalogue.json(others = 2, own = own)).view<RecyclerView>(R.id.recyclerThemes)
            assertEquals(View.VISIBLE, themes.visibility)
            assertEquals(2, themes.adapter!!.itemCount)
        }
    }

    @Test
    fun unreadableCatalogueShowsOnlyTheEmptyView() {
        // This body is not JSON at all.
        val activity = open("not a catalogue")
        assertEquals(View.VISIBLE, activity.view<View>(R.id.emptyNoThemes).visibility)
        for (id in listOf(R.id.loadingThemes, R.id.recyclerThemes, R.id.appMore, R.id.viewMore)) {
            assertEquals(View.INVISIBLE, activity.view<View>(id).visibility)
        }
    }

    @Test
    fun thumbnailOpensViewerAtItsPageAndBackClosesItFirst() {
        val activity = open()
        val screen = activity.view<View>(R.id.screenLayout)
        val previews = activity.view<RecyclerView>(R.id.recyclerPreviews)
        val pages = activity.view<RecyclerView>(R.id.recyclerFullscreen)
        // Opens the viewer from the third thumbnail. The viewer's page only appears after the
        // looper runs, hence the wait.
        previews.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        Catalogue.waitUntil { pages.findViewHolderForAdapterPosition(2) != null }
        assertEquals(View.VISIBLE, screen.visibility)
        assertEquals(2, (pages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        pages.scrollToPosition(4)
        Catalogue.waitUntil { pages.findViewHolderForAdapterPosition(4) != null }
        // Tapping page 4 closes the viewer and scrolls the thumbnail strip so that the fifth
        // thumbnail is its last visible one.
        pages.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(View.GONE, screen.visibility)
        Catalogue.waitUntil { (previews.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == 4 }

        previews.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The first back closes the open viewer and leaves the activity running; only the second
        // back finishes it.
        activity.onBackPressed()
        assertEquals(View.GONE, screen.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun applyStartsTheInstalledLauncherAndStoresTheTime() {
        // Installing a package with the launcher's name makes it count as installed, and the apply
        // button's text reflects this.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = Catalogue.LAUNCHER })
        val activity = open()
        val apply = activity.view<TextView>(R.id.btnApply)
        assertEquals(activity.getString(R.string.btn_apply), apply.text)

        apply.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Catalogue.COMPONENT, started.component!!.className)
        // The launcher receives this app's package name under the extra "package".
        assertEquals(activity.packageName, started.getStringExtra("package"))
        assertTrue(activity.prefs().getLong(UIController.THEME_APPLY_MILLIS, 0) > 0)
    }

    @Test
    fun failedApplyOffersTheLauncherStorePage() {
        val activity = open()
        // Without the launcher installed, the button shows the other apply text.
        assertEquals(activity.getString(R.string.btn_apply_), activity.view<TextView>(R.id.btnApply).text)
        // Nothing takes market:// links here, only the web store page.
        val web = Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=${Catalogue.LAUNCHER}".toUri())
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" }
        })
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web store page registered above can therefore be
        // started.
        shadowOf(activity.application).checkActivities(true)

        activity.view<View>(R.id.btnApply).performClick()
        val prompt = latestDialog()
        assertEquals(activity.getString(R.string.oh_you_dont_seem), prompt.message())
        prompt.click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(web.data, activity.storePage())
        // A failed apply leaves the apply time unset.
        assertEquals(0L, activity.prefs().getLong(UIController.THEME_APPLY_MILLIS, 0))
    }

    @Test
    fun applyWithoutLauncherShowsErrorOnlineAndReloadOffline() {
        // With launcher set to false, the catalogue leaves out package and component.
        val activity = open(Catalogue.json(others = 7, launcher = false))
        activity.view<View>(R.id.btnApply).performClick()
        assertEquals(activity.getString(R.string.we_cant_locate), latestDialog().message())

        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Marks the default network inactive, which turns the same click into the reload prompt.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        activity.view<View>(R.id.btnApply).performClick()
        val reload = latestDialog()
        assertEquals(activity.getString(R.string.we_re_unable_to), reload.message())
        reload.click(AlertDialog.BUTTON_POSITIVE)
        // Two requests mean the reload fetched the catalogue once more; the second condition waits
        // for that load to finish.
        Catalogue.waitUntil { catalogue!!.requests.get() == 2 && activity.view<View>(R.id.loadingThemes).visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, activity.view<View>(R.id.recyclerThemes).visibility)
    }

    @Test
    fun otherThemeOpensItsStorePage() {
        val activity = open()
        // Position 1 is the second other theme, because the own theme is not in this list.
        activity.view<RecyclerView>(R.id.recyclerThemes).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("market://details?id=com.example.theme2".toUri(), activity.storePage())
    }

    @Test
    fun rateNowCountsAndOpensOwnStorePage() {
        val activity = open()
        activity.view<View>(R.id.fabRate).performClick()
        // Accepting the rate dialog counts one rating, stamps its time and opens the app's own
        // store page.
        latestDialog().click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(1, activity.prefs().getInt(UIController.RATE_COUNT, 0))
        assertTrue(activity.prefs().getLong(UIController.RATE_MILLIS, 0) > 0)
        assertEquals("market://details?id=${activity.packageName}".toUri(), activity.storePage())
    }

    @Test
    fun ratePromptShowsByItselfAfterAnApplyUnlessRatedRecently() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(UIController.Application_Preferences, Context.MODE_PRIVATE)
        // These preferences are written before any activity exists. A recent apply together with a
        // recent rating keeps the prompt from showing.
        prefs.edit().putLong(UIController.THEME_APPLY_MILLIS, System.currentTimeMillis())
            .putLong(UIController.RATE_MILLIS, System.currentTimeMillis()).commit()
        // finish ends the first activity before the second one is built.
        open().finish()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // Clearing only the rating time lets the same recent apply bring the prompt up.
        prefs.edit().putLong(UIController.RATE_MILLIS, 0).commit()
        // The first server is closed here because open replaces the field.
        catalogue!!.close()
        open()
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun menuSharesUninstallsAndShowsPrivacyPage() {
        val activity = open()
        activity.view<View>(R.id.menu).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val click = shadowOf(popup).onMenuItemClickListener
        // Calls the popup's listener directly for share, delete and privacy, in that order, so the
        // three started activities come back in reverse order.
        for (id in listOf(R.id.menu_share, R.id.menu_delete, R.id.menu_privacy)) click.onMenuItemClick(popup.menu.findItem(id))

        // Robolectric hands the started activities back newest first.
        assertEquals("https://app-vendor.example/privacy-policy/".toUri(), activity.storePage())
        val delete = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:${activity.packageName}".toUri(), delete.data)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent, whose text carries the web store link for this
        // package.
        val text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(activity.getString(R.string.hey_i_hv_found, "https://play.google.com/store/apps/details?id=${activity.packageName}"), text)
    }
}
