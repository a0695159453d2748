/*
 * Declares the callbacks that DataController.load drives: it calls getActivity first, then one of
 * postResult or error on the UI thread.
 */
package com.ellaro.base

import android.app.Activity
import com.ellaro.base.model.Theme

/**
 * A screen that shows the catalogue: DataController hands it the result, or the error, on the UI
 * thread of its activity.
 */
interface Controller {
    fun error()
    fun getActivity(): Activity
    fun postResult(myTheme: Theme, themes: List<Theme>)
}
