/*
 * Reads and writes the premium flag kept in the pref_data table. Writers go through
 * updatePrefData. Readers go through getPrefDataModel, which falls back to the default model when
 * no row exists.
 */
package com.design.space.sublimation.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PrefDataDao {

    @Query("SELECT * from pref_data ")
    fun getAll(): List<PrefDataModel>

    @Query("SELECT * from pref_data limit 1")
    fun get(): List<PrefDataModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: PrefDataModel)


    @Update
    fun update(data: PrefDataModel): Int

    @Delete
    fun delete(data: PrefDataModel)

    @Query("delete from pref_data")
    fun deleteAll(): Int


    fun updatePrefData(premium: Boolean) {
        // The fixed id 1 with REPLACE overwrites the same row instead of adding a new one.
        insert(PrefDataModel().apply {
            this.id = 1
            this.premium = premium
        })
    }

    fun getPrefDataModel() = get().firstOrNull() ?: PrefDataModel.default
}
