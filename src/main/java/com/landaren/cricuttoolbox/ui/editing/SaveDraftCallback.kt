/*
 * Receives a Bitmap and passes it to BitmapUtils.saveDraftBitmap, with a DraftSaveCallback that
 * holds the progress dialog, draft model and activity.
 */
package com.landaren.cricuttoolbox.ui.editing

import android.graphics.Bitmap
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel
import com.landaren.cricuttoolbox.ui.utils.NewProgressBar
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils

class SaveDraftCallback(
    private val hud: NewProgressBar, private val model: DraftModel,
                        private val activity: EditingActivity): (Bitmap) -> Unit {


    override fun invoke(bitmap: Bitmap) {

        BitmapUtils.shared.saveDraftBitmap(bitmap, DraftSaveCallback(hud, model, activity))
    }


}
