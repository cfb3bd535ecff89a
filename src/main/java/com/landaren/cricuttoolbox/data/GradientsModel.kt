package com.landaren.cricuttoolbox.data

import com.landaren.cricuttoolbox.helpers.MyApplication
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The background gradients bundled as the gradients.json asset. Colours are hex without '#'; the
 * angle is in degrees.
 */
@Serializable
data class GradientsModel(val gradients: List<Gradient>) {

    @Serializable
    data class Gradient(val angle: Int, val color1: String, val color2: String)

    companion object {
        fun fromJson(): GradientsModel = Json.decodeFromString(
            MyApplication.instance.assets.open("gradients.json").bufferedReader().use { it.readText() }
        )
    }
}
