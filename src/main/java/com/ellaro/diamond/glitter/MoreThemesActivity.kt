/*
 * Builds its screen by handing itself to a MoreController in onCreate, which then creates the UI.
 */
package com.ellaro.diamond.glitter

import android.app.Activity
import android.os.Bundle
import com.ellaro.base.MoreController

class MoreThemesActivity : Activity() {

    private lateinit var moreController: MoreController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moreController = MoreController(this)
        moreController.createUI()
    }
}
