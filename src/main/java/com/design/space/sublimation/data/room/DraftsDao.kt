package com.design.space.sublimation.data.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel

@Dao
interface DraftsDao {

    /**
     * The LiveData re-emits whenever draft_template changes.
     */
    @Query("SELECT * from draft_template ")
    fun getAll(): LiveData<List<DraftModel>>

    /**
     * A draft whose primary key already exists replaces the stored row, so a re-saved draft keeps
     * its edits.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data:DraftModel)


    /**
     * Returns the number of rows changed; 0 when no row matches the primary key.
     */
    @Update
    fun update(data: DraftModel):Int

    @Delete
    fun delete(data: DraftModel)

    @Query("delete from draft_template")
    fun deleteAll():Int
}
