/*
 * Lists template thumbnails for one category. Each cell maps through itemsList to a zero-based
 * template index. The cell first shows a random-colour placeholder, then downloads
 * "<superCategoryName>/<model.name>/Thumbnails/<index+1>.png" and marks premium templates with an
 * icon. Clicks report the one-based index to the listener. Assigning model refreshes the whole
 * list.
 */
package com.example.thumbnailmaker.ui.tabbedCategories.presentation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.downloadImage
import com.landaren.cricuttoolbox.extensions.from
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.google.android.material.imageview.ShapeableImageView
import java.util.Random

class TabbedTemplatesAdapter(private val listener: (pos: Int) -> Unit) :
    RecyclerView.Adapter<TabbedTemplatesAdapter.MyViewHolder>() {

    var itemsList: ArrayList<Int> = arrayListOf()
    var superCategoryName: String = "SVG"

    /**
     * getItemCount uses model.count while binding indexes itemsList, so itemsList needs at least
     * model.count entries by the time model is set.
     */
    var model: CategoryModel = CategoryModel()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ShapeableImageView = itemView.findViewById(R.id.thumbImage)
        val ic_premium_temp: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)

        init {
            itemView.setOnClickListener {
                // The index is shifted to one-based: itemsList[pos] = 4 reports 5, matching
                // thumbnail 5.png.
                listener(itemsList[adapterPosition] + 1)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_tabbed_template_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return model.count.toInt()
    }

    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {


        val i: Int = itemsList[pos]

        val r = Random()
        // Each bind picks a new opaque random colour, so the placeholder changes whenever a cell
        // is rebound.
        val color = Color.argb(255, r.nextInt(256), r.nextInt(256), r.nextInt(256))
        val shape = GradientDrawable().from(color = color)
        holder.thumbImage.setImageDrawable(shape)

        holder.thumbImage.downloadImage(
            "$superCategoryName/${model.name}/Thumbnails/${i + 1}.png",
            Color.BLACK
        )



        // In premiumLocales only indices 0 to 2 are free. Elsewhere the first half is free: count
        // 10 gives threshold 5, so indices 5 to 9 show the premium icon.
        if (i >= if (Properties.premiumLocales.contains(Properties.userCountry)) 3 else (model.count / 2).toInt()) {
            holder.ic_premium_temp.visibility = View.VISIBLE
        } else {
            holder.ic_premium_temp.visibility = View.GONE
        }
    }


}
