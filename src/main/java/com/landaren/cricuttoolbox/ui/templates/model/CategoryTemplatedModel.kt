package com.landaren.cricuttoolbox.ui.templates.model

import kotlinx.serialization.Serializable

/**
 * A template's category and its file name inside that category, such as "Birthday" and "3".
 */
@Serializable
data class CategoryTemplatedModel(val categoryName: String, val fileName: String)
