/*
 * Sticker entry parsed from database children; the defaults give a no-argument constructor.
 */
package com.landaren.cricuttoolbox.ui.editing.model

import java.io.Serializable

data class StickersModel(
    val count: Int = 0,
    val displayName: String = "",
    val name: String = ""
) : Serializable
