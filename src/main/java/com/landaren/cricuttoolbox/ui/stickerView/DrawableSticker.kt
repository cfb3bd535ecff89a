/*
 * An image layer that sizes and places its drawable inside the sticker box according to the
 * content mode, tints it, and clips it at the box edges. It can copy itself into a new sticker
 * with its own drawable, and it turns itself into an ImageModel for drafts.
 */
package com.landaren.cricuttoolbox.ui.stickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageType

/**
 * An image layer. drawablePath is relative to Properties.storagePath; color, when set, tints the
 * image.
 */
class DrawableSticker(context: Context, val viewType: ImageType) : Sticker(context) {

    var drawablePath = ""
    var drawable: Drawable? = null
    var stickerContentMode = "scaleAspectFit"

    override fun drawContent(canvas: Canvas) {
        val image = drawable ?: return
        // A non-positive intrinsic size falls back to the box size. For that dimension the ratio
        // is then 1.
        val imageWidth = image.intrinsicWidth.takeIf { it > 0 } ?: width
        val imageHeight = image.intrinsicHeight.takeIf { it > 0 } ?: height
        // scaleToFill stretches, scaleAspectFill covers the box and is clipped, anything else fits.
        val bounds = if (stickerContentMode == "scaleToFill") {
            Rect(0, 0, width, height)
        } else {
            val ratio = if (stickerContentMode == "scaleAspectFill") {
                // For example, a 400x400 image in a 200x100 box: fill uses max(0.5, 0.25) = 0.5,
                // giving 200x200 at (0,-50,200,150), and the clip trims it.
                maxOf(width.toFloat() / imageWidth, height.toFloat() / imageHeight)
            } else {
                // The same image fits with min(0.5, 0.25) = 0.25, giving 100x100 centred at
                // (50,0,150,100).
                minOf(width.toFloat() / imageWidth, height.toFloat() / imageHeight)
            }
            val w = (imageWidth * ratio).toInt()
            val h = (imageHeight * ratio).toInt()
            Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        }
        canvas.save()
        canvas.clipRect(0, 0, width, height)
        image.bounds = bounds
        // SRC_IN keeps the image's alpha and paints it in the colour. A null colour removes any
        // earlier filter.
        image.colorFilter = color?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        image.draw(canvas)
        canvas.restore()
    }

    override fun newInstance(context: Context): Sticker = DrawableSticker(context, viewType).also {
        it.drawablePath = drawablePath
        // mutate gives the copy its own state, so bounds or tint set on it leave the original
        // alone. Without a constant state, both stickers share one drawable.
        it.drawable = drawable?.constantState?.newDrawable()?.mutate() ?: drawable
        it.stickerContentMode = stickerContentMode
    }

    /**
     * A new model is built on every read.
     */
    override val draftModel: ImageModel
        get() = placed(ImageModel()).also {
            it.contentMode = stickerContentMode
            it.imagePath = drawablePath
            it.viewType = viewType
            it.tintColor = color
        }
}
