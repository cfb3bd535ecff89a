/*
 * Turns a content Uri into a sticker in the editor: the stream is copied to a temp file,
 * compressed into a bitmap and saved as a custom sticker, which is then added to the sticker view
 * on the main thread.
 */
package com.landaren.cricuttoolbox.ui.editing

import android.net.Uri
import com.landaren.cricuttoolbox.helpers.ImageUtils
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadStickerFromUri(activity: EditingActivity, uri: Uri) {

    val inputStream = activity.contentResolver.openInputStream(uri)
    // A null stream or a null bitmap ends quietly with no sticker.
    inputStream?.use { stream ->
        val stickerFile = BitmapUtils.shared.createTempFileFromInputStream(stream)
        val bitmap = ImageUtils.shared.compressNewCapturedSticker(stickerFile.absolutePath)
        bitmap?.let {

            val sticker = BitmapUtils.shared.saveCustomStickerBitmap(it)
            launch(Dispatchers.Main) {
                activity.binding.stickerView.addDrawableSticker(sticker)
            }
        }
    }
}
