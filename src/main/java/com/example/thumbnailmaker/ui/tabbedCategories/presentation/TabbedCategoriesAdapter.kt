/*
 * Supplies one pager page per CategoryModel, titled with its displayName. Each page is a
 * TabbedTemplatesFragment built from that category and the current super category.
 */
package com.example.thumbnailmaker.ui.tabbedCategories.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.landaren.cricuttoolbox.ui.tabbedCategories.TabbedTemplatesFragment

class TabbedCategoriesAdapter(
    manager: FragmentManager,
    val items: List<CategoryModel>,
    var currentlySelectedSuperCategory: String
) : FragmentPagerAdapter(manager) {

    override fun getCount(): Int {
        return items.size
    }

    /**
     * FragmentPagerAdapter reuses fragments it has already created, so a later change to
     * currentlySelectedSuperCategory only reaches pages created after the change.
     */
    override fun getItem(position: Int): Fragment {
        return TabbedTemplatesFragment.newInstance(
            items[position]
            , currentlySelectedSuperCategory
        )
    }

    override fun getPageTitle(position: Int): CharSequence {
        return items[position].displayName
    }
}
