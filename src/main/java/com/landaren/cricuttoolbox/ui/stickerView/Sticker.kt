package com.landaren.cricuttoolbox.ui.stickerView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.landaren.cricuttoolbox.ui.templates.model.BaseModel

/**
 * One layer of the canvas. The content is drawn in a width x height box, scaled by `scale`,
 * rotated by `currentAngle` around the box centre and placed with its top-left corner at tx, ty
 * (canvas pixels).
 */
abstract class Sticker(val context: Context) {

    var id: String = System.currentTimeMillis().toString()
    var index = 0
    var tx = 0f
    var ty = 0f
    var scale = 1f
    var width = 0
    var height = 0
    var currentAngle = 0f
    var currentAlpha = 255
    var isLocked = false
    var isHidden = false
    open var color: Int? = null

    /** The rect the sticker was placed with; drafts keep it (the frame of a scrollable image). */
    var rect: CGRect = CGRect.zero

    private var stored: List<Any?> = emptyList()

    val currentScale: Float
        get() = scale

    /** The layer thumbnail shown in the layers dialog. */
    val view: Drawable?
        get() {
            if (width <= 0 || height <= 0) return null
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawContent(Canvas(bitmap))
            return BitmapDrawable(context.resources, bitmap)
        }

    /** The template view model (ImageModel or LabelModel) that a draft stores for this sticker. */
    abstract val draftModel: BaseModel

    /** Draws the content into the unscaled width x height box. */
    abstract fun drawContent(canvas: Canvas)

    protected abstract fun newInstance(context: Context): Sticker

    /** Fills the fields every draft model shares from this sticker. */
    protected fun <T : BaseModel> placed(model: T): T = model.also {
        it.id = id
        it.rect = CGRect(rect.x, rect.y, width.toDouble(), height.toDouble())
        it.angle = currentAngle.toInt()
        it.layerIndex = index
        it.tx = tx
        it.ty = ty
        it.scale = scale
    }

    /** Sets the box and angle; the place stays tx, ty, which every caller sets on its own. */
    fun setBounds(rect: CGRect, angle: Number = 0) {
        this.rect = rect
        width = rect.width.toInt()
        height = rect.height.toInt()
        currentAngle = angle.toFloat()
    }

    val matrix: Matrix
        get() = Matrix().apply {
            postScale(scale, scale)
            postRotate(currentAngle, width * scale / 2, height * scale / 2)
            postTranslate(tx, ty)
        }

    val centerX: Float
        get() = tx + width * scale / 2

    val centerY: Float
        get() = ty + height * scale / 2

    /** Scales around the centre, so the sticker stays where it is. */
    fun scaleTo(newScale: Float) {
        val cx = centerX
        val cy = centerY
        scale = newScale.coerceIn(0.05f, 30f)
        tx = cx - width * scale / 2
        ty = cy - height * scale / 2
    }

    /** Maps a canvas point into the content box and tells whether it lies inside. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }

    /** A content point mapped onto the canvas. */
    fun mapPoint(x: Float, y: Float): FloatArray = floatArrayOf(x, y).also { matrix.mapPoints(it) }

    fun draw(canvas: Canvas) {
        if (isHidden || width <= 0 || height <= 0) return
        val count = canvas.save()
        canvas.concat(matrix)
        if (currentAlpha < 255) {
            canvas.saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), currentAlpha)
        }
        drawContent(canvas)
        canvas.restoreToCount(count)
    }

    /** The values resetSticker goes back to. */
    open fun properties(): List<Any?> =
        listOf(tx, ty, scale, width, height, currentAngle, currentAlpha, color)

    open fun applyProperties(values: List<Any?>) {
        tx = values[0] as Float
        ty = values[1] as Float
        scale = values[2] as Float
        width = values[3] as Int
        height = values[4] as Int
        currentAngle = values[5] as Float
        currentAlpha = values[6] as Int
        color = values[7] as Int?
    }

    fun storeProperties() {
        stored = properties()
    }

    fun resetSticker() {
        if (stored.isNotEmpty()) applyProperties(stored)
    }

    fun cloneSticker(context: Context): Sticker {
        return newInstance(context).also {
            it.rect = rect
            it.index = index
            it.isLocked = isLocked
            it.stored = stored
            it.applyProperties(properties())
            // The copy is shifted a little so that it shows beside the original.
            it.tx += 20f
            it.ty += 20f
        }
    }
}
