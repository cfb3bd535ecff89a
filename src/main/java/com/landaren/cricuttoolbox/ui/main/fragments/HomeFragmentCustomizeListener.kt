/*
 * Turns a finished template export into a one-image custom template, stores it as the shared
 * template model, opens the editing screen on it and then closes the save/customize sheet. The
 * path given to the callback is stripped to a relative path and switched to a png name. The
 * template is a 1080 square canvas with that image placed inside it.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import android.content.Intent
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.stickerView.CGRect
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
import com.example.thumbnailmaker.ui.editing.util.TemplateUtils

class HomeFragmentCustomizeListener(
    private val fragment: HomeFragment,
    private val picker: SaveCustomizeDialogFragment,
) : TemplateUtils.TemplateListener {

    override fun onCompletion(path: String) {
        // Removes the storage root so the model holds a relative path. If the path does not
        // contain the root, it stays unchanged.
        val relativePath = path.replace(Properties.storagePath, "")
        val model = TemplateViewModel()
        model.category = CategoryTemplatedModel("Custom", "0")
        val imageModel = ImageModel()
        // Only a trailing "svg" is swapped: "art/a.svg" becomes "art/a.png", and other endings are
        // left as they are.
        imageModel.imagePath = relativePath.replace(Regex("svg$"), "png")
        imageModel.id = System.currentTimeMillis().toString()
        // The numbers leave a 135 margin around an 810 span (135 + 810 + 135 = 1080), which
        // matches the canvas size set below.
        imageModel.rect = CGRect(135.0, 135.0, 810.0, 810.0)
        imageModel.tx = 135F
        imageModel.ty = 135F
        model.views.add(imageModel)
        model.size = CGSize(1080, 1080)
        // Set before the activity starts, because the intent carries only the png path.
        Constants.templateModel = model
        fragment.startActivity(
            Intent(
                fragment.context,
                EditingActivity::class.java
            ).putExtra("pngPath", imageModel.imagePath)
        )
        picker.dismiss()
    }


}
