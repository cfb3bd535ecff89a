/*
 * Sorts CategoryModel by ascending index. compareValues ranks a null value before any non-null
 * one.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import com.landaren.cricuttoolbox.ui.main.models.CategoryModel

class HomeFragmentPersonalizationComparator : Comparator<CategoryModel> {
    override fun compare(o1: CategoryModel, o2: CategoryModel) = compareValues(
        o1.index,
        o2.index
    )
}
