/*
 * Takes its width from the parent's spec and ignores the height spec; e.g. 400 wide gives 300
 * high, with integer division rounding down.
 */
package com.ellaro.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * A theme's cover: its height follows its width at 4:3.
 */
class CoverImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, width * 3 / 4)
    }
}
