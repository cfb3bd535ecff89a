/*
 * Shows a bottom sheet of premium packages and passes the chosen ProductDetails to the listener
 * when Continue is tapped. The package list drives the rows, and the ProductDetails list is
 * searched by product ID only at purchase time. Tapping a row rewrites every package's isSelected
 * flag, stores the row index in selectedPosition and relabels the button. Continue reads that
 * index. Rows 0 to 3 map to the weekly, monthly, yearly and one-time product IDs, so the package
 * list must follow that order.
 */
package com.landaren.cricuttoolbox.ui.premium.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.landaren.cricuttoolbox.databinding.LayoutPremiumPackagesBottomsheetBinding
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.ui.premium.models.PremiumPackageModel
import com.landaren.cricuttoolbox.ui.utils.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BackgroundPremiumPackagesDialog(
    var premiumPackageList: ArrayList<PremiumPackageModel>,
    var premiumArrayList: ArrayList<ProductDetails>,
    val listener: (productDetails: ProductDetails) -> Unit ): BottomSheetDialogFragment() {

        var premiumAdapter: PackagesAdapter?=null
        /**
         * Starts at the row the list marks selected, so Continue buys the package shown.
         */
        var selectedPosition = premiumPackageList.indexOfFirst { it.isSelected }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    private val bottomSheetDialogDefaultHeight: Int
        get() = SizeUtils.screenHeight * 50 / 100

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = LayoutPremiumPackagesBottomsheetBinding.inflate(inflater,container,false).apply {
            // Cancel only dismisses the sheet and never calls the listener.
            cancelBottomSheetBtn.setOnClickListener {
                dismiss()
            }
        }

        // The lambda gets the tapped row index, which must match a position in premiumPackageList.
        PackagesAdapter(list = premiumPackageList) {
                // Mark only the tapped package as selected
                for (count in 0..premiumPackageList.size-1){
                    if (count == it) premiumPackageList.get(count).isSelected = true
                    else premiumPackageList.get(count).isSelected = false
                }
                selectedPosition = it
                activity?.runOnUiThread {
                    premiumAdapter?.notifyDataSetChanged()
                }
                // Indexes outside 0 to 3 keep the current label.
                when(it){
                    0 -> binding.premiumBtnText.text = "Subscribe"
                    1 -> binding.premiumBtnText.text = "Subscribe"
                    2 -> binding.premiumBtnText.text = "Try 3 days FREE"
                    3 -> binding.premiumBtnText.text = "Purchase"
                }
            }.apply {
            binding.premiumPackagesRecycler.adapter = this
            binding.premiumPackagesRecycler.layoutManager = LinearLayoutManager(binding.premiumPackagesRecycler.context)
        }

        binding.acPremiumContinueBtn.setOnClickListener {
            // The result is null when the index is -1 because no row started selected, when it is
            // above 3, or when the matching product ID is missing from premiumArrayList.
            val productDetails = when(selectedPosition) {
                0 -> premiumArrayList.find { it.productId == Constants.WEEKLY_SUB_ID }
                1 -> premiumArrayList.find { it.productId == Constants.MONTHLY_SUB_ID }
                2 -> premiumArrayList.find { it.productId == Constants.YEARLY_SUB_ID }
                3 -> premiumArrayList.find { it.productId == Constants.ONETIME_ID }
                else -> null
            }
            // A null result makes the tap do nothing.
            productDetails?.let {
                listener(productDetails)
            }
        }
        return binding.root
    }

}
