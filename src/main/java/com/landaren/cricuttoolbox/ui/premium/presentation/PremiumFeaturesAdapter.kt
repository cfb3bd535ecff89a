/*
 * Shows premium steps as rows with a title, up to two description lines, an image loaded from
 * imgUrl, and a vertical line whose drawable marks whether the step is fulfilled. onBindViewHolder
 * hands each position to the inner holder's onBind, which reads the adapter's public list.
 * Replacing or editing that list therefore only shows up after a matching notify call.
 */
package com.landaren.cricuttoolbox.ui.premium.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.LayoutPremiumFeaturesItemBinding
import com.landaren.cricuttoolbox.ui.premium.models.PremiumStepsModel
import com.bumptech.glide.Glide

class PremiumFeaturesAdapter(
    var list: ArrayList<PremiumStepsModel>
) : RecyclerView.Adapter<PremiumFeaturesAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            LayoutPremiumFeaturesItemBinding.inflate(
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

    inner class MyViewHolder(val binding: LayoutPremiumFeaturesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val model = list[position]

            binding.titleText.text = model.title
            // Every model needs at least one description entry, or indexing 0 throws. Entries past
            // the second are never shown.
            binding.description1Text.text = model.description[0]

            if (model.description.size > 1) {
                binding.description2Text.text = model.description[1]
            } else {
                // Clearing the second line matters because a recycled holder would otherwise keep
                // the text of an earlier two-line step.
                binding.description2Text.text = ""
            }

            Glide
                .with(binding.root.context)
                .load(model.imgUrl)
                .into(binding.premiumFeatureImageView)

            if (model.fulfilled) {
                binding.fulfilledLineView.background =
                    binding.root.context.getDrawable(R.drawable.premium_vertical_line)
            } else {
                binding.fulfilledLineView.background =
                    binding.root.context.getDrawable(R.drawable.premium_vertical_line_unfulfilled)
            }

        }
    }
}
