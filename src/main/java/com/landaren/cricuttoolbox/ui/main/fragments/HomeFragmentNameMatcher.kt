/*
 * A predicate that matches a CategoryModel against a fixed one using name equality only, ignoring
 * every other field.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import com.landaren.cricuttoolbox.ui.main.models.CategoryModel

internal class HomeFragmentNameMatcher(
    private val itemToMatch: CategoryModel,
) : (CategoryModel) -> Boolean {
    override fun invoke(model: CategoryModel): Boolean {
        return model.name == itemToMatch.name
    }
}
