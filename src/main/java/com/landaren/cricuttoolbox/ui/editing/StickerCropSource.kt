package com.landaren.cricuttoolbox.ui.editing

import com.landaren.cricuttoolbox.ui.stickerView.Sticker
import com.canhub.cropper.CropImageContractOptions

/**
 * Crop options for a sticker: allows the user to pick an image
 * from camera or gallery, with aspect ratio matched to the sticker bounds.
 */
internal class StickerCropSource(private val sticker: Sticker) : (CropImageContractOptions) -> Unit {
    override fun invoke(options: CropImageContractOptions) {
        options.cropImageOptions.apply { imageSourceIncludeGallery = true; imageSourceIncludeCamera = true }
        // The crop ratio equals the sticker's width to height, so a 200 by 100 sticker gives 2:1.
        options.cropImageOptions.apply { fixAspectRatio = true; aspectRatioX = sticker.width; aspectRatioY = sticker.height }
    }
}
