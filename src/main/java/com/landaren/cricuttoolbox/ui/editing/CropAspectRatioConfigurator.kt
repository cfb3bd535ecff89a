/*
 * Used as the crop options lambda, it locks the crop frame to the template's width-to-height
 * ratio, so every crop keeps the template's proportions.
 */
package com.landaren.cricuttoolbox.ui.editing

import com.canhub.cropper.CropImageContractOptions

class CropAspectRatioConfigurator(
    private val activity: EditingActivity): (CropImageContractOptions) -> Unit {

    override fun invoke(options: CropImageContractOptions) {

        options.cropImageOptions.fixAspectRatio = true
        options.cropImageOptions.aspectRatioX = activity.templateModel.size.width
        options.cropImageOptions.aspectRatioY = activity.templateModel.size.height
    }

}
