package com.landaren.cricuttoolbox.ui.editing

import com.landaren.cricuttoolbox.ui.stickerView.StickerView

/**
 * Passes the entered text for the selected text sticker to StickerView.updateStickerText().
 */
internal class StickerTextUpdater(private val view: StickerView) : (String) -> Unit {
    /**
     * The text goes to whichever sticker the view treats as selected.
     */
    override fun invoke(selectedText: String) {
        view.updateStickerText(selectedText)
    }
}
