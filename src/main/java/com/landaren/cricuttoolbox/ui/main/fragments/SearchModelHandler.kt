/*
 * Defines a (SearchModel) -> Unit callback whose invoke does nothing with its argument.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import com.landaren.cricuttoolbox.ui.Search.model.SearchModel

private class SearchModelHandler : (SearchModel) -> Unit {
    // Selected search items are ignored.
    override fun invoke(searchModel: SearchModel) {
    }
}
