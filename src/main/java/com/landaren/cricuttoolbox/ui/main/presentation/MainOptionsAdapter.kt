/*
 * Shows the main options as cards with an icon and a label, and keeps one of them highlighted. The
 * card at currentlySelectedPosition gets a stroke width of 4 pixels and all other cards get none.
 * Tapping a card makes it the selection, passes its position to the listener and then rebinds the
 * whole list so the highlight moves.
 */
package com.landaren.cricuttoolbox.ui.main.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landaren.cricuttoolbox.databinding.LayoutMainOptionItemBinding
import com.landaren.cricuttoolbox.ui.main.models.MainOptionsModel

import java.util.ArrayList

class MainOptionsAdapter(var optionsList: ArrayList<MainOptionsModel>, val listener: (Int)->Unit) :
    RecyclerView.Adapter<MainOptionsAdapter.ViewHolder>() {


    /**
     * Starts on the first option, so that card is highlighted before any tap.
     */
    var currentlySelectedPosition=0
    inner class ViewHolder(var binding: LayoutMainOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val optionsModel=optionsList[position]
            binding.ivOption.setImageDrawable(optionsModel.imgRes)
            binding.tvOption.text=optionsModel.name

            if(currentlySelectedPosition == position)
                binding.bgCard.strokeWidth=4
            else
                binding.bgCard.strokeWidth=0


            binding.parentLayout.setOnClickListener {
                // The selection is set before the listener runs, so a listener that reads
                // currentlySelectedPosition already gets the tapped position.
                this@MainOptionsAdapter.currentlySelectedPosition=position
                listener(position)
                notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutMainOptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = optionsList.size


}
