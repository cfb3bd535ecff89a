/*
 * Builds the editing screen's dialogs and popups in code and turns stickers into lists for
 * templates. The layers dialog draws an arrow just below an anchor view over a card that holds a
 * draggable list of the caller's stickers. The import popup below the anchor reports a STICKER or
 * BACKGROUND choice. The text and neon flows open dialog fragments and hand their results to
 * callbacks, and a new text sticker is measured at a fixed paint size and centred in the given
 * canvas size. getTemplateStickers merges the view's stickers, a sticker built from its background
 * model and scroll-view stickers into one list ordered by layer index.
 */
package com.example.thumbnailmaker.ui.editing.util

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.LayoutDialogImportBackgroundStickerBinding
import com.landaren.cricuttoolbox.extensions.generateLayoutParams
import com.landaren.cricuttoolbox.extensions.getLocationOnScreen as locationOnScreen
import com.landaren.cricuttoolbox.extensions.loadColor
import com.landaren.cricuttoolbox.extensions.loadDrawable
import com.landaren.cricuttoolbox.extensions.toPx
import com.landaren.cricuttoolbox.ui.editing.ChangeTextDialogFragment
import com.landaren.cricuttoolbox.ui.editing.NeonDialogFragment
import com.landaren.cricuttoolbox.ui.editing.dragrecyclerview.DragLayersAdapter
import com.landaren.cricuttoolbox.ui.stickerView.CGRect
import com.landaren.cricuttoolbox.ui.stickerView.DrawableSticker
import com.landaren.cricuttoolbox.ui.stickerView.ScrollStickerView
import com.landaren.cricuttoolbox.ui.stickerView.Sticker
import com.landaren.cricuttoolbox.ui.stickerView.StickerView
import com.landaren.cricuttoolbox.ui.stickerView.TextSticker
import com.landaren.cricuttoolbox.ui.templates.model.ImageType
import com.google.android.material.card.MaterialCardView

/**
 * Holds no state: each call builds its own views, dialogs or list, so calls don't affect each
 * other.
 */
object EditingUtils {
    /**
     * Maps out from the coordinate space of from into that of by, scaling each axis separately.
     * With from 100x100, by 200x50 and out (10, 10, 20, 20), the result is (20, 5, 40, 10).
     */
    fun resizeRect(from: CGRect, by: CGRect, out: CGRect): CGRect {
        val scaleX = by.width / from.width
        val scaleY = by.height / from.height
        val x = out.x * scaleX
        val y = out.y * scaleY
        val width = out.width * scaleX
        val height = out.height * scaleY
        return CGRect(x, y, width, height)
    }

