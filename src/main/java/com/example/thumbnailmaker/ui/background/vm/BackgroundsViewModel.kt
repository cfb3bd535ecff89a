/*
 * Listens to a Firebase Realtime Database node for as long as the view model lives, registering in
 * init and unregistering in onCleared. It republishes the node's children, mapped to
 * BackgroundCatModel, through backgrounds, which holds no value until the first snapshot arrives.
 */
package com.example.thumbnailmaker.ui.background.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.thumbnailmaker.ui.background.model.BackgroundCatModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * The background categories of the database node "Backgrounds", kept up to date while this view
 * model lives.
 */
class BackgroundsViewModel : ViewModel() {

    val backgrounds = MutableLiveData<List<BackgroundCatModel>>()

    private val reference = FirebaseDatabase.getInstance().getReference("Backgrounds")

    private val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Children that do not map to a model are dropped; setting value this way needs the
            // main thread, where Firebase delivers callbacks on Android by default.
            backgrounds.value = snapshot.children.mapNotNull { it.getValue(BackgroundCatModel::class.java) }
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    init {
        reference.addValueEventListener(listener)
    }

    override fun onCleared() {
        reference.removeEventListener(listener)
    }
}
