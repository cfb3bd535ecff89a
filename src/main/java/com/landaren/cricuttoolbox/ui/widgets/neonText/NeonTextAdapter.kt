/*
 * Shows a fixed strip of 32 text-style images, each loaded from a numbered path under TextStyles,
 * and reports a tap by handing the listener the tapped item's 1-based number. NeonTextWidget
 * creates it and forwards that number onward.
 */
package com.landaren.cricuttoolbox.ui.widgets.neonText

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.downloadImage

class NeonTextAdapter(private val listener: (Int) -> Unit) :
    RecyclerView.Adapter<NeonTextAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgTextStyle: AppCompatImageView = itemView.findViewById(R.id.imgTextStyle)

        init {
            itemView.setOnClickListener {
                // Adds one so the reported number matches the image name: tapping the first item
                // reports 1, the same number as text1.png.
                listener.invoke(adapterPosition + 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_neon_text_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.imgTextStyle.downloadImage("TextStyles/text${position + 1}.png")
    }

    override fun getItemCount(): Int {
        // This count has to stay in step with the numbered images under TextStyles.
        return 32

    }
}
