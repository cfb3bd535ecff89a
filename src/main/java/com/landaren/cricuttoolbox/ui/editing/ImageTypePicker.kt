/*
 * Maps the chosen ImageType to a crop-picker launch on the activity. BACKGROUND and STICKER each
 * open their own launcher with the crop ratio fixed, and any other type returns without launching
 * anything.
 */
package com.landaren.cricuttoolbox.ui.editing

import com.landaren.cricuttoolbox.ui.templates.model.ImageType
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

/**
 * Launches the background or sticker image picker for the chosen image type.
 */
internal class ImageTypePicker(private val activity: EditingActivity) : (ImageType) -> Unit {
    override fun invoke(type: ImageType) {
        // Any exception thrown while building options or launching is caught and ignored, so a
        // failed launch gives the user no feedback.
        try {
            if (type == ImageType.BACKGROUND) {
                // The background crop box follows the template's proportions, e.g. a template 1200
                // wide and 800 high locks the crop to 3:2.
                activity.bgImagePickerLauncher.launch(
                    CropImageContractOptions(null, CropImageOptions(
                        fixAspectRatio = true,
                        aspectRatioX = activity.templateModel.size.width,
                        aspectRatioY = activity.templateModel.size.height
                    ))
                )
            } else {
                if (type != ImageType.STICKER) return
                activity.stickerPickerLauncher.launch(
                    CropImageContractOptions(null, CropImageOptions(
                        fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1
                    ))
                )
            }
        } catch (_: Exception) {
        }
    }
}
