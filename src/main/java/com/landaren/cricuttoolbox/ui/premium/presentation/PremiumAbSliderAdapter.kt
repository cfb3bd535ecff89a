/*
 * Shows one image per item from the list of drawables passed in at construction. Each holder's
 * onBind reads the adapter's list through the inner class and has Glide load that drawable into
 * its image view.
 */
package com.landaren.cricuttoolbox.ui.premium.presentation

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.databinding.LayoutAbPremiumSliderItemBinding
import com.bumptech.glide.Glide

class PremiumAbSliderAdapter(
    private var list: ArrayList<Drawable>,
) : RecyclerView.Adapter<PremiumAbSliderAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: LayoutAbPremiumSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {

            // Anything thrown by the Glide call is caught and dropped, so that item keeps whatever
            // image the view already had.
            try {
                Glide.with(binding.root).load(list[position]).into(binding.premiumSliderImg)
            } catch (e: Exception) {
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(
        LayoutAbPremiumSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
