package com.landaren.cricuttoolbox.ui.editing

import com.landaren.cricuttoolbox.ui.stickerView.TextSticker

/**
 * Assigns a new text sticker the next index (max existing index + 1)
 * and adds it to the canvas.
 */
internal class TextStickerIndexer(private val activity: EditingActivity) : (TextSticker) -> Unit {
    override fun invoke(st: TextSticker) {
        val stickers = activity.binding.stickerView.stickers
        var maxIndex: Int? = null
        val it = stickers.iterator()
        if (it.hasNext()) {
            var maxIdx = it.next().index
            while (it.hasNext()) {
                val idx = it.next().index
                if (maxIdx < idx) maxIdx = idx
            }
            maxIndex = maxIdx
        }
        // An empty canvas gives index 1; with indices 2, 5 and 3 the new sticker gets 6.
        st.index = (maxIndex ?: 0) + 1
        activity.binding.stickerView.addSticker(st)
    }
}
