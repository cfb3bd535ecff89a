/*
 * Holds serializable tag words; getList ignores the language code and returns the en list.
 */
package com.landaren.cricuttoolbox.ui.Search.model

import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val en: List<String>
) {
    fun getList(languageCode: String): List<String> {
        return en
    }
}
