/*
 * Shows a bottom sheet with a neon text picker. Picking an entry loads that entry's JSON template
 * from assets and turns its first label into a TextSticker placed in a 16:9 screen-width area. The
 * sticker then goes to listener once its font is on disk: at once if the font is already local,
 * otherwise through NeonFontListener after a download. A missing asset, label or font match ends
 * the flow with no sticker and the sheet still open.
 */
package com.landaren.cricuttoolbox.ui.editing

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.landaren.cricuttoolbox.data.FontDownloader
import com.landaren.cricuttoolbox.data.FontModel
import com.landaren.cricuttoolbox.extensions.checkAssetExists
import com.landaren.cricuttoolbox.extensions.generateLayoutParams
import com.landaren.cricuttoolbox.extensions.toSystemColor
import com.landaren.cricuttoolbox.ui.stickerView.CGRect
import com.landaren.cricuttoolbox.ui.stickerView.TextSticker
import com.landaren.cricuttoolbox.ui.templates.model.TemplateModel
import com.landaren.cricuttoolbox.ui.utils.NewProgressBar
import com.landaren.cricuttoolbox.ui.utils.SizeUtils
import com.landaren.cricuttoolbox.ui.widgets.borderWidget.BorderDataModel
import com.landaren.cricuttoolbox.ui.widgets.neonText.NeonTextWidget
import com.example.thumbnailmaker.ui.editing.util.EditingUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NeonDialogFragment: BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The Material sheet container only exists once the dialog is shown. Making it transparent
        // lets the picker layout's own background show, and the expanded state opens the whole
        // picker at once.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    /**
     * Called with the finished sticker after the sheet is dismissed, either from fetchNeon or from
     * NeonFontListener; if it is unset, the sticker is built and dropped.
     */
    var listener: ((TextSticker) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(com.landaren.cricuttoolbox.R.layout.layout_neon_picker, container, false)

        val containerLayout = view.findViewById<RelativeLayout>(com.landaren.cricuttoolbox.R.id.container)

        val context = view.context
        val widget = NeonTextWidget(context)
        widget.setLayoutParams(containerLayout!!.generateLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // The widget reports its choice as an untyped value, and only an Int is acted on; an Int n
        // selects neonText/textn.json.
        widget.onValueChangeListener = setOnValueChangeListener@{
            val family = it as? Int ?: return@setOnValueChangeListener
            fetchNeon(family, context)
        }

        containerLayout.addView(widget)
        return view
    }

    private fun fetchNeon(family: Int, context: Context) {

        // Ends without a sticker when the file for this family is absent; for example, family 3
        // needs neonText/text3.json.
        if (!context.checkAssetExists("neonText", "text${family}.json")) {
            return
        }

        context.assets.open( "neonText/text${family}.json")
            .bufferedReader().use {
                val text = it.readText()
                val model = TemplateModel.fromJson(text)

                // Target area: full screen width at a 16:9 aspect ratio
                val width = SizeUtils.getScreenWidth()
                // For example, a screen 1080 wide gives a height of 1080 / 1.777… = 607.5.
                val height = width / (16.0 / 9.0)

                val viewRect = CGRect(model.document.objects.view.rect)
                val screenRect = CGRect(0.0, 0.0, width, height)

                // Only the first label is used, so a template without labels ends here. resizeRect
                // gets the template view's rect, the target rect and the label rect, and its
                // result places and sizes the sticker.
                val label = model.document.objects.view.subviews.label.firstOrNull() ?: return
                val finalRect = EditingUtils.resizeRect(viewRect, screenRect, CGRect(label.rect))

                val sticker = TextSticker(context)
                sticker.setBounds(finalRect, label.angle)
                sticker.tx = finalRect.x.toFloat()
                sticker.ty = finalRect.y.toFloat()

                sticker.text = label.text
                sticker.color = label.color.toSystemColor()
                sticker.shadowModel = label.shadow
                sticker.textGradientModel = label.gradient
                // The template's border width is multiplied by 25 first, so 0.4 becomes 10.
                sticker.borderModel = BorderDataModel(label.borderWidth * 25, label.borderColor)

                sticker.resizeText()

                // Both lookups must match: the installed family by family name and the template's
                // custom font entry by font name. If either one misses, nothing is delivered.
                val fontFamily = FontModel.load().firstOrNull { it.fontFamily == label.fontDescription.family } ?: return
                val font = model.document.customFonts.array.firstOrNull { it.string == label.fontDescription.name } ?: return

                if (!fontFamily.exists) {
                    val dialog = NewProgressBar(context)
                    dialog.show("Downloading")
                    // The listener gets this fragment, so after the download it can dismiss the
                    // sheet and call listener itself.
                    val listener = NeonFontListener(dialog, fontFamily, font, sticker, this)
                    FontDownloader().downloadFonts(context, mutableListOf(fontFamily), listener)
                } else {
                    // The font entry's key is joined to the family folder, so a path of fonts/Neon
                    // and a key of Bold.ttf give fonts/Neon/Bold.ttf.
                    val path = fontFamily.path + "/" + font.key
                    sticker.setTypeface(path, fontFamily)
                    // Same order as NeonFontListener.onCompletion: setTypeface, storeProperties,
                    // dismiss, then listener.
                    sticker.storeProperties()
                    dismiss()
                    listener?.invoke(sticker)
                }
            }
    }

}
