/*
 * Exposes the stored drafts as Room LiveData and deletes one or all drafts on the IO dispatcher,
 * tied to the view model's lifetime.
 */
package com.design.space.sublimation.ui.draft.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel
import com.design.space.sublimation.data.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DraftViewModel(db: AppDatabase) : ViewModel() {

    private val dao = db.daoDrafts()

    fun getAll() = dao.getAll()
    fun deleteAll() {
        // Room refuses blocking writes on the main thread, hence the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            dao.deleteAll()
        }
    }


    fun deleteDraft(item: DraftModel) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(item)
        }
    }
}
