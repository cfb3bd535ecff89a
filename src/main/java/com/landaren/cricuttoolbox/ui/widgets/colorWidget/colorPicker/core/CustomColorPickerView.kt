/*
 * Paints a horizontal hue gradient across the whole view, with a white vertical marker at the last
 * touch. The shader is rebuilt in onSizeChanged so the gradient always spans the current width.
 * Touches map the x position to a hue and report the resulting colour to the listener.
 */
package com.landaren.cricuttoolbox.ui.widgets.colorWidget.colorPicker.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A hue spectrum, left to right; touching it picks the fully saturated colour under the finger.
 */
class CustomColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val spectrumPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    /**
     * -1 keeps the marker hidden until the first touch.
     */
    private var markerX = -1f
    private var onColorChangedListener: ((Int) -> Unit)? = null

    fun setOnColorChangedListener(listener: (Int) -> Unit) {
        onColorChangedListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Seven stops at hues 0, 60, …, 360, spaced evenly because positions is null. Hue 360 is
        // red again, so the band ends on the colour it starts with.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        spectrumPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), spectrumPaint)
        if (markerX >= 0) canvas.drawLine(markerX, 0f, markerX, height.toFloat(), markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0) return false
        markerX = event.x.coerceIn(0f, width.toFloat())
        invalidate()
        // Example: with a width of 400 and x at 100, the hue is 100 / 400 * 359 = 89.75. Returning
        // true keeps the move events coming.
        onColorChangedListener?.invoke(Color.HSVToColor(floatArrayOf(markerX / width * 359f, 1f, 1f)))
        return true
    }
}
