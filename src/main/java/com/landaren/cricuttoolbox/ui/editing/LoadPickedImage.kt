/*
 * Swaps a picked image into the sticker that is currently being edited. The URI's stream is copied
 * to a temp file. Its path, the target sticker's height and width, and stickerView.size.height go
 * to compressChangeCapturedSticker, and the result goes to updateStickerImage. The target is the
 * view's own current sticker when that is a DrawableSticker, otherwise the current sticker of the
 * selected child when that child is a ScrollStickerView.
 */
package com.landaren.cricuttoolbox.ui.editing

import android.net.Uri
import com.landaren.cricuttoolbox.helpers.ImageUtils
import com.landaren.cricuttoolbox.ui.stickerView.DrawableSticker
import com.landaren.cricuttoolbox.ui.stickerView.ScrollStickerView
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils

fun loadPickedImage(activity: EditingActivity, uriContent: Uri) {
    val inputStream = activity.contentResolver.openInputStream(uriContent)
    // A null stream loads nothing, and use closes the stream once the copy and the update finish.
    if (inputStream != null) inputStream.use {

        val tempFile = BitmapUtils.shared.createTempFileFromInputStream(inputStream)
        if (activity.binding.stickerView.currentSticker is DrawableSticker) {
            val currentSticker = activity.binding.stickerView.currentSticker
            if (currentSticker is DrawableSticker) {

                val bitmap = ImageUtils.shared.compressChangeCapturedSticker(
                    tempFile.absolutePath, currentSticker.height, currentSticker.width, activity.binding.stickerView.size.height
                )
                activity.binding.stickerView.updateStickerImage(bitmap)

            }
        } else {
            val scrollView = activity.binding.stickerView.getChildAt(activity.binding.stickerView.selectedChild)
            if (scrollView is ScrollStickerView) {
                val currentSticker = scrollView.currentSticker


                // A scroll child with no current sticker leaves every image unchanged.
                if (currentSticker != null) {
                    val bitmap = ImageUtils.shared.compressChangeCapturedSticker(
                        tempFile.absolutePath, currentSticker.height, currentSticker.width, activity.binding.stickerView.size.height
                    )
                    activity.binding.stickerView.updateStickerImage(bitmap)
                }

            }
        }

    }
}
