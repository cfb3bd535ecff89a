/*
 * Pages one StickersFragment per category. The caller fills fragments and categories in matching
 * order, because the page count and titles come from categories while the pages come from
 * fragments.
 */
package com.example.thumbnailmaker.ui.editing.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.landaren.cricuttoolbox.ui.editing.model.StickersModel

class StickersTabsAdapter(fm: FragmentManager, option: String) : FragmentPagerAdapter(fm) {

    val fragments: MutableList<StickersFragment> = arrayListOf()
    val categories: MutableList<StickersModel> = arrayListOf()

    var option = ""

    override fun getCount(): Int {
        return categories.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return categories[position].displayName
    }

    /**
     * Runs after the "" initializer, so the constructor's option is the value kept.
     */
    init {
        this.option = option
    }

}
