/*
 * Receives a Bitmap and fills the SaveTemplateModel with it and with the editor's template
 * stickers. It then hands the model to SavingActivity through the shared Constants field, not
 * through Intent extras.
 */
package com.landaren.cricuttoolbox.ui.editing

import android.content.Intent
import android.graphics.Bitmap
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.ui.saving.SavingActivity
import com.landaren.cricuttoolbox.ui.saving.model.SaveTemplateModel
import com.example.thumbnailmaker.ui.editing.util.EditingUtils

class SaveTemplateCallback(private val model: SaveTemplateModel, private val activity: EditingActivity):(Bitmap) -> Unit{

    override fun invoke(bitmap: Bitmap) {

        model.bitmap = bitmap
        // addAll appends, so stickers already in the model are kept.
        model.stickers.addAll(EditingUtils.getTemplateStickers(activity.binding.stickerView))
        Constants.saveTemplateModel = model
        activity.startActivity(Intent(activity, SavingActivity::class.java))
    }
}
