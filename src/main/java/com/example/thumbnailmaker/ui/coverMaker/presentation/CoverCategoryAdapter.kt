/*
 * Nests one RecyclerView adapter inside another. Each outer row keeps its horizontal layout
 * manager for its whole life, and every bind gives the row a fresh CoverSizesAdapter for that
 * category's items. The inner adapter reads theme from the outer adapter to colour its cards, and
 * it reports taps through the outer listener.
 */
package com.example.thumbnailmaker.ui.coverMaker.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.LayoutCoverCategoryItemBinding
import com.landaren.cricuttoolbox.databinding.LayoutCoverSizeItemBinding
import com.landaren.cricuttoolbox.extensions.loadColor
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.example.thumbnailmaker.ui.coverMaker.models.CoverCategoryModel
import com.example.thumbnailmaker.ui.coverMaker.models.CoverModel

/**
 * One row per cover category, each a horizontal list of its sizes. A tap on a size calls listener
 * with its position in the category and the size.
 */
class CoverCategoryAdapter(
    private val theme: String,
    private val data: List<CoverCategoryModel>,
    private val listener: (Int, CoverModel) -> Unit
) : RecyclerView.Adapter<CoverCategoryAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutCoverCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutCoverCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * The layout manager is set once per row view here rather than in bind, so recycled rows
         * keep it and only their adapter changes.
         */
        binding.coverModelsRecycler.layoutManager =
            LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.coverCategoryNameText.text = data[position].name
        // Replaces the inner adapter on every bind, so a recycled row shows the sizes of the
        // category just bound.
        holder.binding.coverModelsRecycler.adapter = CoverSizesAdapter(data[position].items)
    }

    override fun getItemCount(): Int = data.size

    inner class CoverSizesAdapter(private val items: List<CoverModel>) :
        RecyclerView.Adapter<CoverSizesAdapter.SizeViewHolder>() {

        inner class SizeViewHolder(val binding: LayoutCoverSizeItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
            return SizeViewHolder(
                LayoutCoverSizeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
            val model = items[position]
            val context = holder.binding.root.context
            holder.binding.coverSizeName.text = model.name
            // The icon is the drawable that the model's image names.
            holder.binding.coverSizeImg.setImageResource(
                context.resources.getIdentifier(model.image, "drawable", context.packageName)
            )
            // Cards are dark gray only when theme equals LocalStorage.darkTheme; any other theme
            // value gets white.
            holder.binding.coverSizeBgCard.setCardBackgroundColor(
                context.loadColor(if (theme == LocalStorage.darkTheme) R.color.dark_gray else R.color.white)
            )
            // The position passed is the size's index within this category, not the row index. For
            // example, the third size of any category gives 2.
            holder.binding.coverSizeBgCard.setOnClickListener { listener(position, model) }
        }

        override fun getItemCount(): Int = items.size
    }
}
