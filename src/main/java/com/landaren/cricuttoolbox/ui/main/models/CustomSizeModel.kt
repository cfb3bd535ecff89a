/*
 * Serializable size preset holding name, image resource id, width and height.
 */
package com.landaren.cricuttoolbox.ui.main.models

import java.io.Serializable

data class CustomSizeModel(
    val name : String="",
    val img  : Int = 0,
    val width:Float = 0f,
    val height:Float=0f):Serializable {
}
