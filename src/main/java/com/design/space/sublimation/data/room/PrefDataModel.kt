package com.design.space.sublimation.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored premium flag; PrefDataDao keeps a single row with id 1.
 */
@Entity(tableName = "pref_data")
class PrefDataModel {
    @PrimaryKey
    var id: Int? = null
    @ColumnInfo(name = "isPremium")
    var premium: Boolean = false

    companion object {
        /**
         * A fresh model: not premium, no id.
         */
        val default: PrefDataModel
            get() = PrefDataModel()
    }
}
