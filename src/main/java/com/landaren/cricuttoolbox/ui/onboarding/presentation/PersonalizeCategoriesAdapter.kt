/*
 * Shows each category as a card whose colours show whether its name is in
 * PersonalizationActivity.selectedCategoryItemsList, a list shared through that class. Tapping a
 * card adds or removes the name in that list and rebinds just that position, so onBind repaints
 * the card. Selection is keyed by name, while the label shows displayName.
 */
package com.landaren.cricuttoolbox.ui.onboarding.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.LayoutPersonalizeItemBinding
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.landaren.cricuttoolbox.ui.onboarding.PersonalizationActivity

class PersonalizeCategoriesAdapter(
    var itemsList: List<CategoryModel>,
) :
    RecyclerView.Adapter<PersonalizeCategoriesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding: LayoutPersonalizeItemBinding = LayoutPersonalizeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * Declared inner so onBind can read the adapter's itemsList and call notifyItemChanged.
     */
    inner class ViewHolder(var binding: LayoutPersonalizeItemBinding): RecyclerView.ViewHolder(binding.root){

        fun onBind(position: Int) {

            binding.categoryName.text = itemsList[position].displayName

            // A selected card gets the primary colour with white text; an unselected card swaps
            // the two colours.
            if(PersonalizationActivity.selectedCategoryItemsList.contains(itemsList[position].name)){
                binding.bgCardView.setCardBackgroundColor(binding.root.context.getColor(R.color.primaryColor))
                binding.categoryName.setTextColor(binding.root.context.getColor(R.color.white))
            }else{
                binding.bgCardView.setCardBackgroundColor(binding.root.context.getColor(R.color.white))
                binding.categoryName.setTextColor(binding.root.context.getColor(R.color.primaryColor))
            }


            // The listener keeps the position it was bound with. For example, tapping position 2
            // toggles itemsList[2].name and then rebinds position 2.
            binding.bgCardView.setOnClickListener {
                // The contains check before add means a tap here never puts the same name into the
                // list twice.
                if(PersonalizationActivity.selectedCategoryItemsList.contains(itemsList[position].name)){
                    PersonalizationActivity.selectedCategoryItemsList.remove(itemsList[position].name)
                }else {
                    PersonalizationActivity.selectedCategoryItemsList.add(itemsList[position].name)
                }

                // Without this the card keeps its old colours until it is rebound for some other
                // reason.
                notifyItemChanged(position)


            }



        }


    }
}
