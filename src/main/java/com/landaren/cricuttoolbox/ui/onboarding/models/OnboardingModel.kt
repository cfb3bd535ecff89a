/*
 * Carries one onboarding page's title and description, both defaulting to empty, plus its image
 * drawable.
 */
package com.landaren.cricuttoolbox.ui.onboarding.models

import android.graphics.drawable.Drawable

import java.io.Serializable

data class OnboardingModel(
    val title: String = "",
    val description: String = "",
    var img: Drawable
) :Serializable
