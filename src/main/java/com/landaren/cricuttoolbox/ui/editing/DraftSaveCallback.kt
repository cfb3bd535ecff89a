package com.landaren.cricuttoolbox.ui.editing

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel
import com.landaren.cricuttoolbox.ui.utils.NewProgressBar
import com.design.space.sublimation.data.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Result callback for saving a draft: dismisses the progress bar and, on success,
 * stores the new image path in the DraftModel, persists it to the Room database,
 * and shows a confirmation toast.
 */
internal class DraftSaveCallback(
    private val hud: NewProgressBar,
    private val model: DraftModel,
    private val activity: EditingActivity
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, newImagePath: String) {
        // The progress bar is dismissed whether or not the save succeeded.
        hud.dismiss()
        if (success) {
            model.image = newImagePath
            val database = AppDatabase.getInstance(activity)
            // Room rejects main-thread queries by default, so the insert runs on the IO
            // dispatcher.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                database.daoDrafts().insert(model)
            }
            // The toast shows before the insert finishes; a failed save shows no message.
            Toast.makeText(activity, "Draft Saved", Toast.LENGTH_SHORT).show()
        }
    }
}
