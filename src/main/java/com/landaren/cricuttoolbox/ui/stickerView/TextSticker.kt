/*
 * Draws a text layer inside the sticker's box: StaticLayout wraps the text at the box width, the
 * block is centred vertically, and resizeText chooses the font size by binary search. The style
 * models set by the options panel control bold, italic, underline and capitals, an outline pass, a
 * shadow and a horizontal gradient. setTypeface loads fontTypeface, which every paint reuses.
 * properties and applyProperties add six text fields to the base list, read back by position, and
 * draftModel copies the text state into a LabelModel.
 */
package com.landaren.cricuttoolbox.ui.stickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import com.landaren.cricuttoolbox.data.Font
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.templates.model.LabelModel
import com.landaren.cricuttoolbox.ui.widgets.borderWidget.BorderDataModel
import com.landaren.cricuttoolbox.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.landaren.cricuttoolbox.ui.widgets.shadowWidget.ShadowDataModel
import com.landaren.cricuttoolbox.ui.widgets.textStyleWidget.TextStyleDataModel
import java.io.File

/**
 * A text layer: the text is laid out in the sticker's width and drawn centred in its height, at
 * the size resizeText fits into the box.
 */
class TextSticker(context: Context) : Sticker(context) {

    var text = ""
    /**
     * A null colour is drawn as black.
     */
    override var color: Int? = Color.BLACK
    var borderModel = BorderDataModel()
    var shadowModel = ShadowDataModel()
    var textGradientModel = TextGradientDataModel()
    var textStyle = TextStyleDataModel()
    /** 0 left, 1 centre, 2 right. */
    var stickerAlignment = 1
    var fontModel = Font()
    var typefacePath = ""
    /**
     * fontSize stays at 120 until resizeText finds a size that fits.
     */
    private var fontTypeface: Typeface = Typeface.DEFAULT
    private var fontSize = 120f

    /**
     * Loads the font's file, storagePath/Fonts/<font.path>.ttf or .otf, else the file at path
     * (kept for drafts). A file that is missing keeps the default typeface.
     */
    fun setTypeface(path: String, font: Font) {
        fontModel = font
        typefacePath = path
        // Candidates are tried in order. For font path "F" and path "p", that is
        // storagePath/Fonts/F.ttf, .otf and the bare name, then p.ttf, p.otf and p, then the same
        // three under storagePath. The first existing file wins.
        val names = listOf(Properties.storagePath + "/Fonts/" + font.path, path, Properties.storagePath + "/" + path)
        val file = names.flatMap { name -> listOf(".ttf", ".otf", "").map { File(name + it) } }
            .firstOrNull { it.isFile }
        // Typeface.createFromFile can throw on a file it cannot read, which falls back to the
        // default typeface.
        fontTypeface = try {
            file?.let { Typeface.createFromFile(it) } ?: Typeface.DEFAULT
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
    }

    private val displayText: String
        get() = if (textStyle.capital) text.uppercase() else text

    private fun paint(size: Float = fontSize) = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = size
        // Bold and italic together give BOLD_ITALIC (1 | 2 = 3).
        val style = (if (textStyle.bold) Typeface.BOLD else 0) or (if (textStyle.italic) Typeface.ITALIC else 0)
        typeface = Typeface.create(fontTypeface, style)
        isUnderlineText = textStyle.underline
    }

    private fun layout(paint: TextPaint, width: Int): StaticLayout {
        val alignment = when (stickerAlignment) {
            0 -> Layout.Alignment.ALIGN_NORMAL
            2 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        // The width is at least 1 so that a zero-width box still builds a layout.
        return StaticLayout.Builder.obtain(displayText, 0, displayText.length, paint, maxOf(width, 1))
            .setAlignment(alignment).setIncludePad(false).build()
    }

    /** The box the text takes when laid out at this width. */
    fun getTextRect(text: String, paint: TextPaint, width: Int): Rect {
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxOf(width, 1) + 1)
            .setIncludePad(false).build()
        return Rect(0, 0, width, layout.height)
    }

