package com.landaren.cricuttoolbox.ui.premium

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.android.billingclient.api.ProductDetails
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.LayoutDiscountOfferDialogBinding
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.PlayPurchases
import com.landaren.cricuttoolbox.helpers.getPricingPhase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Offered when the user closes a paywall: the yearly price beside the discounted yearly price.
 * Continue buys the discounted product, "miss offer" closes the paywall.
 */
class DiscountOfferDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutDiscountOfferDialogBinding.inflate(inflater, container, false)
        var discountedProduct: ProductDetails? = null
        PlayPurchases.shared.initializeClass(requireContext()) { list ->
            list.firstOrNull { it.productId == Constants.YEARLY_SUB_ID }?.let {
                binding.originalPriceText.text = "${it.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().formattedPrice}/Year"
                binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            discountedProduct = list.firstOrNull { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID }?.also {
                binding.discountPriceText.text = "${it.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().formattedPrice}/Year"
            }
        }
        // Until the catalogue has arrived there is nothing to buy, and the tap does nothing.
        binding.continueBtn.setOnClickListener {
            discountedProduct?.let { purchaseAndClosePaywall(it) }
        }
        binding.missOfferTxtBtn.setOnClickListener {
            closePaywall()
        }
        return binding.root
    }
}

/**
 * Buys the product for the paywall under this dialog. Billing's answer is shown; only a paid
 * answer makes the user premium, stores it and closes the paywall.
 */
internal fun DialogFragment.purchaseAndClosePaywall(product: ProductDetails) {
    val activity = activity ?: return
    PlayPurchases.shared.purchasePackageNow(product, activity) { paid, message ->
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        if (paid) {
            Constants.isPremiumUser = true
            LocalStorage.getInstance(activity)?.storePremiumStatus(true)
            closePaywall()
        }
    }
}

internal fun DialogFragment.closePaywall() {
    val activity = activity ?: return
    dismissAllowingStateLoss()
    activity.finish()
    activity.overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
}
