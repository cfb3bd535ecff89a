package com.landaren.cricuttoolbox.data

import com.landaren.cricuttoolbox.helpers.Properties
import java.io.File
import kotlinx.serialization.json.Json

/**
 * The fonts the app offers, listed in Fonts/fonts.json of the unpacked fonts.zip asset; each font
 * file lies beside it as "<path>.ttf" or "<path>.otf".
 */
object FontModel {

    private val fonts = mutableListOf<Font>()

    /**
     * A copy of the list in sequence order; empty while the fonts are not unpacked yet.
     */
    @Synchronized
    fun load(): MutableList<Font> {
        if (fonts.isEmpty()) {
            val file = File(Properties.storagePath + "/Fonts/fonts.json")
            if (file.exists()) {
                fonts.addAll(Json.decodeFromString<List<Font>>(file.readText()).sortedBy { it.sequenceID })
            }
        }
        return fonts.toMutableList()
    }
}