    /** Finds the largest text size whose layout fits the sticker's box. */
    fun resizeText() {
        // With no box or no text, nothing is measured and fontSize keeps its last value.
        if (width <= 0 || height <= 0 || displayText.isEmpty()) return
        var low = 1f
        // low always holds a size that fit, or 1 at the start. Twenty halvings of a range as tall
        // as the box narrow the gap below a thousandth of a pixel for any ordinary box. A size
        // fits when the lines fit the height, the widest line fits the width, and each whole word
        // fits on one line, so no word has to be broken.
        var high = maxOf(height.toFloat(), 2f)
        repeat(20) {
            val size = (low + high) / 2
            val layout = layout(paint(size), width)
            val widest = (0 until layout.lineCount).maxOf { layout.getLineWidth(it) }
            val words = displayText.split(Regex("\\s+")).maxOf { paint(size).measureText(it) }
            if (layout.height <= height && widest <= width && words <= width) low = size else high = size
        }
        fontSize = low
    }

    override fun drawContent(canvas: Canvas) {
        val paint = paint()
        val layout = layout(paint, width)
        canvas.save()
        // Centres the text block vertically. For example, a 300 px box with a 180 px layout is
        // shifted down 60 px.
        canvas.translate(0f, (height - layout.height) / 2f)
        // The outline is drawn first, and the fill drawn over it covers its inner half.
        if (borderModel.width > 0) {
            paint.style = Paint.Style.STROKE
            // The width runs 0..255 on the panel's scale: a tenth of it in pixels.
            paint.strokeWidth = borderModel.width / 10f
            paint.strokeJoin = Paint.Join.ROUND
            paint.color = borderModel.color
            layout.draw(canvas)
            paint.style = Paint.Style.FILL
        }
        paint.color = color ?: Color.BLACK
        // setShadowLayer removes the shadow when the radius is 0, so the blur is floored at 0.1.
        if (shadowModel.opacity > 0) {
            val shadowColor = ColorUtils.setAlphaComponent(shadowModel.color, shadowModel.opacity.coerceIn(0, 255))
            paint.setShadowLayer(maxOf(shadowModel.blur.toFloat(), 0.1f), shadowModel.dx.toFloat(), shadowModel.dy.toFloat(), shadowColor)
        }
        if (textGradientModel.enabled) {
            // The gradient runs left to right across the box and replaces the solid fill colour.
            paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f,
                textGradientModel.startColor, textGradientModel.endColor, Shader.TileMode.CLAMP)
        }
        layout.draw(canvas)
        canvas.restore()
    }

    /**
     * applyProperties reads these six values at positions 8 to 13, so the base list must supply
     * exactly eight values first.
     */
    override fun properties(): List<Any?> = super.properties() +
            listOf(text, borderModel, shadowModel, textGradientModel, textStyle, stickerAlignment)

    override fun applyProperties(values: List<Any?>) {
        super.applyProperties(values)
        text = values[8] as String
        borderModel = (values[9] as BorderDataModel).copy()
        shadowModel = (values[10] as ShadowDataModel).copy()
        textGradientModel = (values[11] as TextGradientDataModel).copy()
        textStyle = (values[12] as TextStyleDataModel).copy()
        stickerAlignment = values[13] as Int
        // The text size is refitted after the restored text and style are applied.
        resizeText()
    }

    /**
     * The new instance gets the font, typeface path and loaded typeface, so it does not reload the
     * file.
     */
    override fun newInstance(context: Context): Sticker = TextSticker(context).also {
        it.fontModel = fontModel
        it.typefacePath = typefacePath
        it.fontTypeface = fontTypeface
    }

    /**
     * The model objects are assigned as they are, not copied. applyProperties makes its own copies
     * when restoring.
     */
    override val draftModel: LabelModel
        get() = placed(LabelModel()).also {
            it.text = text
            it.color = color ?: Color.BLACK
            it.typeface = typefacePath
            it.font = fontModel
            it.border = borderModel
            it.shadow = shadowModel
            it.gradient = textGradientModel
            it.alignment = stickerAlignment
        }
}
