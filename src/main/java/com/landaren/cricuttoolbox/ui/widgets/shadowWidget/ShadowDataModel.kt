package com.landaren.cricuttoolbox.ui.widgets.shadowWidget

import android.graphics.Color
import kotlinx.serialization.Serializable

/**
 * A text sticker's shadow: blur radius, x and y offsets (-10..10), colour and opacity (0..255).
 * The default, with no blur and opacity 0, draws no shadow.
 */
@Serializable
data class ShadowDataModel(
    var blur: Int = 0,
    var dx: Int = 0,
    var dy: Int = 0,
    var color: Int = Color.BLACK,
    var opacity: Int = 0
)
