package com.landaren.cricuttoolbox.helpers

import android.content.Context
import com.android.billingclient.api.ProductDetails

fun ProductDetails.PricingPhases.getPricingPhase(): ProductDetails.PricingPhase {
    // With two or more phases the first one is skipped and the second is used; an empty list
    // throws.
    return if (pricingPhaseList.size > 1) {
        pricingPhaseList[1]
    } else {
        pricingPhaseList[0]
    }
}
fun ProductDetails.PricingPhases.getContinueButtonTitle(context: Context): String {
    return if (pricingPhaseList.size > 1) {
        "Try 3 days Free Trial"
    } else {
        "Subscribe"
    }
}
