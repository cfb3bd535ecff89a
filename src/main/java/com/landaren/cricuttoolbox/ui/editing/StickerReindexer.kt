package com.landaren.cricuttoolbox.ui.editing

import com.landaren.cricuttoolbox.ui.stickerView.Sticker

/**
 * Renumbers all stickers on the canvas so their indices are contiguous, starting
 * from the size of [stickers] minus the number of stickers on the canvas.
 */
internal class StickerReindexer(
    private val stickers: List<Sticker>,
    private val activity: EditingActivity
) : () -> Unit {
    override fun invoke() {
        renumberStickers()
    }

    private fun renumberStickers() {
        // With 5 entries in stickers and 3 on the canvas, the canvas stickers get indices 2, 3 and
        // 4.
        val startingIndex = stickers.size - activity.binding.stickerView.stickers.size
        val totalStickers = activity.binding.stickerView.stickers.size
        for (i in 0 until totalStickers) {
            activity.binding.stickerView.stickers[i].index = startingIndex + i
        }
        // Redraw so the new order is shown.
        activity.binding.stickerView.invalidate()
    }
}
