package com.landaren.cricuttoolbox.ui.templates.model

import com.landaren.cricuttoolbox.ui.stickerView.CGRect
import kotlinx.serialization.Serializable

/**
 * One view of a template or draft: where it sits on the canvas and in the layer order.
 */
@Serializable
sealed class BaseModel {
    var id: String = ""
    var rect: CGRect = CGRect.zero
    var angle: Int = 0
    var layerIndex: Int = 0
    var tx: Float = 0F
    var ty: Float = 0F
    var scale: Float = 1F
}
