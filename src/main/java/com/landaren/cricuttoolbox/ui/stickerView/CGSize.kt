package com.landaren.cricuttoolbox.ui.stickerView

import kotlinx.serialization.Serializable

/**
 * Width and height of a design in pixels, stored in drafts as {"width":..,"height":..}.
 */
@Serializable
data class CGSize(val width: Int, val height: Int) : java.io.Serializable
