/*
 * One premium step: Int image, title, description lines and a mutable fulfilled flag.
 */
package com.landaren.cricuttoolbox.ui.premium.models

import java.io.Serializable

data class PremiumStepsModel(
    val imgUrl : Int = 0,
    val title:String,
    val description : List<String>,
    var fulfilled: Boolean): Serializable
