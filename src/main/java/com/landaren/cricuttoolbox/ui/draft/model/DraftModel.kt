package com.landaren.cricuttoolbox.ui.draft.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.BaseModel
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel

/**
 * A saved design. A new draft gets its id from the database; image and cachePath are paths of its
 * rendered picture.
 */
@Entity(tableName = "draft_template")
class DraftModel {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var category: CategoryTemplatedModel? = null
    @ColumnInfo(defaultValue = "'{\"width\":1920,\"height\":1080}'")
    var size: CGSize = CGSize(1920, 1080)
    var stickers: MutableList<BaseModel> = mutableListOf()
    var image: String = ""
    var cachePath: String = ""
}
