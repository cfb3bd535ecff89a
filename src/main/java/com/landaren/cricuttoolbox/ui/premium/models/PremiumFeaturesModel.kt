/*
 * Pairs a premium feature title with an Int image value; Serializable.
 */
package com.landaren.cricuttoolbox.ui.premium.models

import java.io.Serializable

data class PremiumFeaturesModel(
    var featureTitle: String = "",
    var featureImage: Int): Serializable
