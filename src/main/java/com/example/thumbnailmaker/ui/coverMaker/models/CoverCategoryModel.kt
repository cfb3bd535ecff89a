/*
 * A named group of cover sizes, shown as one adapter row.
 */
package com.example.thumbnailmaker.ui.coverMaker.models

data class CoverCategoryModel(val name: String, val items: List<CoverModel>)
