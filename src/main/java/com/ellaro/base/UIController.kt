/*
 * Drives the main screen: createUI sets the layout, wires the adapters and click listeners, and
 * decides from stored timestamps whether the rating dialog is due. It then calls load, which shows
 * the loading state and hands this controller to DataController.load. Results arrive through
 * postResult, which binds the theme, caps the list at six and may show the rating dialog; error
 * switches to the empty state. createUI must run before any other member is used, because binding
 * is lateinit. apply, showReviewAlert and rateFromPopup share timestamps in one private
 * SharedPreferences file, and createUI reads them back on the next start.
 */
package com.ellaro.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.ellaro.base.adapter.PreviewFullAdapter
import com.ellaro.base.adapter.PreviewListAdapter
import com.ellaro.base.adapter.ThemeAdapter
import com.ellaro.base.databinding.ActivityMainBinding
import com.ellaro.base.model.Theme
import com.startapp.sdk.adsbase.StartAppAd
import kotlin.random.Random

class UIController(private val activity: Activity) : Controller {

    /**
     * Keys into the private preferences file. Every stored time is epoch milliseconds from
     * System.currentTimeMillis.
     */
    companion object {
        const val THEME_APPLY_MILLIS = "apply_time_in_millis"
        const val Application_Preferences = "pref_" + "com.ellaro.diamond.glitter_local"
        const val RATE_MILLIS = "last_yes_time_in_millis"
        const val RATE_COUNT = "total_yes_count"
        const val POPUP_TIME = "last_rate_dialog_time_in_millis"
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * A placeholder that stays bound until postResult replaces it.
     */
    private var myTheme = Theme(pckag = activity.packageName, cover = "")
    /**
     * Set only in createUI and cleared by showReviewAlert, so postResult opens the dialog by
     * itself at most once per createUI.
     */
    private var shouldShowRate: Boolean = false

    @SuppressLint("QueryPermissionsNeeded")
    fun createUI() {
        // This assignment must come first, because every other method reads binding.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main)
        binding.theme = myTheme
        binding.headerPath = "images/promo.webp"

        // The same asset list feeds the thumbnail strip and the fullscreen pager, so a position
        // from one adapter is valid in the other. The two preview click listeners depend on this.
        val preview = mutableListOf(
            "images/scr_1.webp",
            "images/scr_2.webp",
            "images/scr_3.webp",
            "images/scr_4.webp",
            "images/scr_5.webp"
        )
        with(previewAdapter) {
            submitList(preview)
        }

        with(fullPreviewAdapter) {
            submitList(preview)
        }
        with(binding.recyclerFullscreen) {
            snapHelper.gravity = Gravity.CENTER
        }

        with(binding) {
            recyclerPreviews.adapter = previewAdapter
            recyclerFullscreen.adapter = fullPreviewAdapter
            recyclerThemes.apply {
                setHasFixedSize(true)
                adapter = themeAdapter
            }
            fabRate.setOnClickListener { showReviewAlert() }
            btnApply.setOnClickListener { apply() }
            menu.setOnClickListener { v -> showMenu(v) }
        }

        var sharedPref =
            activity.getSharedPreferences(Application_Preferences, Context.MODE_PRIVATE)
        var themeTime = sharedPref.getLong(THEME_APPLY_MILLIS, 0)
        var rateTime = sharedPref.getLong(RATE_MILLIS, 0)
        var popTime = sharedPref.getLong(POPUP_TIME, 0)
        var rateCount = sharedPref.getInt(RATE_COUNT, 0)

        // The check runs only if a theme was applied after the last dialog. With both keys still
        // at 0, themeTime > popTime is false, so nothing is shown until apply stores a time. The
        // dialog is then due only if the last "rate now" is older than delayMillis and the last
        // dialog is older than 300,000 ms.
        if (themeTime > popTime) {
            var delayMillis = 900_000L
            // The delay is 900,000 ms until rateCount passes 3. After that it grows by 5 *
            // 3,600,000 ms per count; for example, 4 gives 72,000,000 ms.
            if (rateCount > 3)
                delayMillis = rateCount * 5 * 3600_000L
            shouldShowRate =
                !(System.currentTimeMillis() - rateTime <= delayMillis || System.currentTimeMillis() - popTime <= 300_000L)
        }
        // load runs last, so shouldShowRate is already decided when postResult reads it.
        load()
    }


    override fun error() {
        invalidateViews(false, false)
    }

    override fun getActivity(): Activity {
        return activity
    }

    override fun postResult(myTheme: Theme, themes: List<Theme>) {
        this.myTheme = myTheme
        binding.theme = myTheme
        // subList takes at most the first six entries, so 10 themes give 6 and 4 give 4. The
        // result is a view backed by the list that was passed in.
        val finalList = themes.subList(0, 6.coerceAtMost(themes.size))
        themeAdapter.submitList(finalList)

        invalidateViews(false, true)

        // The dialog is skipped when there are no themes to show, even if it is due.
        if (finalList.isNotEmpty() && shouldShowRate)
            showReviewAlert()

    }

    /**
     * Returns true when it handled back by hiding the fullscreen overlay. A false result leaves
     * back handling to the caller.
     */
    fun onBackPressed(): Boolean {
        if (binding.screenLayout.isVisible) {
            binding.screenLayout.isGone = true
            return true
        }
        return false
    }


    private val previewAdapter by lazy {
        PreviewListAdapter(onPreviewClickListener)
    }

    private val fullPreviewAdapter by lazy {
        PreviewFullAdapter(onPreviewFullClickListener)
    }

    private val themeAdapter by lazy {
        ThemeAdapter(onThemeClickListener)
    }


    /**
     * A thumbnail tap opens the fullscreen overlay at the same page.
     */
    private val onPreviewClickListener: (position: Int) -> Unit = {
        with(binding) {
            screenLayout.isVisible = true
            recyclerFullscreen.scrollToPosition(it)
        }
    }

    /**
     * Closing from a fullscreen page scrolls the thumbnail strip to that page, keeping the two in
     * step.
     */
    private val onPreviewFullClickListener: (position: Int) -> Unit = {
        with(binding) {
            screenLayout.isGone = true
            recyclerPreviews.scrollToPosition(it)
        }
    }

    /**
     * Handle clicking on other theme
     * Open Google Play page
     */
    private val onThemeClickListener: (theme: Theme) -> Unit = {
        openGooglePlay(activity, it.pckag)
    }


    @SuppressLint("NonConstantResourceId")
    private fun showMenu(v: View) {
        val popup = PopupMenu(activity, v)
        popup.menuInflater.inflate(R.menu.main, popup.menu)
        // The listener returns true for every item, unknown IDs included. Any exception from
        // building or starting an intent is caught and dropped, so a failed menu action does
        // nothing.
        popup.setOnMenuItemClickListener { item: MenuItem ->
            try {
                val id = item.itemId
                if (id == R.id.menu_share) {
                    // The share text places a store link for this app's own package into the
                    // hey_i_hv_found string.
                    val shareText = activity.getString(
                        R.string.hey_i_hv_found,
                        "https://play.google.com/store/apps/details?id=${activity.packageName}"
                    )
                    activity.startActivity(
                        Intent.createChooser(
                            Intent(
                                Intent.ACTION_SEND
                            ).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, shareText),
                            activity.getString(R.string.menu_share) + "..."
                        )
                    )
                } else if (id == R.id.menu_delete) {
                    // Requests uninstall of this app itself through a package: URI.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_DELETE,
                            ("package:" + activity.packageName).toUri()
                        )
                    )
                } else if (id == R.id.menu_privacy) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://app-vendor.example/privacy-policy/".toUri()
                        )
                    )
                }
            } catch (e: Exception) {
                // ignored
            }
            true
        }
        popup.show()
    }


    private fun load() {
        invalidateViews(true, false)
        DataController.load(this)
    }

    /**
     * Three states are used. load passes (true, false), which shows only the spinner. postResult
     * passes (false, true), which shows the list, the two more views and the button label. error
     * passes (false, false), which shows only the empty message.
     */
    private fun invalidateViews(isSourceLoading: Boolean, showResult: Boolean) {
        with(binding) {
            loadingThemes.visibility =
                (if (isSourceLoading) View.VISIBLE else View.INVISIBLE)
            emptyNoThemes.visibility =
                (if ((!showResult && !isSourceLoading)) View.VISIBLE else View.INVISIBLE)
            recyclerThemes.visibility =
                (if (showResult) View.VISIBLE else View.INVISIBLE)
            appMore.isInvisible = !(showResult && !isSourceLoading)
            viewMore.isInvisible = !(showResult && !isSourceLoading)
            // The apply button label is refreshed only with results: btn_apply when launcher()
            // finds the target installed, otherwise btn_apply_.
            if (showResult)
                binding.btnApply.text =
                    if (launcher()) activity.getString(R.string.btn_apply) else activity.getString(
                        R.string.btn_apply_
                    )
        }
    }

    /**
     * Returns false for a null, empty or blank DataController.PACKAGENAME; only otherwise does it
     * check whether that package is installed.
     */
    private fun launcher(): Boolean {
        if (DataController.PACKAGENAME.isNullOrBlank())
            return false
        return isAppInstalled(activity, DataController.PACKAGENAME!!)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun apply() {
        if (DataController.PACKAGENAME.isNullOrBlank()) {
            // When no target package is known, an online device gets an information dialog.
            // Offline, the dialog offers Reload, which runs load again.
            if (activity.applicationContext.isOnline()) {
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.oops_an_error_occurred))
                    .setMessage(activity.getString(R.string.we_cant_locate))
                    .setPositiveButton(android.R.string.ok) { _, _ -> }
                    .create()
                    .show()
            } else {
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.oops_an_error_occurred))
                    .setMessage(activity.getString(R.string.we_re_unable_to))
                    .setPositiveButton(activity.getString(R.string.reload)) { _, _ -> load() }
                    .setNegativeButton(activity.getString(R.string.cancel)) { _, _ -> }
                    .create()
                    .show()
            }
            return
        }

        val pkg = DataController.PACKAGENAME!!
        // The install prompt is used only below Android R. On R and later the code goes on to
        // launch, and the catch block shows the same prompt if the launch fails.
        if (!isAppInstalled(activity, pkg) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.not_installed_an))
                .setMessage(activity.getString(R.string.oh_you_dont_seem))
                .setPositiveButton(
                    activity.getString(R.string.yes)
                ) { _, _ -> openGooglePlay(activity, pkg) }
                .setNegativeButton(
                    activity.getString(R.string.no)
                ) { _, _ -> }
                .create()
                .show()
            return
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A null COMPONENTCLASS throws here, and that also ends in the install prompt from the
            // catch block.
            intent.setClassName(pkg, DataController.COMPONENTCLASS!!)
            intent.putExtra("package", activity.packageName)
            activity.startActivity(intent)
            // The time is stored only after startActivity returns without throwing. createUI
            // compares it with POPUP_TIME to decide whether rating is due.
            activity.getSharedPreferences(Application_Preferences, Context.MODE_PRIVATE).edit()
                .putLong(THEME_APPLY_MILLIS, System.currentTimeMillis()).apply()
        } catch (e: Exception) {
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.not_installed_an))
                .setMessage(activity.getString(R.string.oh_you_dont_seem))
                .setPositiveButton(
                    activity.getString(R.string.yes)
                ) { _, _ -> openGooglePlay(activity, pkg) }
                .setNegativeButton(
                    activity.getString(R.string.no)
                ) { _, _ -> }
                .create()
                .show()
        }
    }

    private fun showReviewAlert() {
        // The flag is cleared and POPUP_TIME stamped before the dialog shows. So even choosing
        // Later blocks a repeat until another apply and the 300,000 ms gap.
        shouldShowRate = false
        activity.getSharedPreferences(Application_Preferences, Context.MODE_PRIVATE).edit()
            .putLong(POPUP_TIME, System.currentTimeMillis()).apply()
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.do_you_like_theme))
            .setMessage(activity.getString(R.string.if_you_think))
            .setPositiveButton(activity.getString(R.string.rate_now)) { _, _ -> rateFromPopup() }
            .setNegativeButton(activity.getString(R.string.later)) { _, _ -> }
            .create()

        // runOnUiThread puts the show call on the main thread, whichever thread calls this method.
        activity.runOnUiThread { alertDialog.show() }
    }

    private fun rateFromPopup() {
        // RATE_COUNT is read and then written back one higher; for example, 3 becomes 4, which
        // moves the next start into the longer delay branch of createUI.
        activity.getSharedPreferences(Application_Preferences, Context.MODE_PRIVATE).edit()
            .putLong(RATE_MILLIS, System.currentTimeMillis())
            .putInt(
                RATE_COUNT,
                activity.getSharedPreferences(Application_Preferences, Context.MODE_PRIVATE)
                    .getInt(RATE_COUNT, 0) + 1
            )
            .apply()
        // Opens the store entry for this app itself, not for the theme target.
        openGooglePlay(activity, activity.packageName)
    }

    fun onActivityResult(resultOk: Boolean) {
        // Random.nextBoolean means an ad is shown after about half of the successful results.
        if (resultOk && Random.nextBoolean())
            StartAppAd.showAd(activity)
    }
}
