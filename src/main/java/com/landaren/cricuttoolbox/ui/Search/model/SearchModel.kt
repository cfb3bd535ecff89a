/*
 * Pairs a category with an item position inside it, as one java.io.Serializable value.
 */
package com.landaren.cricuttoolbox.ui.Search.model

import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import java.io.Serializable

data class SearchModel(
    val position: Int = 0,
    val categoryModel: CategoryModel
) : Serializable
