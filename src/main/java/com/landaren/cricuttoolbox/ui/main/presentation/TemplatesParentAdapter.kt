/*
 * Lists categories vertically, and each row holds a horizontal TemplatesChildAdapter of that
 * category's thumbnails. On every bind the row builds a display order with free indices first and
 * shuffled premium indices after. It hands that order, the category and
 * currentlySelectedSuperCategory to a new child adapter. Thumbnail taps reach onClickListener with
 * the category and the 1-based item number, but only once the listener is assigned. "View all"
 * opens TabbedCategoryActivity with the row position and the super-category name.
 */
package com.landaren.cricuttoolbox.ui.main.presentation

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landaren.cricuttoolbox.databinding.LayoutTemplateParentRowBinding
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.landaren.cricuttoolbox.ui.tabbedCategories.TabbedCategoryActivity

import java.util.Collections

class TemplatesParentAdapter(var items: List<CategoryModel> = arrayListOf()) :
    RecyclerView.Adapter<TemplatesParentAdapter.ViewHolder>() {
    /**
     * This may stay unassigned, because the child callback checks isInitialized and ignores taps
     * until it is set.
     */
    lateinit var onClickListener: (CategoryModel, position: Int) -> Unit
    /**
     * This is read on each bind and each "view all" tap, so a change reaches a row only when it is
     * rebound or tapped.
     */
    var currentlySelectedSuperCategory = "SVG"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTemplateParentRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(
            binding
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(var binding: LayoutTemplateParentRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {

            binding.tvTitle.text = items[position].displayName

            // Free items keep their order, premium items are shuffled after them
            var maxFreeItems = (items[position].count / 2).toInt()
            if (Properties.premiumLocales.contains(Properties.userCountry)) {
                maxFreeItems = 3
            }
            val freeItems = ArrayList<Int>()
            for (i in 0 until maxFreeItems) {
                freeItems.add(i)
            }
            val premiumItems = ArrayList<Int>()
            for (i in maxFreeItems until items[position].count.toInt()) {
                premiumItems.add(i)
            }
            // The shuffle runs on each bind, so a row scrolled out and back shows its premium
            // items in a new order. For example, a count of 6 gives free items 0, 1, 2 followed by
            // 3, 4, 5 in some order.
            Collections.shuffle(premiumItems)

            val orderedItems = ArrayList<Int>()
            orderedItems.addAll(freeItems)
            orderedItems.addAll(premiumItems)



            // A new child adapter is made on every bind. itemNumber is the 1-based item number.
            val adapter = TemplatesChildAdapter(listener = { itemNumber: Int ->
                if (this@TemplatesParentAdapter::onClickListener.isInitialized) {
                    try {
                        // The row position is read when the thumbnail is tapped, and any exception
                        // thrown here, including from the callback, is swallowed.
                        onClickListener.invoke(items[adapterPosition], itemNumber)
                    } catch (ex: java.lang.Exception) {
                    }
                }

            })
            binding.recycler.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // The super-category is copied into the child now, so a later change to it does not
            // reach this row's paths until the row is rebound.
            adapter.parentName = currentlySelectedSuperCategory
            binding.recycler.adapter = adapter
            adapter.itemsList = orderedItems
            adapter.model = items[position]
            binding.viewAllBtn.setOnClickListener {
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        TabbedCategoryActivity::class.java
                    )
                        .putExtra("catId", adapterPosition)
                        .putExtra("superCatName", currentlySelectedSuperCategory)
                )
            }
        }
    }

}
