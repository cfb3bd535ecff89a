package com.landaren.cricuttoolbox.extensions

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.ui.templates.model.Color
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Replaces the contents with list; list may be this list itself.
 */
fun <T> MutableList<T>.update(list: List<T>) {
    val items = list.toList()
    clear()
    addAll(items)
}

fun RecyclerView.removeItemDecorations() {
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}

fun GradientDrawable.from(color: Int): GradientDrawable = apply { setColor(color) }

/**
 * Colours are "#RRGGBB" or "#AARRGGBB" strings.
 */
fun GradientDrawable.from(
    color1: String, color2: String, orientation: GradientDrawable.Orientation
): GradientDrawable = apply {
    this.orientation = orientation
    colors = intArrayOf(android.graphics.Color.parseColor(color1), android.graphics.Color.parseColor(color2))
}

/**
 * The direction of a gradient angle in degrees, counter-clockwise from left-to-right, rounded to
 * the nearest 45.
 */
fun Int.getGradientDrawableOrientation(): GradientDrawable.Orientation {
    val orientations = arrayOf(
        GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
        GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
        GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
        GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR
    )
    return orientations[Math.floorMod((this / 45.0).roundToInt(), 8)]
}

fun String.append(string: String): String = this + string

fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Maps this value linearly from fromMin..fromMax onto toMin..toMax.
 */
fun Int.mapBetween(fromMin: Int, fromMax: Int, toMin: Int, toMax: Int): Int =
    toMin + ((this - fromMin).toFloat() * (toMax - toMin) / (fromMax - fromMin)).roundToInt()

fun Float.mapBetween(fromMin: Float, fromMax: Float, toMin: Float, toMax: Float): Float =
    toMin + (this - fromMin) * (toMax - toMin) / (fromMax - fromMin)

fun Color.toSystemColor(): Int = android.graphics.Color.argb(
    (alpha.toFloat() * 255).roundToInt(), (red.toFloat() * 255).roundToInt(),
    (green.toFloat() * 255).roundToInt(), (blue.toFloat() * 255).roundToInt()
)

/**
 * A file name made from this date down to the millisecond, such as "20240131_142501_123".
 */
fun Date.getFileName(): String = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(this)
