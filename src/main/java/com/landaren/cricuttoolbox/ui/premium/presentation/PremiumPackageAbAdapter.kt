/*
 * Shows purchasable premium packages as cards, with one card highlighted at a time. The highlight
 * is tracked by a single index, not by each model's isSelected flag. Tapping a card stores the
 * holder's current adapter position in currentlySelectedPosition, whose setter rebinds every row,
 * and then passes the same position to the listener. Each bind picks the background and offer text
 * colour from whether its row is the selected one. It also fills in a per-period price derived
 * from the package span.
 */
package com.landaren.cricuttoolbox.ui.premium.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.LayoutPremiumPackageAbItemBinding
import com.landaren.cricuttoolbox.extensions.loadColor
import com.landaren.cricuttoolbox.extensions.loadDrawable
import com.landaren.cricuttoolbox.ui.premium.models.PremiumPackageModel

class PremiumPackageAbAdapter(
    private var list: ArrayList<PremiumPackageModel>,
    val listener: (Int) -> Unit
) : RecyclerView.Adapter<PremiumPackageAbAdapter.MyViewHolder>() {

    /**
     * Starts at 0, so the first package is highlighted before any tap. Assigning any value, even
     * the current one, triggers a full rebind.
     */
    var currentlySelectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class MyViewHolder(val binding: LayoutPremiumPackageAbItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads adapterPosition at click time. It
            // therefore reports where the holder sits now, not where it was first bound.
            binding.root.setOnClickListener {
                currentlySelectedPosition = adapterPosition
                listener.invoke(currentlySelectedPosition)
            }
        }

        fun onBind(position: Int) {

            val model = list[position]

            val isSelected = position == currentlySelectedPosition

            binding.premiumItemBg.background = binding.root.context.loadDrawable(
                if (isSelected)
                    R.drawable.green_round_bordered_premium_item
                else
                    R.drawable.white_round_border_ab_premium_item
            )

            // Both badge backgrounds and the trial text colour get the same values on every bind,
            // whatever the selection.
            binding.freeTrialTextBg.setCardBackgroundColor(
                binding.root.context.loadColor(R.color.primaryColor)
            )

            binding.packageOffOrExpertyBg.setCardBackgroundColor(
                binding.root.context.loadColor(R.color.primaryColor)
            )

            binding.packageOffOrExpertyText.setTextColor(
                binding.root.context.loadColor(
                    if (isSelected)
                        R.color.white
                    else
                        R.color.black
                )
            )

            binding.freeTrialText.setTextColor(
                binding.root.context.loadColor(R.color.white)
            )

            // Per-period price is only shown when the numeric price is known
            when (model.packageSpan) {
                "Monthly" -> {
                    // A monthly price of 40 divided by four weeks gives 10 per week. Yearly prices
                    // divide by 12 months and weekly prices by 7 days the same way. Any other
                    // span, or a null digit price in a guarded branch, leaves packagePerWeekText
                    // as this holder last had it.
                    model.packagePriceInDigits?.let {
                        binding.packagePerWeekText.text =
                            "${model.priceCurrencyCode} ${it / 4} / Week"
                    }
                }
                "Yearly" -> {
                    model.packagePriceInDigits?.let {
                        binding.packagePerWeekText.text =
                            "${model.priceCurrencyCode} ${it / 12} / Month"
                    }
                }
                "Lifetime" -> {
                    binding.packagePerWeekText.text =
                        "${model.priceCurrencyCode} ${model.packagePriceInDigits} / Lifetime"
                }
                "Weekly" -> {
                    model.packagePriceInDigits?.let {
                        binding.packagePerWeekText.text =
                            "${model.priceCurrencyCode} ${it / 7} / Day"
                    }
                }
            }

            binding.packagePriceText.text = model.price

            // An empty packageType hides the free-trial badge. Otherwise the badge is shown with
            // that text.
            if (model.packageType == "") {
                binding.freeTrialTextBg.visibility = View.GONE
            } else {
                binding.freeTrialTextBg.visibility = View.VISIBLE
                binding.freeTrialText.text = model.packageType
            }

            binding.packageNameText.text = model.packageSpan
            binding.packageOffOrExpertyText.text = model.packageName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            LayoutPremiumPackageAbItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
