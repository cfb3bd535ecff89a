package com.landaren.cricuttoolbox.helpers

import android.util.Log

/**
 * App events. No analytics service is named, so each event is written to the log with its values.
 */
class AnalyticsManager {

    companion object {
        val shared: AnalyticsManager = AnalyticsManager()
    }

    /**
     * In the order of Home's tabs, then the backgrounds.
     */
    enum class AssetType { SVG, Stickers, Monograms, Watercolor, Shapes, BACKGROUNDS }

    enum class ScreenType { HOME, EDITOR }

    private fun log(event: String, vararg values: Any?) {
        Log.i("AnalyticsManager", event + values.joinToString(prefix = " ", separator = ", "))
    }

    fun assetSearched(search: String, type: AssetType) = log("assetSearched", search, type)

    fun assetTapped(type: AssetType, name: String, position: Int, screen: ScreenType) =
        log("assetTapped", type, name, position, screen)

    fun categoriesPersonalized(categories: List<String>) = log("categoriesPersonalized", categories)

    fun createNewTapped(name: String, unit: String) = log("createNewTapped", name, unit)

    fun sortByChanged(sort: String) = log("sortByChanged", sort)

    fun draftOpened() = log("draftOpened")

    fun draftSaved() = log("draftSaved")

    fun onboardingOpened() = log("onboardingOpened")

    fun rateUsTapped() = log("rateUsTapped")

    fun skipTappedOnPersonalized() = log("skipTappedOnPersonalized")

    fun supportTapped() = log("supportTapped")
}
