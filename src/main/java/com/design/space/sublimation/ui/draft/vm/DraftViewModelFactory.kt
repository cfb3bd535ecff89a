/*
 * Hands out a DraftViewModel bound to db for any requested class, so callers must ask for
 * DraftViewModel.
 */
package com.design.space.sublimation.ui.draft.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.design.space.sublimation.data.room.AppDatabase

class DraftViewModelFactory(private val db: AppDatabase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DraftViewModel(db) as T
}
