/*
 * A frame view placed inside a StickerView. It draws its sticker shifted by the frame's rect and
 * turns touches into selection, panning, pinch zoom or icon taps. Selection belongs to the
 * parent's selectedChild, so a touch here also clears the parent's own sticker selection. Progress
 * goes to the listener while fingers move, and the final change is reported on release.
 */
package com.landaren.cricuttoolbox.ui.stickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.landaren.cricuttoolbox.ui.stickerView.StickerView.Icon
import kotlin.math.hypot

/**
 * A frame of the design (ImageType.SCROLLABLE) showing one image that is panned by a drag and
 * zoomed by a pinch inside it. The image keeps canvas coordinates, so the frame clips it at its
 * rect. A tap selects the frame and shows its edit, change and reset icons.
 */
class ScrollStickerView(context: Context) : View(context) {

    interface OnStickerOperationListener {
        fun onStickerEditClicked(sticker: Sticker, stickerView: ScrollStickerView)
        fun onStickerZoomProgress(sticker: Sticker, stickerView: ScrollStickerView)
        fun onStickerChangeData(sticker: Sticker, stickerView: ScrollStickerView)
        fun onStickerValueUpdated(sticker: Sticker, stickerView: ScrollStickerView)
        fun onStickerResetClicked(sticker: Sticker, stickerView: ScrollStickerView)
    }

    var layerIndex = 0
    var currentSticker: Sticker? = null
    private var listener: OnStickerOperationListener? = null
    /**
     * The last drag point. Deltas are taken from it.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * The pinch baseline, set when the second finger lands. Zero means no pinch is active.
     */
    private var startDistance = 0f
    private var startScale = 1f
    /**
     * True once the gesture has panned or zoomed, so the release reports a value change.
     */
    private var moved = false
    private var touchedIcon: Icon? = null

    private val icons = listOf(Icon.RESET, Icon.EDIT, Icon.CHANGE)
    private val framePaint = Paint().apply {
        color = Color.rgb(25, 118, 210)
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    fun setOnStickerOperationListener(listener: OnStickerOperationListener) {
        this.listener = listener
    }

    fun addSticker(sticker: Sticker) {
        currentSticker = sticker
        invalidate()
    }

    /**
     * Null when the parent is not a StickerView. The frame then never counts as selected.
     */
    private val stickerView: StickerView?
        get() = parent as? StickerView

    private val isFrameSelected: Boolean
        get() = stickerView?.let { it.selectedChild >= 0 && it.getChildAt(it.selectedChild) === this } ?: false

    override fun onDraw(canvas: Canvas) {
        val sticker = currentSticker ?: return
        canvas.save()
        canvas.clipRect(0, 0, width, height)
        // Converts canvas coordinates into frame coordinates. With rect at (135,135), a sticker at
        // tx 135 draws at the frame's left edge.
        canvas.translate(-sticker.rect.x.toFloat(), -sticker.rect.y.toFloat())
        sticker.draw(canvas)
        canvas.restore()
        if (isFrameSelected) {
            canvas.drawRect(1f, 1f, width - 1f, height - 1f, framePaint)
            icons.forEach { StickerView.drawIcon(canvas, it, iconPoint(it), resources.displayMetrics.density) }
        }
    }

    /**
     * Icon positions are fractions of the frame size, kept one icon radius from the edges. For
     * example, fx 1 on a 300-wide frame with radius 24 gives 276.
     */
    private fun iconPoint(icon: Icon): FloatArray {
        val inset = StickerView.iconRadius(resources.displayMetrics.density)
        return floatArrayOf(
            (icon.fx * width).coerceIn(inset, width - inset),
            (icon.fy * height).coerceIn(inset, height - inset)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val sticker = currentSticker ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                moved = false
                // Icons are hit-tested only if the frame was already selected, so the first tap
                // just selects it.
                touchedIcon = if (isFrameSelected) icons.firstOrNull {
                    val p = iconPoint(it)
                    hypot(p[0] - event.x, p[1] - event.y) <= StickerView.iconRadius(resources.displayMetrics.density)
                } else null
                stickerView?.let {
                    it.currentSticker = null
                    it.selectedChild = it.indexOfChild(this)
                    it.invalidate()
                }
                invalidate()
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                startDistance = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
                startScale = sticker.scale
            }
            MotionEvent.ACTION_MOVE -> {
                // Once an icon is touched, movement is ignored, so a tap on an icon never pans.
                if (touchedIcon != null) return true
                // Zoom is relative to the baseline: fingers 100 apart at scale 1 that spread to
                // 150 give 1.5, and scaleTo keeps the centre and limits the range.
                if (event.pointerCount >= 2 && startDistance > 0) {
                    val distance = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
                    sticker.scaleTo(startScale * distance / startDistance)
                    moved = true
                } else if (moved || hypot(event.x - lastX, event.y - lastY) > StickerView.TOUCH_SLOP) {
                    sticker.tx += event.x - lastX
                    sticker.ty += event.y - lastY
                    lastX = event.x
                    lastY = event.y
                    moved = true
                }
                if (moved) listener?.onStickerZoomProgress(sticker, this)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Cleared so the next pinch must set a new baseline.
                startDistance = 0f
                when (touchedIcon) {
                    Icon.EDIT -> {
                        stickerView?.isEditing = true
                        listener?.onStickerEditClicked(sticker, this)
                    }
                    Icon.CHANGE -> listener?.onStickerChangeData(sticker, this)
                    Icon.RESET -> listener?.onStickerResetClicked(sticker, this)
                    else -> if (moved) listener?.onStickerValueUpdated(sticker, this)
                }
                touchedIcon = null
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }
}
