/*
 * Hosts the main screen, delegating setup, back presses and returned results to a UIController
 * created in onCreate.
 */
package com.ellaro.diamond.glitter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ellaro.base.UIController

class MainActivity : Activity() {

    lateinit var uiController: UIController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiController = UIController(this)
        uiController.createUI()
    }

    override fun onBackPressed() {
        // True means the controller handled back, so the activity is not finished.
        if (uiController.onBackPressed()) {return}
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reports only whether the result came from viewMore's request code 112.
        uiController.onActivityResult(requestCode == 112)
    }

    fun viewMore(v: View) {
        val intent = Intent(this, MoreThemesActivity::class.java)
        startActivityForResult(intent, 112)
    }
}
