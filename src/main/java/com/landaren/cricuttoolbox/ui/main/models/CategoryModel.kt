/*
 * Serializable record for one category, with its count, index and ordering values.
 */
package com.landaren.cricuttoolbox.ui.main.models

import java.io.Serializable

data class CategoryModel(
    val name:String="",
    val count:Long=0L,
    var index:Int = -1,
    val displayName:String="",
    val personalizedOrder:Int = 0,
    val recentOrder:Int = 0
):Serializable{
}
