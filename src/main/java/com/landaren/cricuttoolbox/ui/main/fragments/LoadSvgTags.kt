/*
 * Loads tags1/svg_tags.json under Properties.storagePath into searchTagModelSvg and appends each
 * tag for currentLanguageCode to allSvgTagsOfApp, skipping ones already present. Success launches
 * svgTagsAdapterSetup and any exception launches svgTagsLoadError, both on Dispatchers.Main
 * because they touch views.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.Search.model.SearchTagsModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun HomeFragment.loadSvgTags(scope: CoroutineScope) {
    try {
        val json = FileManager.shared
            .readJsonFile(File(Properties.storagePath + "/tags1/svg_tags.json"))
        searchTagModelSvg = SearchTagsModel.fromJson(json)
        searchTagModelSvg.tags.forEach { tagMap ->
            tagMap.forEach { entry ->
                entry.value.getList(currentLanguageCode).forEach { tag ->
                    if (!allSvgTagsOfApp.contains(tag)) {
                        allSvgTagsOfApp.add(tag)
                    }
                }
            }
        }
        scope.launch(Dispatchers.Main) {
            svgTagsAdapterSetup()
        }
    } catch (e: Exception) {
        // If the failure happens partway through the loop, tags added before it stay in
        // allSvgTagsOfApp.
        e.printStackTrace()
        scope.launch(Dispatchers.Main) {
            svgTagsLoadError()
        }
    }
}
