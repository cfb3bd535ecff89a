package com.landaren.cricuttoolbox.ui.templates.model

import com.landaren.cricuttoolbox.ui.stickerView.CGSize

/**
 * A design handed to the editor: its category, canvas size and views in layer order. draftId is
 * set when the design was opened from a stored draft.
 */
class TemplateViewModel {
    lateinit var category: CategoryTemplatedModel
    lateinit var size: CGSize
    val views: MutableList<BaseModel> = mutableListOf()
    var draftId: Int? = null
}
