/*
 * Holds what is needed to save a template: its category, its sizes (0x0 by default), and a bitmap,
 * stickers and thumbnail path that are filled in after construction.
 */
package com.landaren.cricuttoolbox.ui.saving.model

import android.graphics.Bitmap
import android.util.Size
import com.landaren.cricuttoolbox.ui.stickerView.Sticker
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel

class SaveTemplateModel(
    val category: CategoryTemplatedModel,
    val size: Size = Size(0, 0),
    val maxSize: Size = Size(0, 0)
) {

    var bitmap: Bitmap? = null
    var stickers: MutableList<Sticker> = mutableListOf()
    var thumbPath = ""

}
