/*
 * Shows a list of premium package rows. Each row has a price, a span, an optional name label and a
 * radio button whose checked state mirrors the model's isSelected flag. Tapping a row's card
 * rebinds every row and passes that row's position to the caller's listener. The adapter never
 * changes isSelected itself, so the radio buttons only move when the listener or other code
 * updates the models in list.
 */
package com.landaren.cricuttoolbox.ui.premium.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.ui.premium.models.PremiumPackageModel

class PackagesAdapter(
    val list: ArrayList<PremiumPackageModel>,
    val listener: (Int) -> Unit
) :
    RecyclerView.Adapter<PackagesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_premium_package_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = list[position]

        // Concatenating with an empty string turns price into text whatever its type.
        holder.packagePrice.text = "" + model.price
        holder.packageSpan.text = model.packageSpan
        holder.daysFreePackageTxt.text = model.packageName
        // An empty name hides the label. The else branch is needed because a recycled holder may
        // still be GONE from an earlier row.
        if (model.packageName == "") {
            holder.daysFreePackageTxt.visibility = View.GONE
        } else {
            holder.daysFreePackageTxt.visibility = View.VISIBLE
        }
        holder.radioBtnPackageItem.isChecked = model.isSelected


        holder.bgLayout.setOnClickListener {
            notifyDataSetChanged()
            listener.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var allBgLayout: RelativeLayout = itemView!!.findViewById(R.id.allBgLayout)

        var bgLayout: RelativeLayout = itemView!!.findViewById(R.id.card_package_bg_layout)
        var packagePrice: TextView = itemView!!.findViewById(R.id.pricePackageTxt)
        var packageSpan: TextView = itemView!!.findViewById(R.id.spanPackageTxt)
        var daysFreePackageTxt: TextView = itemView!!.findViewById(R.id.daysFreePackageTxt)
        var radioBtnPackageItem: RadioButton = itemView!!.findViewById(R.id.radioBtnPackageItem)
    }
}
