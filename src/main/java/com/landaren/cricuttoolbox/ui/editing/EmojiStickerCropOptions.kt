package com.landaren.cricuttoolbox.ui.editing

import com.canhub.cropper.CropImageContractOptions

/**
 * Crop options for emoji stickers: forces a 1:1 (square) aspect ratio.
 */
internal val EmojiStickerCropOptions: CropImageContractOptions.() -> Unit = {
    cropImageOptions.apply { fixAspectRatio = true; aspectRatioX = 1; aspectRatioY = 1 }
}
