package com.landaren.cricuttoolbox.ui.templates.model

import com.landaren.cricuttoolbox.data.Font
import com.landaren.cricuttoolbox.ui.widgets.borderWidget.BorderDataModel
import com.landaren.cricuttoolbox.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.landaren.cricuttoolbox.ui.widgets.shadowWidget.ShadowDataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A text view. typeface is the font file path the sticker was given with font; alignment is 0
 * (left), 1 (centre) or 2 (right).
 */
@Serializable
@SerialName("label")
class LabelModel : BaseModel() {
    var typeface: String = ""
    var font: Font = Font()
    var text: String = ""
    var color: Int = android.graphics.Color.BLACK
    var border: BorderDataModel = BorderDataModel()
    var shadow: ShadowDataModel = ShadowDataModel()
    var gradient: TextGradientDataModel = TextGradientDataModel()
    var alignment: Int = 0
}
