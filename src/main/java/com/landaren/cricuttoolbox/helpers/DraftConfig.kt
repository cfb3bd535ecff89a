/*
 * Keeps one shared instance whose save call inserts a draft through the Room drafts DAO on a
 * background coroutine, then runs the caller's completion.
 */
package com.landaren.cricuttoolbox.helpers

import com.design.space.sublimation.data.room.AppDatabase
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DraftConfig {

    companion object {
        val shared: DraftConfig = DraftConfig()
    }

    /**
     * Stores the draft on the IO dispatcher, then calls completion there.
     */
    fun saveDraftWithoutThumb(model: DraftModel, completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.getInstance(MyApplication.instance).daoDrafts().insert(model)
            // Runs only after insert returns; if insert throws, completion is never called.
            completion()
        }
    }
}
