/*
 * Handles FontDownloader events for the one font family a neon sticker needs. It mirrors download
 * progress in the progress dialog and, on success, finishes the sticker for the NeonDialogFragment
 * that started the download.
 */
package com.landaren.cricuttoolbox.ui.editing

import com.landaren.cricuttoolbox.data.Font
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.ui.stickerView.TextSticker
import com.landaren.cricuttoolbox.ui.templates.model.TemplateFont
import com.landaren.cricuttoolbox.ui.utils.NewProgressBar

class NeonFontListener(private val dialog: NewProgressBar, private val family: Font,
                       private val font: TemplateFont, private val sticker: TextSticker,
                       private val fragment: NeonDialogFragment): FileManager.StorageFileListener {


    override fun onError(title: String, message: String) {

    }

    override fun onProgress(progress: Long) {
        // The progress is narrowed from Long to Int for the dialog.
        dialog.setProgress(progress.toInt())
    }

    /**
     * Repeats the local-font branch of NeonDialogFragment. Without the font nothing is delivered
     * and the sheet stays open.
     */
    override fun onCompletion(success: Boolean) {
        // This runs first, so the progress dialog closes whether or not the download succeeded.
        dialog.dismiss()
        if (!success) return
        val path = family.path + "/" + font.key
        sticker.setTypeface(path, family)
        sticker.storeProperties()
        fragment.dismiss()
        fragment.listener?.invoke(sticker)
    }
}
