/*
 * Hosts the design canvas as a FrameLayout whose dispatchDraw paints the background drawable, then
 * free Sticker objects and ScrollStickerView children merged into one layer order, then any other
 * children, and last the selection's border and icons. Touches reach onInterceptTouchEvent first,
 * which claims a down that lands on an icon or on a visible, unlocked sticker; onTouchEvent then
 * uses mode to run the gesture as a drag, a two-finger pinch or an icon press. currentSticker and
 * selectedChild hold the selection that drawing, touch handling and the update methods all read.
 * The options panel pushes its values through updateStickerValues, and the registered listener
 * hears how each gesture ends.
 */
package com.landaren.cricuttoolbox.ui.stickerView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.landaren.cricuttoolbox.data.DataSource.WidgetType
import com.landaren.cricuttoolbox.data.Font
import com.landaren.cricuttoolbox.extensions.loadDrawable
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageType
import com.landaren.cricuttoolbox.ui.widgets.borderWidget.BorderDataModel
import com.landaren.cricuttoolbox.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.landaren.cricuttoolbox.ui.widgets.nudge.NudgeDirection
import com.landaren.cricuttoolbox.ui.widgets.shadowWidget.ShadowDataModel
import com.landaren.cricuttoolbox.ui.widgets.textStyleWidget.TextStyleDataModel
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The design canvas: draws the background, then the stickers and the scrollable image frames
 * (child views) in layer order. A touched sticker is selected and shows its icons; it can be
 * dragged, and pinched or pulled by its corner icon to scale and rotate.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks for the host, fired from addSticker, onDown, onMove and onUp; most also pass this
     * view so the host can act on this canvas.
     */
    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerChangeData(sticker: Sticker, stickerView: StickerView)
        fun onStickerDeleteClicked(stickerView: StickerView)
        fun onStickerDuplicateClicked(sticker: Sticker, stickerView: StickerView)
        fun onStickerResetClicked(sticker: Sticker, stickerView: StickerView)
        fun onNoneStickerClicked(stickerView: StickerView)
        fun onStickerClicked(sticker: Sticker, stickerView: StickerView)
        fun onStickerEditClicked(sticker: Sticker, stickerView: StickerView)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker, stickerView: StickerView)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerZoomProgress(sticker: Sticker, stickerView: StickerView)
        fun onStickerValueUpdated(sticker: Sticker, stickerView: StickerView)
    }

    /** The icons a selected sticker shows, each at a point of its box (fractions of width, height). */
    enum class Icon(val fx: Float, val fy: Float, val color: Int, val label: String) {
        DELETE(0f, 0f, Color.rgb(211, 47, 47), "X"),
        RESET(0.5f, 0f, Color.rgb(245, 124, 0), "R"),
        EDIT(1f, 0f, Color.rgb(25, 118, 210), "E"),
        DUPLICATE(0f, 1f, Color.rgb(56, 142, 60), "+"),
        CHANGE(0.5f, 1f, Color.rgb(123, 31, 162), "C"),
        /**
         * ZOOM is the only icon that acts while it is dragged (see onMove). Every other icon acts
         * on release, and only when the finger is still over it.
         */
        ZOOM(1f, 1f, Color.rgb(69, 90, 100), "S")
    }

    /**
     * addSticker keeps this sorted by Sticker.index, ascending. stickerAt picks the highest index
     * under the finger, so the sticker drawn on top wins the touch.
     */
    val stickers: MutableList<Sticker> = mutableListOf()
    /**
     * The selected free sticker. Its border and icons are drawn only while it is still in stickers
     * and not hidden.
     */
    var currentSticker: Sticker? = null
    /** True while the options panel edits the selection. */
    var isEditing = false
    /** The index of the selected ScrollStickerView child, -1 for none. */
    var selectedChild = -1
    /**
     * Starts as an empty background model. addBackground replaces it, and updateBackground builds
     * a new one from it.
     */
    var backgroundModel = ImageModel().apply { viewType = ImageType.BACKGROUND }
    private var backgroundDrawable: Drawable? = null
    /**
     * When true, a drag keeps the sticker's centre inside the canvas (see onMove).
     */
    private var constrained = false
    private var listener: OnStickerOperationListener? = null

    /**
     * Set on ACTION_DOWN or pointer down, read by onMove and onUp, and reset to 0 on up or cancel.
     */
    private var mode = 0 // 0 none, 1 drag, 2 pinch, 3 icon
    private var touchedIcon: Icon? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Becomes true once the finger is more than TOUCH_SLOP from the last drag point; onUp uses it
     * to tell a tap from a drag.
     */
    private var moved = false
    /**
     * Snapshot taken when a pinch or ZOOM drag starts. Each move sets scale and angle from these
     * values and the current fingers, rather than adding to the previous move.
     */
    private var startScale = 1f
    private var startAngle = 0f
    private var startDistance = 1f
    private var startRotation = 0f

    val size: Size
        get() = Size(width, height)

    init {
        // Clears the ViewGroup's default will-not-draw flag, so this view takes part in its own
        // draw pass.
        setWillNotDraw(false)
    }

    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    fun setOnStickerOperationListener(listener: OnStickerOperationListener) {
        this.listener = listener
    }

    /** Adds a sticker; the list stays in layer order, as the layers dialog shows it. */
    fun addSticker(sticker: Sticker) {
        // Inserts before the first sticker with a strictly greater index, or at the end if none
        // has one. For example, with indices [1, 3, 5], a new index 4 goes to position 2, giving
        // [1, 3, 4, 5]. A duplicate 3 would land after the existing 3.
        stickers.add(stickers.indexOfFirst { it.index > sticker.index }.takeIf { it >= 0 } ?: stickers.size, sticker)
        listener?.onStickerAdded(sticker)
        invalidate()
    }

    /** Adds a sticker that already has its size and place (a copy), and selects it. */
    fun addStickerWithoutScale(sticker: Sticker) {
        // The copy becomes the selected free sticker, and any frame selection is dropped.
        addSticker(sticker)
        currentSticker = sticker
        selectedChild = -1
    }

    /** Adds the image at path (relative to storagePath) at half the canvas size, centred, on top. */
    fun addDrawableSticker(path: String) {
        newDrawableSticker(path)?.let {
            // Centres the sticker. On a 1000×800 canvas, a 400×300 sticker gets tx 300 and ty 250.
            it.tx = (width - it.width) / 2f
            it.ty = (height - it.height) / 2f
            // storeProperties runs after tx and ty are set, so what it keeps includes the centred
            // place.
            it.storeProperties()
            addSticker(it)
        }
    }

    /** As addDrawableSticker, placed at the canvas's top-left corner. */
    fun addDrawableStickerStarting(path: String) {
        newDrawableSticker(path)?.let {
            it.storeProperties()
            addSticker(it)
        }
    }

    private fun newDrawableSticker(path: String): DrawableSticker? {
        // If the drawable cannot be loaded, no sticker is made and the callers add nothing.
        val drawable = context.loadDrawable(path) ?: return null
        return DrawableSticker(context, ImageType.STICKER).apply {
            drawablePath = path
            this.drawable = drawable
            // side is half the canvas's smaller dimension, at least 1. The drawable is scaled to
            // fit a side×side square with its aspect kept. For example, on a 1080×1920 canvas,
            // side is 540; a 200×100 drawable gets ratio min(2.7, 5.4) = 2.7 and bounds 540×270.
            // maxOf(..., 1) keeps a zero or negative intrinsic size from dividing by zero.
            val side = minOf(this@StickerView.width, this@StickerView.height).coerceAtLeast(2) / 2f
            val ratio = minOf(side / maxOf(drawable.intrinsicWidth, 1), side / maxOf(drawable.intrinsicHeight, 1))
            setBounds(CGRect(0.0, 0.0, (drawable.intrinsicWidth * ratio).toDouble(), (drawable.intrinsicHeight * ratio).toDouble()))
            // One above the current highest index, or 1 on an empty canvas, so the new sticker is
            // drawn on top.
            index = (stickers.maxOfOrNull { it.index } ?: 0) + 1
        }
    }

    fun addBackground(model: ImageModel) {
        backgroundModel = model
        // If loading fails, the drawable is null and dispatchDraw draws no background.
        backgroundDrawable = context.loadDrawable(model.imagePath)
        invalidate()
    }

    /** A picked background: kept under storagePath so that a draft reopens it. */
    fun updateBackground(bitmap: Bitmap) {
        updateBackground(BitmapUtils.shared.saveCustomStickerBitmap(bitmap))
    }

    /** Replaces the background image; the template's own model stays as it was, for a reset. */
    fun updateBackground(path: String) {
        // Only id, rect, layerIndex and viewType carry over. angle, tx, ty, scale, contentMode and
        // tintColor take ImageModel's defaults.
        val old = backgroundModel
        backgroundModel = ImageModel().apply {
            id = old.id
            rect = old.rect
            layerIndex = old.layerIndex
            viewType = old.viewType
            imagePath = path
        }
        backgroundDrawable = context.loadDrawable(path)
        invalidate()
    }

    /** The sticker the options apply to: the selected sticker, else the selected frame's image. */
    private val target: Sticker?
        get() = currentSticker ?: (getChildAt(selectedChild) as? ScrollStickerView)?.currentSticker

    /**
     * Only a DrawableSticker target changes. The bitmap is saved so that drawablePath names a
     * file, and the drawable is built from the bitmap in memory. refresh also repaints the
     * selected frame, because the target may be that frame's image.
     */
    fun updateStickerImage(bitmap: Bitmap) {
        (target as? DrawableSticker)?.let {
            it.drawablePath = BitmapUtils.shared.saveCustomStickerBitmap(bitmap)
            it.drawable = BitmapDrawable(resources, bitmap)
        }
        refresh()
    }

    /**
     * Acts on currentSticker only. resizeText refits the font size to the box for the new text.
     */
    fun updateStickerText(text: String) {
        (currentSticker as? TextSticker)?.let {
            it.text = text
            it.resizeText()
        }
        invalidate()
    }

    /** Applies a value from the options panel to the selected sticker. */
    fun updateStickerValues(value: Any, type: WidgetType) {
        // With no selected sticker and no selected frame image, nothing changes and nothing is
        // redrawn.
        val sticker = target ?: return
        val text = sticker as? TextSticker
        when (type) {
            // The font's path is used both as the typeface path and as the font.
            WidgetType.FONTS -> (value as? Font)?.let { text?.setTypeface(it.path, it) }
            WidgetType.RESIZE -> (value as? Number)?.let { sticker.scaleTo(it.toFloat()) }
            WidgetType.ROTATION -> (value as? Number)?.let { sticker.currentAngle = it.toFloat() }
            // Clamped to 0..255, so 300 becomes 255 and -5 becomes 0.
            WidgetType.OPACITY -> (value as? Number)?.let { sticker.currentAlpha = it.toInt().coerceIn(0, 255) }
            // Only a boxed Int is accepted here. Any other value leaves the alignment as it was.
            WidgetType.TEXT_ALIGNMENT -> (value as? Int)?.let { text?.stickerAlignment = it }
            WidgetType.TEXT_STYLE -> (value as? TextStyleDataModel)?.let { text?.textStyle = it.copy() }
            WidgetType.BORDER_STYLE -> (value as? BorderDataModel)?.let { text?.borderModel = it.copy() }
            WidgetType.SHADOW -> (value as? ShadowDataModel)?.let { text?.shadowModel = it.copy() }
            WidgetType.TEXT_GRADIENT -> (value as? TextGradientDataModel)?.let { text?.textGradientModel = it.copy() }
            WidgetType.COLOR -> {
                // A solid colour replaces a text gradient; transparent clears an image's tint.
                sticker.color = (value as? Int)?.takeIf { it != Color.TRANSPARENT || text != null }
                text?.textGradientModel?.enabled = false
            }
            // Each step moves the sticker by NUDGE (2 px). A value that is not a NudgeDirection
            // falls to the null branch and moves nothing.
            WidgetType.NUDGE -> when (value as? NudgeDirection) {
                NudgeDirection.LEFT -> sticker.tx -= NUDGE
                NudgeDirection.RIGHT -> sticker.tx += NUDGE
                NudgeDirection.TOP -> sticker.ty -= NUDGE
                NudgeDirection.BOTTOM -> sticker.ty += NUDGE
                null -> {}
            }
            else -> {}
        }
        // These three change the glyphs' measured size, so the font size is refitted to the box
        // after the value is applied.
        if (type == WidgetType.FONTS || type == WidgetType.TEXT_STYLE || type == WidgetType.BORDER_STYLE) {
            text?.resizeText()
        }
        refresh()
    }

    /**
     * getChildAt returns null for -1, so with no frame selected only this view is redrawn.
     */
    private fun refresh() {
        invalidate()
        getChildAt(selectedChild)?.invalidate()
    }

    /** Leaves editing: the selection and its icons go. */
    fun hideEditing() {
        isEditing = false
        currentSticker = null
        // The child is fetched before selectedChild is reset, so it can still be redrawn without
        // its selection.
        val child = getChildAt(selectedChild)
        selectedChild = -1
        child?.invalidate()
        invalidate()
    }

    /** Renders the whole design, without the selection, at the canvas's size. */
    fun createBitmap(callback: (Bitmap) -> Unit) {
        // The selection is cleared for the render, so its border, icons and frame highlight stay
        // out of the bitmap. It is restored right after. The callback runs synchronously, on the
        // calling thread.
        val selected = currentSticker
        val child = selectedChild
        currentSticker = null
        selectedChild = -1
        // At least 1×1, because Bitmap.createBitmap rejects a zero width or height, as an
        // unlaid-out view would have.
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        currentSticker = selected
        selectedChild = child
        callback(bitmap)
    }

    override fun dispatchDraw(canvas: Canvas) {
        backgroundDrawable?.let {
            val model = backgroundModel
            // A masked background is drawn in its model rect. For example, x 10, y 20, width 100,
            // height 50 gives Rect(10, 20, 110, 70). With a zero or negative width, or any other
            // type, the background fills the view.
            if (model.viewType == ImageType.MASKED_BACKGROUND && model.rect.width > 0) {
                it.bounds = Rect(model.rect.x.toInt(), model.rect.y.toInt(),
                    (model.rect.x + model.rect.width).toInt(), (model.rect.y + model.rect.height).toInt())
            } else {
                it.bounds = Rect(0, 0, width, height)
            }
            it.draw(canvas)
        }
        // Stickers and frame children share one ordering by index. sortedBy is stable, so on equal
        // indices a sticker is drawn before (under) a frame.
        val layers = stickers.map { it.index to it } +
                children.filterIsInstance<ScrollStickerView>().map { it.layerIndex to it }
        layers.sortedBy { it.first }.forEach { (_, layer) ->
            if (layer is Sticker) layer.draw(canvas) else drawChild(canvas, layer as View, drawingTime)
        }
        // Children that are not frames are drawn above every layer.
        children.filter { it !is ScrollStickerView }.forEach { drawChild(canvas, it, drawingTime) }
        // The check on stickers guards against a selection that has since been removed from the
        // list.
        currentSticker?.takeIf { it in stickers && !it.isHidden }?.let { sticker ->
            val corners = listOf(0f to 0f, 1f to 0f, 1f to 1f, 0f to 1f)
                .map { sticker.mapPoint(it.first * sticker.width, it.second * sticker.height) }
            // The corners go clockwise from top-left, and (i + 1) % 4 closes the last edge back to
            // the first corner.
            for (i in corners.indices) {
                val a = corners[i]
                val b = corners[(i + 1) % corners.size]
                canvas.drawLine(a[0], a[1], b[0], b[1], borderPaint)
            }
            Icon.values().forEach { drawIcon(canvas, it, iconPoint(sticker, it), resources.displayMetrics.density) }
        }
    }

    private fun iconPoint(sticker: Sticker, icon: Icon) =
        sticker.mapPoint(icon.fx * sticker.width, icon.fy * sticker.height)

    /**
     * Returns the first icon, in declaration order, within the touch radius. At density 3 the
     * radius is 36 px. On a small sticker where icons overlap, DELETE is matched before the
     * others.
     */
    private fun iconAt(x: Float, y: Float): Icon? {
        val sticker = currentSticker?.takeIf { it in stickers && !it.isHidden } ?: return null
        val radius = ICON_RADIUS * resources.displayMetrics.density
        return Icon.values().firstOrNull {
            val p = iconPoint(sticker, it)
            hypot(p[0] - x, p[1] - y) <= radius
        }
    }

    /**
     * Among visible, unlocked stickers containing the point, picks the one with the highest index;
     * returns null if there is none.
     */
    private fun stickerAt(x: Float, y: Float): Sticker? =
        stickers.filter { !it.isHidden && !it.isLocked && it.contains(x, y) }.maxByOrNull { it.index }

    /**
     * Only a down is claimed. Once claimed, the rest of the gesture goes to onTouchEvent;
     * otherwise the frame children get it.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Stickers and their icons take the touch before the image frames below.
        return event.actionMasked == MotionEvent.ACTION_DOWN &&
                (iconAt(event.x, event.y) != null || stickerAt(event.x, event.y) != null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onDown(event)
            // A pinch starts only while dragging a sticker with exactly two pointers down. It
            // measures the distance and angle between pointers 0 and 1.
            MotionEvent.ACTION_POINTER_DOWN -> currentSticker?.takeIf { mode == 1 && event.pointerCount == 2 }?.let {
                mode = 2
                startPinch(it, hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)),
                    angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)))
            }
            MotionEvent.ACTION_MOVE -> onMove(event)
            MotionEvent.ACTION_UP -> onUp(event)
            // A cancel ends the gesture without calling the listener.
            MotionEvent.ACTION_CANCEL -> mode = 0
        }
        // Always true, so the view keeps getting the gesture after any down, including one on
        // empty space.
        return true
    }

    private fun onDown(event: MotionEvent) {
        lastX = event.x
        lastY = event.y
        moved = false
        touchedIcon = iconAt(event.x, event.y)
        val sticker = currentSticker
        // An icon press takes precedence over the sticker under the finger. For ZOOM, the
        // reference distance and angle run from the sticker's centre to the finger.
        if (touchedIcon != null && sticker != null) {
            mode = 3
            if (touchedIcon == Icon.ZOOM) {
                startPinch(sticker, hypot(event.x - sticker.centerX, event.y - sticker.centerY),
                    angle(sticker.centerX, sticker.centerY, event.x, event.y))
            }
            return
        }
        val touched = stickerAt(event.x, event.y)
        // A tap on empty space clears both the sticker and frame selection, then notifies the
        // listener.
        if (touched == null) {
            mode = 0
            val child = getChildAt(selectedChild)
            currentSticker = null
            selectedChild = -1
            child?.invalidate()
            listener?.onNoneStickerClicked(this)
        } else {
            mode = 1
            // Touching a sticker drops the frame selection.
            getChildAt(selectedChild)?.let { selectedChild = -1; it.invalidate() }
            currentSticker = touched
            listener?.onStickerTouchedDown(touched, this)
        }
        invalidate()
    }

    private fun startPinch(sticker: Sticker, distance: Float, rotation: Float) {
        startScale = sticker.scale
        startAngle = sticker.currentAngle
        // The floor of 1 keeps onMove from dividing by zero when two points coincide.
        startDistance = maxOf(distance, 1f)
        startRotation = rotation
    }

    /**
     * Direction in degrees from the first point to the second, from -180 to 180. For example,
     * (0,0) to (0,10) gives 90; with screen y pointing down, that is clockwise.
     */
    private fun angle(x0: Float, y0: Float, x1: Float, y1: Float) =
        Math.toDegrees(atan2((y1 - y0).toDouble(), (x1 - x0).toDouble())).toFloat()

    private fun onMove(event: MotionEvent) {
        val sticker = currentSticker ?: return
        // Until the drag starts, lastX and lastY stay at the down point, so slop is measured from
        // there. A move from (100,100) to (105,106) is about 7.8 px and does not count yet.
        if (hypot(event.x - lastX, event.y - lastY) > TOUCH_SLOP) moved = true
        when {
            mode == 1 && moved -> {
                sticker.tx += event.x - lastX
                sticker.ty += event.y - lastY
                if (constrained) {
                    // Shifts the sticker back by however far its centre lies outside the canvas.
                    // For example, with width 1000 and centreX 1030, tx drops by 30.
                    sticker.tx += sticker.centerX.coerceIn(0f, width.toFloat()) - sticker.centerX
                    sticker.ty += sticker.centerY.coerceIn(0f, height.toFloat()) - sticker.centerY
                }
                lastX = event.x
                lastY = event.y
            }
            mode == 2 && event.pointerCount >= 2 -> {
                val distance = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
                // For example, startScale 1, startDistance 200 and a current distance of 300 give
                // scale 1.5. If the start angle is 10° and the pointers turn by 30°, the angle
                // becomes 40°.
                sticker.scaleTo(startScale * distance / startDistance)
                sticker.currentAngle = startAngle +
                        angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - startRotation
                listener?.onStickerZoomProgress(sticker, this)
            }
            mode == 3 && touchedIcon == Icon.ZOOM -> {
                val cx = sticker.centerX
                val cy = sticker.centerY
                // Same as a pinch, but measured from the sticker's current centre to the single
                // finger.
                sticker.scaleTo(startScale * hypot(event.x - cx, event.y - cy) / startDistance)
                sticker.currentAngle = startAngle + angle(cx, cy, event.x, event.y) - startRotation
                listener?.onStickerZoomProgress(sticker, this)
            }
            else -> return
        }
        invalidate()
    }

    private fun onUp(event: MotionEvent) {
        val sticker = currentSticker
        // The mode is reset before the early return, so a stray up with no selection still ends
        // the gesture.
        val wasMode = mode
        mode = 0
        if (sticker == null) return
        if (wasMode == 3) {
            val icon = touchedIcon
            // An icon acts only if the finger is released over the same icon. ZOOM always finishes
            // wherever it is released.
            if (icon != iconAt(event.x, event.y) && icon != Icon.ZOOM) return
            when (icon) {
                Icon.DELETE -> {
                    // The sticker is removed here, before the listener is told.
                    stickers.remove(sticker)
                    currentSticker = null
                    listener?.onStickerDeleteClicked(this)
                }
                Icon.RESET -> listener?.onStickerResetClicked(sticker, this)
                Icon.EDIT -> {
                    // isEditing is set before the callback, so the host sees it already true.
                    isEditing = true
                    listener?.onStickerEditClicked(sticker, this)
                }
                Icon.DUPLICATE -> listener?.onStickerDuplicateClicked(sticker, this)
                Icon.CHANGE -> listener?.onStickerChangeData(sticker, this)
                Icon.ZOOM -> {
                    listener?.onStickerZoomFinished(sticker)
                    listener?.onStickerValueUpdated(sticker, this)
                }
                null -> {}
            }
        } else if (wasMode != 0) {
            // A drag past slop, or any pinch, reports a changed value. A down and up on a sticker
            // without movement counts as a click.
            if (moved || wasMode == 2) listener?.onStickerValueUpdated(sticker, this)
            else listener?.onStickerClicked(sticker, this)
        }
        invalidate()
    }

    companion object {
        /**
         * NUDGE and TOUCH_SLOP are raw pixels. ICON_RADIUS is in dp and multiplied by density
         * wherever it is used.
         */
        private const val NUDGE = 2f
        internal const val TOUCH_SLOP = 8f
        private const val ICON_RADIUS = 12f

        /**
         * These paints are shared by every StickerView. drawIcon changes iconPaint's colour and
         * labelPaint's text size on each call.
         */
        private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.rgb(25, 118, 210)
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }
        private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }

        /** A placeholder icon: a coloured disc with its letter. */
        internal fun drawIcon(canvas: Canvas, icon: Icon, point: FloatArray, density: Float) {
            iconPaint.color = icon.color
            canvas.drawCircle(point[0], point[1], ICON_RADIUS * density, iconPaint)
            labelPaint.textSize = ICON_RADIUS * density
            // Dropping the baseline by a third of the text size roughly centres the letter in the
            // disc. At density 2, the radius and text size are 24 and the baseline moves down 8
            // px.
            canvas.drawText(icon.label, point[0], point[1] + labelPaint.textSize / 3, labelPaint)
        }

        /**
         * The icon's touch and draw radius in pixels, for the given density.
         */
        internal fun iconRadius(density: Float) = ICON_RADIUS * density
    }
}
