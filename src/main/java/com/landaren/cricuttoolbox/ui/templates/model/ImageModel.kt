package com.landaren.cricuttoolbox.ui.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

enum class ImageType {
    BACKGROUND, STICKER, SCROLLABLE, MASKED_BACKGROUND
}

/**
 * An image view. imagePath is relative to Properties.storagePath; a null tintColor leaves the
 * image's own colours.
 */
@Serializable
@SerialName("image")
class ImageModel : BaseModel() {
    var contentMode: String = "scaleAspectFit"
    var imagePath: String = ""
    var viewType: ImageType = ImageType.STICKER
    var tintColor: Int? = null
}
