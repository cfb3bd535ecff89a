/*
 * A serializable rectangle with an origin and size stored as doubles. It can be built from an
 * integer Rect or from a RectF, and it has an exact field-by-field sameness check.
 */
package com.landaren.cricuttoolbox.ui.stickerView

import android.graphics.RectF
import com.landaren.cricuttoolbox.ui.templates.model.Rect
import kotlinx.serialization.Serializable

@Serializable
data class CGRect(val x: Double, val y: Double, val width: Double, val height: Double){

    constructor(rect: Rect): this(
        rect.x.toDouble(),
        rect.y.toDouble(),
        rect.width.toDouble(),
        rect.height.toDouble()
    )

    /**
     * Uses left/top as the origin and the computed size, so a RectF from left 10 to right 30 gives
     * x 10 and width 20.
     */
    constructor(rect: RectF): this(
        rect.left.toDouble(),
        rect.top.toDouble(),
        rect.width().toDouble(),
        rect.height().toDouble()
    )

    companion object{
        val zero: CGRect = CGRect(0.0,0.0,0.0,0.0)
    }

    /**
     * Compares the doubles with exact equality, so values that differ only by rounding are not the
     * same.
     */
    fun isRectSame(rect: CGRect): Boolean {
        return x == rect.x &&
                y == rect.y &&
                width == rect.width &&
                height == rect.height
    }


}
