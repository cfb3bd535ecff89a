/*
 * Describes one font record, serialized under the fontName and sequenceId keys, and checks whether
 * its file is already in the Fonts folder.
 */
package com.landaren.cricuttoolbox.data

import com.landaren.cricuttoolbox.helpers.Properties
import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Font(
    @SerialName("fontName")
    var path: String = "",
    @SerialName("sequenceId")
    var sequenceID: Int = -1,
    var fontFamily: String = "",
) {

    /**
     * True when Fonts holds a file named path plus .otf, or failing that .ttf. A missing or
     * unlistable folder gives false.
     */
    val exists: Boolean
        get() {
            val files = File(Properties.storagePath + "/Fonts").listFiles() ?: return false

            return try {
                val file = files.firstOrNull { it.name == "$path.otf" } ?: files.firstOrNull { it.name == "$path.ttf" }

                file != null
            } catch (e: Exception) {
                false
            }
        }

    val newObject: Font
        get() {
            return Font(path, sequenceID, fontFamily)
        }
}
