package com.landaren.cricuttoolbox.ui.editing

import com.landaren.cricuttoolbox.ui.stickerView.TextSticker

/**
 * Assigns a new text sticker the next index (max existing index + 1)
 * and adds it to the canvas.
 */
internal class TextStickerIndexer(private val activity: EditingActivity) : (TextSticker) -> Unit {
    override fun invoke(sticker: TextSticker) {
        val stickers = activity.binding.stickerView.stickers
        var maxIndex: Int? = null
        val iterator = stickers.iterator()
        if (iterator.hasNext()) {
            var maxIdx = iterator.next().index
            while (iterator.hasNext()) {
                val idx = iterator.next().index
                if (maxIdx < idx) maxIdx = idx
            }
            maxIndex = maxIdx
        }
        // An empty canvas gives index 1; with indices 2, 5 and 3 the new sticker gets 6.
        sticker.index = (maxIndex ?: 0) + 1
        activity.binding.stickerView.addSticker(sticker)
    }
}
