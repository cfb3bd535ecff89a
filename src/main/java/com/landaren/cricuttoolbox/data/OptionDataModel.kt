package com.landaren.cricuttoolbox.data

import androidx.annotation.DrawableRes

/**
 * An option button: its title, icon and the widget it opens.
 */
data class OptionDataModel(
    val name: String,
    @DrawableRes val image: Int,
    val type: DataSource.WidgetType = DataSource.WidgetType.ANY
)
