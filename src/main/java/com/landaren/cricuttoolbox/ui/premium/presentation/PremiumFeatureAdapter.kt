/*
 * Shows premium features as rows, each with a title and an image read by position from the list
 * given at construction. The inner holder reads the adapter's list directly, sets the title text,
 * and then has Glide load featureImage into the image view.
 */
package com.landaren.cricuttoolbox.ui.premium.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.databinding.LayoutPremiumFeatureItemBinding
import com.landaren.cricuttoolbox.ui.premium.models.PremiumFeaturesModel
import com.bumptech.glide.Glide

class PremiumFeatureAdapter(
    private var list: ArrayList<PremiumFeaturesModel>,
) : RecyclerView.Adapter<PremiumFeatureAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: LayoutPremiumFeatureItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            binding.featureTitle.text = list[position].featureTitle
            // A failure thrown by the Glide call is caught and ignored, so the title still shows
            // and the image view keeps its previous content.
            try {
                Glide.with(binding.root).load(list[position].featureImage)
                    .into(binding.featureImg)
            } catch (e: Exception) {
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(
        LayoutPremiumFeatureItemBinding.inflate(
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
