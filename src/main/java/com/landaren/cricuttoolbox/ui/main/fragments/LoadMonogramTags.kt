/*
 * Reads tags2/monogram_tags.json under Properties.storagePath, parses it into
 * searchTagModelMonograms, and collects each distinct tag for currentLanguageCode into
 * allMonogramTagsOfApp. The follow-up UI work is launched in the given scope on Dispatchers.Main:
 * monogramTagsAdapterSetup on success, or monogramTagsLoadError on any exception.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.Search.model.SearchTagsModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun HomeFragment.loadMonogramTags(scope: CoroutineScope) {
    try {
        val json = FileManager.shared
            .readJsonFile(File(Properties.storagePath + "/tags2/monogram_tags.json"))
        searchTagModelMonograms = SearchTagsModel.fromJson(json)
        searchTagModelMonograms.tags.forEach { tagMap ->
            tagMap.forEach { entry ->
                entry.value.getList(currentLanguageCode).forEach { tag ->
                    if (!allMonogramTagsOfApp.contains(tag)) {
                        allMonogramTagsOfApp.add(tag)
                    }
                }
            }
        }
        scope.launch(Dispatchers.Main) {
            monogramTagsAdapterSetup()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        scope.launch(Dispatchers.Main) {
            monogramTagsLoadError()
        }
    }
}
