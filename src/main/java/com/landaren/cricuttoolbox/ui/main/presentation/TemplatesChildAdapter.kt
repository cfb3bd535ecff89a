/*
 * Shows one category's thumbnails in a horizontal row. Each position is mapped through itemsList
 * to an item index, and that index drives the image path, the favourite key and the premium badge.
 * The parent adapter sets parentName, itemsList and model after attaching it, and the itemsList
 * setter refreshes the whole row. A favourite tap writes a boolean to LocalStorage and rebinds
 * only that row. A row tap reports the 1-based item number to the listener.
 */
package com.landaren.cricuttoolbox.ui.main.presentation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.from
import com.landaren.cricuttoolbox.extensions.downloadImage
import com.landaren.cricuttoolbox.extensions.loadDrawable
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.google.android.material.imageview.ShapeableImageView

import java.util.Random

class TemplatesChildAdapter(private val listener: (Int) -> Unit) : RecyclerView.Adapter<TemplatesChildAdapter.MyViewHolder>() {
    var parentName = "SVG"
    var model = CategoryModel()
    /**
     * Holds item indices in display order, and its length is expected to equal model.count, which
     * getItemCount reports.
     */
    var itemsList = arrayListOf<Int>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.layout_template_child_row, parent, false)
        return MyViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {
        // The item index, not the position, so the thumbnail, favourite key and free check follow the
        // item even after the parent shuffles the list.
        val itemIndex = itemsList[pos]
        val random = Random()
        val placeholderColor = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
        // Random placeholder color until the thumbnail is loaded
        holder.thumbImage.setImageDrawable(
            GradientDrawable().from(
                placeholderColor
            )
        )
        // The path uses the 1-based number, so index 0 of category "Flowers" under SVG loads
        // SVG/Flowers/Thumbnails/1.png.
        holder.thumbImage.downloadImage("${parentName}/${model.name}/Thumbnails/${itemIndex + 1}.png", Color.BLACK)

        // The key is the category name followed by the index, so index 1 of "Flowers" is stored as
        // "Flowers1". Each branch flips the stored flag and rebinds the row, so the icon and its
        // listener swap.
        if (holder.localStorage.getBoolean(model.name+itemIndex)){
            holder.ic_fav_temp.setImageDrawable(holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_24))
            holder.ic_fav_temp.setOnClickListener {
                holder.localStorage.putBoolean(model.name+itemIndex, false)
                notifyItemChanged(pos)
            }
        }else{
            holder.ic_fav_temp.setImageDrawable(holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_white_24))
            holder.ic_fav_temp.setOnClickListener {
                holder.localStorage.putBoolean(model.name+itemIndex, true)
                notifyItemChanged(pos)

            }
        }

        // Items below this index are free, the rest are marked premium
        var maxFreeItems = (model.count / 2).toInt()
        // In premiumLocales only indices 0 to 2 are free. Otherwise half the count is free,
        // rounded down, so a count of 7 frees 3 items and a count of 10 frees 5.
        if (Properties.premiumLocales.contains(Properties.userCountry)) {
            maxFreeItems = 3
        }
        if (itemIndex < maxFreeItems) {
            holder.ic_premium_temp.visibility = View.GONE
        } else {
            holder.ic_premium_temp.visibility = View.VISIBLE
        }



    }

    override fun getItemCount(): Int {
        return model.count.toInt()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ShapeableImageView
        val ic_fav_temp: AppCompatImageView
        val ic_premium_temp: AppCompatImageView
        var localStorage = LocalStorage(itemView.context)


        init {
            thumbImage = itemView.findViewById(R.id.thumbImage)
            ic_fav_temp = itemView.findViewById(R.id.ic_fav_temp)
            ic_premium_temp = itemView.findViewById(R.id.ic_premium_temp)
            itemView.setOnClickListener {
                // The position is read at tap time and mapped through itemsList, so position 0
                // showing index 5 reports 6.
                listener.invoke(itemsList[adapterPosition] + 1)

            }


        }
    }

}
