package com.landaren.cricuttoolbox.ui.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A template document read from JSON: attributes carry a leading "_" in their names, and every
 * attribute value is a string.
 */
@Serializable
data class TemplateModel(val document: Document) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun fromJson(string: String): TemplateModel = json.decodeFromString(serializer(), string)
    }
}

@Serializable
data class Document(val objects: Objects, val customFonts: CustomFonts = CustomFonts())

@Serializable
data class Objects(val view: TemplateView)

@Serializable
data class TemplateView(val rect: Rect, val subviews: Subviews = Subviews())

@Serializable
data class Subviews(val label: List<Label> = emptyList())

@Serializable
data class CustomFonts(val array: List<TemplateFont> = emptyList())

/**
 * One font the template uses: string is the font's name, key the file that holds it.
 */
@Serializable
data class TemplateFont(@SerialName("_key") val key: String, val string: String)

@Serializable
data class Rect(
    @SerialName("_x") val x: String,
    @SerialName("_y") val y: String,
    @SerialName("_width") val width: String,
    @SerialName("_height") val height: String,
)

@Serializable
data class FontDescription(
    @SerialName("_family") val family: String,
    @SerialName("_name") val name: String,
)

/**
 * Components run from 0 to 1, as in "_red": "0.5".
 */
@Serializable
data class Color(
    @SerialName("_red") val red: String,
    @SerialName("_green") val green: String,
    @SerialName("_blue") val blue: String,
    @SerialName("_alpha") val alpha: String = "1",
)

@Serializable
class FreeformSimulatedSizeMetrics

@Serializable
data class ViewUserDefinedRuntimeAttributes(
    val userDefinedRuntimeAttribute: List<UserDefinedRuntimeAttribute> = emptyList()
)

/**
 * A named attribute; its value is either the plain value or one of the typed children.
 */
@Serializable
data class UserDefinedRuntimeAttribute(
    @SerialName("_keyPath") val keyPath: String,
    @SerialName("_value") val value: String? = null,
    val integer: AttributeValue? = null,
    val real: AttributeValue? = null,
    val color: Color? = null,
    val size: AttributeSize? = null,
)

@Serializable
data class AttributeValue(@SerialName("_value") val value: String)

@Serializable
data class AttributeSize(
    @SerialName("_width") val width: String,
    @SerialName("_height") val height: String,
)

/**
 * The first attribute whose keyPath is key, or null when the label has none.
 */
fun Label.getAttribute(key: String): UserDefinedRuntimeAttribute? =
    userDefinedRuntimeAttributes?.userDefinedRuntimeAttribute?.firstOrNull { it.keyPath == key }
