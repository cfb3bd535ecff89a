/*
 * A bottom sheet of four packages. It shows placeholder prices at once, replaces them with Play
 * Billing catalogue prices when they arrive, and rebuilds the button text for the selected row.
 * Rows, placeholder models and product ids share the same index order, so row 2 is always the
 * yearly plan.
 */
package com.landaren.cricuttoolbox.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.landaren.cricuttoolbox.databinding.LayoutViewAllPackagesDialogBinding
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.PlayPurchases
import com.landaren.cricuttoolbox.helpers.getPricingPhase
import com.landaren.cricuttoolbox.ui.premium.models.PremiumPackageModel
import com.landaren.cricuttoolbox.ui.premium.presentation.PremiumPackageAbAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists every package with the catalogue's prices. Continue buys the selected one.
 */
class ViewAllPackagesDialog : BottomSheetDialogFragment() {

    /** Rows in the order of these product ids: weekly, monthly, yearly, lifetime. */
    private val productIds = listOf(Constants.WEEKLY_SUB_ID, Constants.MONTHLY_SUB_ID, Constants.YEARLY_SUB_ID, Constants.ONETIME_ID)
    /**
     * One slot per product id, null where the catalogue lacks that id. The list stays empty until
     * the catalogue callback runs.
     */
    private var products: List<ProductDetails?> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutViewAllPackagesDialogBinding.inflate(inflater, container, false)
        // Placeholder prices, shown until the catalogue replaces them.
        val packages = arrayListOf(
            PremiumPackageModel("$0.99", false, "Basic", "", "Weekly"),
            PremiumPackageModel("$1.99", false, "Basic", "", "Monthly"),
            PremiumPackageModel("$8.99", true, "82%\nOFF", "3 days free trial", "Yearly"),
            PremiumPackageModel("$10.99", false, "50%\nOFF", "", "Lifetime")
        )
        // Runs on each row selection. Row 2 gets the trial text, row 3 the one-time purchase text,
        // and any other row the subscription text. The detail line reads packages[2].price at that
        // moment, so it shows the catalogue price after the update.
        val packagesAdapter = PremiumPackageAbAdapter(packages) { position ->
            binding.premiumBtnText.text = if (position == 2) "Try 3 days free trial" else if (position == 3) "Purchase" else "Subscribe"
            binding.premiumBtnDetailText.visibility = if (position == 2) View.VISIBLE else View.GONE
            binding.premiumBtnDetailText.text = "Then ${packages[2].price} / Year After Trial"
        }
        binding.premiumPackagesRecycler.adapter = packagesAdapter
        binding.premiumPackagesRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The yearly row is the one the list marks selected.
        packagesAdapter.currentlySelectedPosition = 2
        // Called directly so the button texts match the preselected yearly row before any tap.
        packagesAdapter.listener(2)

        PlayPurchases.shared.initializeClass(requireContext()) { list ->
            products = productIds.map { id -> list.firstOrNull { it.productId == id } }
            products.forEachIndexed { index, product ->
                val subscriptionPhase = product?.subscriptionOfferDetails?.get(0)?.pricingPhases?.getPricingPhase()
                val oneTimeOffer = product?.oneTimePurchaseOfferDetails
                packages[index].apply {
                    // Each value comes from the subscription's pricing phase, otherwise from the
                    // one-time offer, otherwise it keeps the placeholder.
                    price = subscriptionPhase?.formattedPrice ?: oneTimeOffer?.formattedPrice ?: price
                    // Micros are divided as whole numbers, so 8,990,000 micros gives 8.
                    packagePriceInDigits = (subscriptionPhase?.priceAmountMicros ?: oneTimeOffer?.priceAmountMicros)?.div(1000000) ?: packagePriceInDigits
                    priceCurrencyCode = subscriptionPhase?.priceCurrencyCode ?: oneTimeOffer?.priceCurrencyCode ?: priceCurrencyCode
                }
            }
            // Runs again so the detail line picks up the new yearly price.
            packagesAdapter.listener(packagesAdapter.currentlySelectedPosition)
            packagesAdapter.notifyDataSetChanged()
        }

        // Before the catalogue has arrived there is no product, and the tap does nothing.
        binding.acPremiumContinueBtn.setOnClickListener {
            // getOrNull also covers a tap before products has been filled.
            products.getOrNull(packagesAdapter.currentlySelectedPosition)?.let { purchaseAndClosePaywall(it) }
        }
        return binding.root
    }
}
