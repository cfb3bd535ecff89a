/*
 * Shows size presets as cards and keeps exactly one card outlined as the selection. Binding gives
 * a 2dp stroke to the card whose position equals currentlySelectedPosition. A tap reports the
 * position to the listener, moves the selection there and rebinds every row so the outline moves
 * with it.
 */
package com.landaren.cricuttoolbox.ui.main.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landaren.cricuttoolbox.databinding.LayoutCustomSizesItemBinding
import com.landaren.cricuttoolbox.ui.main.models.CustomSizeModel
import com.landaren.cricuttoolbox.ui.utils.SizeUtils

import java.util.ArrayList

class CustomSizesAdapter(
    var list: ArrayList<CustomSizeModel>,
    val listener: (Int) -> Unit
) : RecyclerView.Adapter<CustomSizesAdapter.ViewHolder>() {

    /**
     * Index of the outlined card; it starts on the first item, so that card is outlined before any
     * tap.
     */
    var currentlySelectedPosition = 0


    inner class ViewHolder(var binding: LayoutCustomSizesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            binding.sizeCardImg.setImageResource(list[position].img)
            binding.sizeCardName.text = list[position].name
            if (position == currentlySelectedPosition)
                binding.bgCardView.strokeWidth = SizeUtils.dpToPx(2)
            else
                binding.bgCardView.strokeWidth = 0

            binding.bgCardView.setOnClickListener {
                // The listener runs before the selection moves, so a listener that reads
                // currentlySelectedPosition still gets the previous value.
                listener(position)
                currentlySelectedPosition = position
                // Rebinding all rows clears the stroke from the previously selected card and draws
                // it on the new one.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutCustomSizesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = list.size
}
