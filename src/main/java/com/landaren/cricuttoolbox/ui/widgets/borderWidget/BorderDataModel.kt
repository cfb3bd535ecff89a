package com.landaren.cricuttoolbox.ui.widgets.borderWidget

import android.graphics.Color
import kotlinx.serialization.Serializable

/**
 * A text sticker's outline: stroke width in pixels (0 draws none) and its colour.
 */
@Serializable
data class BorderDataModel(var width: Int = 0, var color: Int = Color.BLACK)
