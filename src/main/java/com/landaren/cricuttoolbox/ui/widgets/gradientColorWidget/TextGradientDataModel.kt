package com.landaren.cricuttoolbox.ui.widgets.gradientColorWidget

import android.graphics.Color
import kotlinx.serialization.Serializable

/**
 * A text sticker's fill gradient from startColor to endColor, drawn only when enabled.
 */
@Serializable
data class TextGradientDataModel(
    var enabled: Boolean = false,
    var startColor: Int = Color.RED,
    var endColor: Int = Color.BLUE
)
