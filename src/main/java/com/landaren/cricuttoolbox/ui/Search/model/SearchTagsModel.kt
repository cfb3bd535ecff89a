package com.landaren.cricuttoolbox.ui.Search.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Search tags: each map takes a template key, the category name in lower case followed by the
 * template's position, to its tags.
 */
@Serializable
data class SearchTagsModel(val tags: List<Map<String, Tag>>) {
    companion object {
        fun fromJson(json: String): SearchTagsModel = Json.decodeFromString(serializer(), json)
    }
}
