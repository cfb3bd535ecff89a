/*
 * Lists template categories as titled rows, each with a view-all button that opens
 * TabbedCategoryActivity. A row shows its category's displayName. The button sends the row's
 * adapter position as catId and currentlySelectedSuperCategory as superCatName.
 */
package com.landaren.cricuttoolbox.ui.main.presentation

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landaren.cricuttoolbox.databinding.LayoutTemplateCategoriesRowBinding
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.landaren.cricuttoolbox.ui.tabbedCategories.TabbedCategoryActivity

import java.util.ArrayList

class TemplatesCategoriesAdapter(
    var items: List<CategoryModel> = ArrayList()
): RecyclerView.Adapter<TemplatesCategoriesAdapter.ViewHolder>() {

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: (CategoryModel,Int)->Unit

    /**
     * This value is read when the button is tapped, not when the row is bound. A change therefore
     * applies to the next tap without rebinding any rows.
     */
    var currentlySelectedSuperCategory = "SVG"

    inner class ViewHolder(var binding: LayoutTemplateCategoriesRowBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            binding.tvTitle.text = items[position].displayName

            binding.viewAllBtn.setOnClickListener {
                // adapterPosition is read at tap time, so it follows moves in the list. It is -1
                // if the holder is no longer bound to an item.
                itemView.context.startActivity(
                    Intent(itemView.context,TabbedCategoryActivity::class.java)
                        .putExtra("catId",adapterPosition)
                        .putExtra("superCatName",currentlySelectedSuperCategory)
                )

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutTemplateCategoriesRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = items.size


}
