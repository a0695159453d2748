/*
 * Drives the more themes screen: createUI inflates the layout, attaches the adapter and starts
 * DataController.load, which later calls postResult or error on the UI thread. createUI must run
 * before either callback, since both use the lateinit binding. The own theme in the result is
 * ignored here; only the others are listed.
 */
package com.ellaro.base

import android.app.Activity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.ellaro.base.adapter.MoreThemeAdapter
import com.ellaro.base.databinding.ActivityMoreThemesBinding
import com.ellaro.base.model.Theme

/**
 * The more themes screen: every other theme of the catalogue; a tap opens its store page.
 */
class MoreController(private val activity: Activity) : Controller {

    private lateinit var binding: ActivityMoreThemesBinding

    private val themeAdapter = MoreThemeAdapter { openGooglePlay(activity, it.pckag) }

    fun createUI() {
        // The layout starts with the spinner shown and the list and the empty view hidden.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_more_themes)
        binding.recyclerThemes.adapter = themeAdapter
        // Called last, so the binding and adapter are in place before any result can arrive.
        DataController.load(this)
    }

    override fun error() {
        // isInvisible keeps the spinner's space in the layout while the empty view is shown.
        binding.loadingThemes.isInvisible = true
        binding.emptyNoThemes.isVisible = true
    }

    override fun getActivity(): Activity {
        return activity
    }

    override fun postResult(myTheme: Theme, themes: List<Theme>) {
        themeAdapter.submitList(themes)
        binding.loadingThemes.isInvisible = true
        binding.recyclerThemes.isVisible = true
    }
}
