package com.landaren.cricuttoolbox.ui.widgets.textStyleWidget

import kotlinx.serialization.Serializable

/**
 * The text style toggles; capital shows the text in upper case.
 */
@Serializable
data class TextStyleDataModel(
    var bold: Boolean = false,
    var underline: Boolean = false,
    var italic: Boolean = false,
    var capital: Boolean = false
)
