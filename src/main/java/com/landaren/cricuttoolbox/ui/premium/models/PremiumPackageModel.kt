/*
 * One package row's display data: shown price, a selection flag, names, and an optional numeric
 * price and currency code.
 */
package com.landaren.cricuttoolbox.ui.premium.models

import java.io.Serializable

data class PremiumPackageModel(
    var price: String = "",
    var isSelected: Boolean,
    var packageName: String = "",
    var packageType: String = "",
    var packageSpan: String? = null,
    var packagePriceInDigits: Long? = 100L,
    var priceCurrencyCode: String? = ""
    ):Serializable
