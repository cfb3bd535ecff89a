/*
 * Runs when a template export finishes. It builds a zip path from the storage root, the adapter's
 * selected super category, the category name and the model's file name, dismisses the picker, and
 * hands the name and path to the fragment's file saver. The model is built from the category name
 * and the row position as a string.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import android.util.Log
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.example.thumbnailmaker.ui.editing.util.TemplateUtils

class HomeFragmentSaveListener(
    private val catModel: CategoryModel,
    private val position: Int,
    private val fragment: HomeFragment,
    private val picker: SaveCustomizeDialogFragment,
) : TemplateUtils.TemplateListener {

    override fun onCompletion(path: String) {
        val model = CategoryTemplatedModel(catModel.name, "$position")
        // The super category is read at callback time, so it reflects the adapter's selection when
        // the export completes.
        val zipPath =
            "${Properties.storagePath}/${fragment.templatesAdapter.currentlySelectedSuperCategory}/${model.categoryName}/${model.fileName}.zip"
        Log.v("zipFileCheck__", "Here Path:: $zipPath")
        // Any exception from dismissing the sheet or launching the saver is printed and swallowed,
        // so the callback never throws.
        try {
            picker.dismiss()
            fragment.fileSaver.launch(Pair(catModel.name, zipPath))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
