/*
 * Shows premium packages as selectable cards in a RecyclerView and highlights the card at
 * currentlySelectedPosition. Tapping a card stores its position, which redraws every row, and then
 * passes that position to the listener lambda. onBind chooses drawables and colors from the
 * selection state and fills in the price, type and name text. It also hides the badge and resets
 * the centering and size layout params on every bind, so recycled rows start from the same layout.
 */
package com.landaren.cricuttoolbox.ui.premiumLifetime.presentation

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.LayoutPremiumPackageAbItemBinding
import com.landaren.cricuttoolbox.extensions.loadColor
import com.landaren.cricuttoolbox.extensions.loadDrawable
import com.landaren.cricuttoolbox.ui.premium.models.PremiumPackageModel

class PremiumPackageLifetimeOnlyAdapter(
    private var list: ArrayList<PremiumPackageModel>,
    val listener: (Int) -> Unit,
) : RecyclerView.Adapter<PremiumPackageLifetimeOnlyAdapter.MyViewHolder>() {

    /**
     * Index into list of the highlighted card, starting at 0 so the first package is highlighted
     * at first. The setter redraws all rows, so both the old and the new selection repaint, and
     * this also happens when it is set from outside the adapter.
     */
    var currentlySelectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class MyViewHolder(val binding: LayoutPremiumPackageAbItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is assigned before the listener runs, so the listener sees the
                // updated selection and the rows are already marked for redraw.
                currentlySelectedPosition = adapterPosition
                listener.invoke(currentlySelectedPosition)
            }
        }


        fun onBind(position: Int) {
            val item = list[position]
            // Every style choice below depends on this flag, so a row's look depends only on its
            // position and the current selection.
            val isItemSelected = position == currentlySelectedPosition
            val context = binding.root.context

            binding.premiumItemBg.background = context.loadDrawable(

                if (isItemSelected)
                    R.drawable.green_round_bordered_premium_item
                else
                    R.drawable.white_round_border_ab_premium_item
            )

            binding.freeTrialTextBg.setCardBackgroundColor(
                context.loadColor(
                    if (isItemSelected)
                        R.color.primaryColor
                    else
                        R.color.textColorMain
                )
            )


            binding.packageOffOrExpertyBg.setCardBackgroundColor(
                context.loadColor(R.color.primaryColor)
            )

            binding.packageOffOrExpertyText.setTextColor(
                context.loadColor(
                    if (isItemSelected)
                        R.color.white else R.color.textColorSecondary
                )
            )

            binding.freeTrialText.setTextColor(
                context.loadColor(
                    if (isItemSelected)
                        R.color.white else R.color.textColorSecondary
                )
            )

            // Holders are recycled, so every text and visibility is set on each bind; otherwise a
            // row could keep content from an earlier item.
            binding.packagePerWeekText.text = ""
            binding.packagePriceText.text = item.price
            // An empty packageType hides the type badge. Setting VISIBLE again in the else branch
            // matters, because a recycled holder may still be GONE.
            if (item.packageType == "") {
                binding.freeTrialTextBg.visibility = View.GONE
            } else {
                binding.freeTrialTextBg.visibility = View.VISIBLE
                binding.freeTrialText.text = item.packageType
            }
            binding.packageNameText.text = item.packageSpan

            // packageName goes into the badge text, but the badge is set to GONE just below, so it
            // never shows in this adapter.
            binding.packageOffOrExpertyText.text = item.packageName
            binding.packageOffOrExpertyBg.visibility = View.GONE


            // The cast expects packageNameParentLayout to sit in a RelativeLayout; any other
            // parent would throw ClassCastException at bind time.
            val layoutPerWeekParams =
                (binding.packageNameParentLayout.layoutParams as RelativeLayout.LayoutParams)
            layoutPerWeekParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            layoutPerWeekParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.packageNameParentLayout.layoutParams = layoutPerWeekParams

            val packagePriceTextLayoutParams =
                (binding.packagePriceText.layoutParams as LinearLayout.LayoutParams)
            packagePriceTextLayoutParams.gravity = Gravity.CENTER
            binding.packagePriceText.layoutParams = packagePriceTextLayoutParams
            // The price is shown at a fixed 30sp, scaled by the user's font-size setting.
            binding.packagePriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30F)


            val packageNameTextLayoutParams =
                (binding.packageNameText.layoutParams as LinearLayout.LayoutParams)
            packageNameTextLayoutParams.gravity = Gravity.CENTER
            binding.packageNameText.layoutParams = packageNameTextLayoutParams

            val premiumBgLayoutParams =
                (binding.premiumItemBg.layoutParams as ConstraintLayout.LayoutParams)
            // The card height wraps its content instead of using the height from the layout.
            premiumBgLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.premiumItemBg.layoutParams = premiumBgLayoutParams
        }

    }


    /**
     * The item is inflated with the parent's layout params but not attached, because RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutPremiumPackageAbItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = list.size
}
