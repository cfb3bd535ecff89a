/*
 * Builds svgTagsAdapter over allSvgTagsOfApp and sets it on searchEdit; context!! throws when the
 * fragment is detached.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import android.widget.ArrayAdapter
import com.landaren.cricuttoolbox.R

suspend fun HomeFragment.svgTagsAdapterSetup() {
    svgTagsAdapter = ArrayAdapter(
        context!!,
        R.layout.layout_search_list_item,
        allSvgTagsOfApp
    )
    binding.searchEdit.setAdapter(this.svgTagsAdapter)
}
