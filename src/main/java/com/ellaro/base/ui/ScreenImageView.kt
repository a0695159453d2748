/*
 * Sizes an image view from its height alone and ignores the width spec: width is height times 9
 * over 16, truncated, so 1000 high gives 562 wide.
 */
package com.ellaro.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * A screenshot of a phone in portrait: its width follows its height at 9:16.
 */
class ScreenImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(height * 9 / 16, height)
    }
}
