/*
 * Shows the generic error text as a toast when SVG tags fail to load, only while an activity is
 * attached.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.showToast

suspend fun HomeFragment.svgTagsLoadError() {
    activity?.let { activity ->
        activity.showToast(resources.getString(R.string.something_went_wrong))
    }
}
