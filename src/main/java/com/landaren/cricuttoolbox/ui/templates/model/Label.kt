/*
 * Reads a label entry deserialized with kotlinx.serialization and turns its named runtime
 * attributes into the integers, colors, shadow and gradient models that Android drawing code uses.
 * Each computed property does a fresh attribute lookup when read, so nothing is cached. A missing
 * attribute never throws here; each property falls back to a fixed default such as zero, false,
 * the default shadow, or red and blue.
 */
package com.landaren.cricuttoolbox.ui.templates.model

import androidx.core.graphics.ColorUtils
import com.landaren.cricuttoolbox.extensions.mapBetween
import com.landaren.cricuttoolbox.extensions.toSystemColor
import com.landaren.cricuttoolbox.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.landaren.cricuttoolbox.ui.widgets.shadowWidget.ShadowDataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

/**
 * Serialized keys carry a leading underscore, mapped by SerialName; textAlignment defaults to left
 * when the key is absent.
 */
@Serializable
data class Label(
    val rect: Rect,
    val userDefinedRuntimeAttributes: ViewUserDefinedRuntimeAttributes? = null,
    val fontDescription: FontDescription,
    val color: Color,
    val nil: FreeformSimulatedSizeMetrics,
    @SerialName(value = "_contentMode")
    val contentMode: String,
    @SerialName(value = "_text")
    val text: String,
    @SerialName(value = "_textAlignment")
    val textAlignment: String ="left",
    @SerialName(value = "_lineBreakMode")
    val lineBreakMode: String,
    @SerialName(value = "_baselineAdjustment")
    val baselineAdjustment: String,
    @SerialName(value = "_adjustsFontSizeToFit")
    val adjustsFontSizeToFit: String,
    @SerialName(value = "_id")
    val id: String,
    @SerialName(value = "_customClass")
    val customClass: String,
    @SerialName(value = "_customModule")
    val customModule: String,
){

    /**
     * Falls back to 0 when the attribute or its integer value is missing.
     */
    val layerIndex: Int
        get() = getAttribute("layerIndex")?.integer?.value?.toInt() ?: 0

    /**
     * True only for the exact string YES; any other value or a missing attribute gives false.
     */
    val isMasked: Boolean
        get() = getAttribute("isMasked")?.value == "YES"

    /**
     * The real value is truncated toward zero, so 45.9 becomes 45 and -2.5 becomes -2.
     */
    val angle: Int
        get() = getAttribute("angle")?.real?.value?.toDouble()?.toInt() ?: 0

    val borderColor: Int
        get() = getAttribute("borderColor")?.color?.toSystemColor() ?: 0

    /**
     * Unlike angle, this rounds to the nearest integer, so 2.5 becomes 3.
     */
    val borderWidth: Int
        get() = getAttribute("borderWidth")
            ?.real?.value?.toDouble()?.roundToInt() ?: 0

    // Offsets are capped at 10 and the 0..1 opacity is mapped to an alpha of at most 255;
    // a missing offset, opacity or color attribute yields the default shadow.
    val shadow: ShadowDataModel
        get() {
            val shadowOffsetAttribute =
                getAttribute("layerShadowOffset") ?: return ShadowDataModel()
            // An offset attribute without a size still counts as present and gives zero offsets.
            val shadowOffsetWidth = shadowOffsetAttribute.size?.width?.toDouble()?.roundToInt() ?: 0
            val shadowOffsetHeight = shadowOffsetAttribute.size?.height?.toDouble()?.roundToInt() ?: 0

            val shadowOpacityAttribute =
                getAttribute("layerShadowOpacity") ?: return ShadowDataModel()
            val shadowOpacityRealValue = shadowOpacityAttribute.real?.value?.toFloat() ?: 0F
            val shadowOpacity = shadowOpacityRealValue.mapBetween(0F, 1F, 0F, 255F)

            // Only the upper bound is enforced, so an offset of -15 passes through unchanged while
            // 14 becomes 10.
            val shadowXOffset = if (shadowOffsetWidth > 10) 10 else shadowOffsetWidth
            val shadowYOffset = if (shadowOffsetHeight > 10) 10 else shadowOffsetHeight

            val alpha = if (shadowOpacity > 255) 255F else shadowOpacity

            val shadowColorAttribute =
                getAttribute("layerShadowColor") ?: return ShadowDataModel()
            val shadowColorValue = shadowColorAttribute.color?.toSystemColor() ?: 0
            // Replaces whatever alpha the stored color had with the alpha derived from the
            // opacity.
            val shadowColor = ColorUtils.setAlphaComponent(shadowColorValue, alpha.roundToInt())

            return ShadowDataModel(2, shadowXOffset, shadowYOffset, shadowColor, alpha.roundToInt())
        }

    val gradient: TextGradientDataModel
        get() {
            val firstColorAttribute =
                getAttribute("firstGradientColor")
            // Each gradient color falls back on its own, so a missing first color still keeps a
            // stored second color.
            val firstColor =
                firstColorAttribute?.color?.toSystemColor() ?: android.graphics.Color.RED
            val secondColorAttribute =
                getAttribute("secondGradientColor")
            val secondColor =
                secondColorAttribute?.color?.toSystemColor() ?: android.graphics.Color.BLUE
            val isGradientEnabledAttribute =
                getAttribute("isGradientEnabled")
            // The gradient is off unless the value is exactly YES, even when both colors are set.
            val isGradientEnabled = isGradientEnabledAttribute?.value == "YES"
            return TextGradientDataModel(
                isGradientEnabled,
                startColor = firstColor,
                endColor = secondColor
            )
        }

}