    /**
     * Shows a full-window transparent Dialog whose content is a vertical column: an up arrow under
     * the anchor, then a rounded card with a title row and a RecyclerView. stickers is handed to
     * DragLayersAdapter as is. onDismiss runs through the dismiss listener, so it fires however
     * the dialog closes, including by the close button.
     */
    fun showLayersDialog(anchor: View, stickers: MutableList<Sticker>, onDismiss: () -> Unit) {
        val bottomSheet = Dialog(anchor.context)
        val root = LinearLayout(anchor.context).apply {
            weightSum = 1f
            orientation = LinearLayout.VERTICAL
        }

        val arrow = ImageView(anchor.context).apply {
            setImageDrawable(anchor.context.loadDrawable(R.drawable.ic_drop_up))
            imageTintList =
                ColorStateList.valueOf(anchor.context.loadColor(R.color.sheetsBgColor))
            elevation = 10f
            // The top margin is the anchor's height plus the anchor's own top margin. This pushes
            // the arrow down past the anchor from the top of the dialog content.
            layoutParams = root.generateLayoutParams(
                width = 30.toPx(),
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                marginTop = anchor.height + ((anchor.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            )
            // Centres the 30dp arrow under the anchor using integer halving. With the anchor at
            // screen x 100, 80px wide and 30dp = 30px, x = 100 + (80 - 30) / 2 = 125.
            x = anchor.locationOnScreen().x.toFloat() + (anchor.width - 30.toPx()) / 2
        }

        val linearLayout = LinearLayout(anchor.context).apply {
            setBackgroundColor(anchor.context.loadColor(R.color.sheetsBgColor))
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val layerTitleLayout = LinearLayout(anchor.context).apply {
            orientation = LinearLayout.HORIZONTAL
            weightSum = 1f
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val layerTitle = TextView(anchor.context).apply {
            text = "Layers"
            textSize = 20f
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(anchor.context.loadColor(R.color.textColorMain))
            gravity = Gravity.CENTER
            // The title takes weight 1, so it fills whatever width the close button leaves in the
            // row.
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
        }
        layerTitleLayout.addView(layerTitle)
        val closeButton = ImageView(anchor.context).apply {
            setImageDrawable(
                anchor.context.loadDrawable(R.drawable.sticker_ic_close_white_18dp)
            )
            imageTintList =
                ColorStateList.valueOf(anchor.context.loadColor(R.color.textColorMain))
            layoutParams = linearLayout.generateLayoutParams(
                30.toPx(),
                30.toPx(),
                12.toPx(),
                12.toPx(),
                12.toPx(),
                12.toPx()
            )
            // Only dismisses; the dismiss listener set further down is what calls onDismiss.
            setOnClickListener {
                bottomSheet.dismiss()
            }
        }
        layerTitleLayout.addView(closeButton)
        linearLayout.addView(layerTitleLayout)


        val layersRecyclerView = RecyclerView(anchor.context).apply {
            layoutParams = linearLayout.generateLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                20.toPx(),
                20.toPx(),
                16.toPx(),
                16.toPx()
            )
            adapter = DragLayersAdapter(this, stickers)
            layoutManager = LinearLayoutManager(context)
        }
        linearLayout.addView(layersRecyclerView)

        val linearLayoutFrame = MaterialCardView(anchor.context).apply {
            setCardBackgroundColor(Color.parseColor("#f0f0f0"))
            radius = 12.toPx().toFloat()
            layoutParams = root.generateLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                20.toPx(),
                20.toPx(),
                (-4).toPx(),
                20.toPx()
            )
            addView(linearLayout)
        }
        root.addView(arrow)
        root.addView(linearLayoutFrame)
        bottomSheet.setContentView(root)
        // The window spans the full screen with a transparent background, so only the arrow and
        // card are visible and the default dialog frame doesn't show.
        bottomSheet.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        bottomSheet.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        bottomSheet.setOnDismissListener {
            onDismiss()
        }
        bottomSheet.show()
    }


    /**
     * Either button first dismisses the popup and then calls listener with its ImageType. Nothing
     * is reported if the popup is closed any other way.
     */
    fun showImportDialog(anchor: View, listener: (ImageType) -> Unit) {
        val inflater = LayoutInflater.from(anchor.context)
        var binding = LayoutDialogImportBackgroundStickerBinding.inflate(inflater)
        val popupWindow = PopupWindow(anchor.context).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.elevation = 10f
        }

        // Measure the size of the popup dynamically
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The width comes from an unconstrained measure of the inflated layout. It has to be set
        // before the offsets below are computed, because xOffset uses popupWindow.width. The
        // height stays WRAP_CONTENT.
        popupWindow.width = binding.root.measuredWidth
        popupWindow.contentView = binding.root

        binding.importImage.setOnClickListener {
            popupWindow.dismiss()
            listener(ImageType.STICKER)
        }
        binding.importBackground.setOnClickListener {
            popupWindow.dismiss()
            listener(ImageType.BACKGROUND)
        }

        popupWindow.apply {
            isTouchable = true
            // Not focusable, so focus stays with the window behind. Because a background drawable
            // is set, touches outside the popup dismiss it.
            isFocusable = false
            isOutsideTouchable = true
        }


        // Calculate the position of the view
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorRect = Rect(
            location[0],
            location[1],
            location[0] + anchor.width,
            location[1] + anchor.height
        )

        // Position popup below the view, centered horizontally
        val xOffset = anchorRect.centerX() - (popupWindow.width / 2)
        // Example: an anchor at screen (40, 300) that is 200x60, with a 120px-wide popup, gives
        // centerX 140, xOffset 80 and yOffset 362.
        val yOffset = anchorRect.bottom + 2 // Add small gap below the view

        try {
            // Any exception thrown while showing is caught and ignored, so the call returns
            // without a popup.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset)
        } catch (e: Exception) {
        }
    }


    /**
     * The dialog is shown only when context is an AppCompatActivity; otherwise nothing appears and
     * completion is never called. The sticker is built inside the text callback, so completion
     * runs later, from the dialog, not before this function returns.
     */
    fun addTextSticker(context: Context, size: Size, completion: (TextSticker) -> Unit) {
        val dialog = ChangeTextDialogFragment()
        dialog.setNewText { text ->
            val originalTextSize = 120f
            // size is an android.util.Size; the androidx component1 and component2 imports let it
            // destructure into width and height.
            val (targetWidth, targetHeight) = size

            val paint = TextPaint().apply {
                textSize = originalTextSize
            }

            // The text is measured at the fixed 120 paint size, and that width, truncated to Int,
            // is passed to getTextRect.
            val textWidth = paint.measureText(text)
            val sticker = TextSticker(context)

            // Get the text bounds
            val textRectangle = sticker.getTextRect(text, paint, textWidth.toInt())

            // Position the sticker in the center of the canvas
            val x = (targetWidth - textRectangle.width()) / 2
            val y = (targetHeight - textRectangle.height()) / 2

            // The bounds width is the measured textWidth, not the rect width used for centring,
            // while the height comes from the rect.
            val bounds = CGRect(
                x.toDouble(),
                y.toDouble(),
                textWidth.toDouble(),
                textRectangle.height().toDouble()
            )

            sticker.setBounds(bounds)
            // The translation repeats the bounds origin, so position and bounds agree before
            // properties are stored.
            sticker.tx = x.toFloat()
            sticker.ty = y.toFloat()
            sticker.text = text
            sticker.color = context.loadColor(R.color.black)
            sticker.storeProperties()
            sticker.resizeText()
            completion(sticker)
        }
        val activity = context as? AppCompatActivity
        activity?.let {
            dialog.show(it.supportFragmentManager, dialog.tag)
        }
    }


    /**
     * Prefills the dialog with the current text, using an empty string when text is null. It uses
     * the given FragmentManager, so it needs no activity cast.
     */
    fun changeTextInSticker(
        text: String?,
        fragmentManager: FragmentManager,
        completion: (String) -> Unit,
    ) {
        val dialog = ChangeTextDialogFragment()
        dialog.setPreviousValue(text ?: "")
        dialog.setNewText { newText ->
            completion(newText)
        }
        dialog.show(fragmentManager, dialog.tag)
    }


    /**
     * As with addTextSticker, the dialog appears only when context is an AppCompatActivity;
     * otherwise completion is never called.
     */
    fun showNeonDialog(context: Context, completion: (Sticker) -> Unit) {
        val dialog = NeonDialogFragment()
        dialog.listener = { sticker ->
            completion(sticker)
        }
        val activity = context as? AppCompatActivity
        activity?.let {
            dialog.show(it.supportFragmentManager, dialog.tag)
        }
    }

    /**
     * Pairs each sticker with a layer index: view stickers use their own index, the background
     * becomes a DrawableSticker at model.layerIndex, and each ScrollStickerView child's current
     * sticker uses the child's layerIndex.
     */
    fun getTemplateStickers(view: StickerView): List<Sticker> {
        data class Combo(val index: Int, val model: Sticker)

        val sorted = arrayListOf<Combo>()
        for (sticker in view.stickers) {
            sorted.add(Combo(sticker.index, sticker))
        }

        val model = view.backgroundModel

        val drawable = DrawableSticker(view.context, model.viewType).apply {
            setBounds(model.rect, model.angle)
            drawablePath = model.imagePath
            index = model.layerIndex
        }

        // If loadDrawable returns null, the sticker keeps only the path and bounds set above.
        view.context.loadDrawable(model.imagePath)?.let {
            drawable.drawable = it
        }
        sorted.add(Combo(model.layerIndex, drawable))

        for (child in view.children) {
            if (child is ScrollStickerView) {
                child.currentSticker?.let {
                    sorted.add(Combo(child.layerIndex, it))
                }
            }
        }
        // The background entry is always added, so the list is never empty. sortBy is stable, so
        // equal indices keep insertion order: view stickers, then background, then scroll
        // children. Example: a sticker at 2, background at 0 and a scroll sticker at 1 come out as
        // background, scroll, sticker.
        if (sorted.count() > 1) {
            sorted.sortBy { it.index }
        }
        // The result drops the indices and keeps only the stickers in sorted order, returned as a
        // new mutable list.
        return sorted.map { it.model }.toMutableList()
    }

}
