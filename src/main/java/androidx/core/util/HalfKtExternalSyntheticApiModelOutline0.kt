/*
 * Static helpers forwarding arguments unchanged to framework constructors for text-layout
 * parameter builders and display cutouts.
 */
package androidx.core.util

import android.graphics.Rect
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.DisplayCutout

public object HalfKtExternalSyntheticApiModelOutline0 {
    @JvmStatic
    public fun m(paint: TextPaint): PrecomputedText.Params.Builder {
        return PrecomputedText.Params.Builder(paint)
    }

    /**
     * Passes a nullable bounding-rectangle list straight through.
     */
    @JvmStatic
    public fun m(rect: Rect, list: List<Rect>?): DisplayCutout {
        return DisplayCutout(rect, list)
    }
}
