/*
 * Exposes a Firebase Realtime Database query as LiveData holding a list of category models. The
 * query listener is attached only while the LiveData has active observers and is removed when the
 * last one goes away. Each snapshot is mapped into a fresh list and published.
 */
package com.landaren.cricuttoolbox.ui.main.data

import androidx.lifecycle.LiveData
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class TemplatesLiveData(private val query: Query) : LiveData<List<CategoryModel>>() {

    private val listener = MyValueEventListener()

    override fun onActive() {
        query.addValueEventListener(listener)
    }

    override fun onInactive() {
        query.removeEventListener(listener)
    }

    private inner class MyValueEventListener : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {

            val list = ArrayList<CategoryModel>()
            val children = snapshot.children
            children.forEach {
                try {
                    val category = it.getValue(CategoryModel::class.java)
                    // Categories with a count of 0 are dropped. A null result passes this check
                    // because null != 0L, but the let below then adds nothing.
                    if (category?.count != 0L)
                        category?.let { model -> list.add(model) }
                } catch (exp: Exception) {
                    // A child that fails to convert is printed and skipped, so one bad entry does
                    // not stop the rest.
                    println(exp.localizedMessage)
                }
            }
            // The new list replaces the previous value whole, even when it is empty.
            value = list
        }

        override fun onCancelled(error: DatabaseError) {

        }
    }
}
