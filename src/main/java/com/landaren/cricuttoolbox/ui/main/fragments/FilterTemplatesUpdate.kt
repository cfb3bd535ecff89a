/*
 * Shows the full templates list when searchList is empty, and otherwise passes searchList to
 * searchAdapter.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.landaren.cricuttoolbox.extensions.removeItemDecorations
import com.example.thumbnailmaker.ui.utils.recyclerview.RecyclerBottomMargin

private suspend fun HomeFragment.filterTemplatesUpdate() {
    if (searchList.size == 0) {
        binding.templatesRecycler.run {
            adapter = null
            // Clearing the adapter first forces a rebind even when templatesAdapter is already
            // attached.
            adapter = templatesAdapter
            layoutManager = LinearLayoutManager(context)
            removeItemDecorations()
            addItemDecoration(RecyclerBottomMargin(20))
        }
    } else {
        searchAdapter.setItems(searchList)
    }
}
