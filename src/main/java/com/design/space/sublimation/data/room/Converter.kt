/*
 * Room calls these converter pairs to store a draft's size, optional category and stickers as JSON
 * text and read them back, using the default kotlinx Json instance. Each from/to pair must stay
 * symmetric, or stored rows fail to decode.
 */
package com.design.space.sublimation.data.room

import androidx.room.TypeConverter
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.BaseModel
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores a draft's size, category and stickers as JSON text.
 */
class Converter {
    @TypeConverter
    fun fromSize(size: CGSize): String = Json.encodeToString(size)

    @TypeConverter
    fun toSize(json: String): CGSize = Json.decodeFromString(json)

    /**
     * A null category is stored as a null column, not as JSON text, and toCategory turns that null
     * column back into null.
     */
    @TypeConverter
    fun fromCategory(category: CategoryTemplatedModel?): String? = category?.let { Json.encodeToString(it) }

    @TypeConverter
    fun toCategory(json: String?): CategoryTemplatedModel? = json?.let { Json.decodeFromString(it) }

    @TypeConverter
    fun fromStickers(stickers: MutableList<BaseModel>): String = Json.encodeToString(stickers)

    @TypeConverter
    fun toStickers(json: String): MutableList<BaseModel> = Json.decodeFromString(json)
}
