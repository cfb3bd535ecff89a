/*
 * Exposes a Firebase query's children as a live list of StickersModel. The query listener is
 * attached when the LiveData gets its first active observer and removed when the last one goes
 * away, and each change rebuilds the list from the snapshot.
 */
package com.landaren.cricuttoolbox.ui.editing.data

import androidx.lifecycle.LiveData
import com.landaren.cricuttoolbox.ui.editing.model.StickersModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class StickersLiveData(private val query: Query) : LiveData<List<StickersModel>>() {

    /**
     * One listener instance is kept so that the object passed to addValueEventListener is the same
     * one later removed.
     */
    private val listener = MyValueEventListener()

    override fun onActive() {
        query.addValueEventListener(listener)
    }

    override fun onInactive() {
        query.removeEventListener(listener)
    }

    private inner class MyValueEventListener : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            val data: MutableList<StickersModel> = mutableListOf()
            snapshot.children.forEach {
                // A child that fails to parse is skipped; the rest are still read
                try {
                    it.getValue(StickersModel::class.java)?.let { refData ->
                        data.add(
                            refData
                        )
                    }
                } catch (e: Exception) {
                    println(e.localizedMessage)
                }
            }

            // The list is replaced wholesale on every change, and children that parse to null are
            // left out.
            value = data
        }

        override fun onCancelled(error: DatabaseError) {}
    }
}
