/*
 * Holds the label and drawable for one option in a list.
 */
package com.landaren.cricuttoolbox.ui.main.models

import android.graphics.drawable.Drawable

import java.io.Serializable

class MainOptionsModel(
    val name : String="",
    val imgRes : Drawable)  : Serializable {
}
