/*
 * Shows SearchModel results as RecyclerView rows with a thumbnail, a favourite heart and a premium
 * badge. setItems swaps the list and rebinds every row. Each bind builds the image path and reads
 * the favourite flag from localStorage under the category name plus position. A row tap calls the
 * constructor listener first, then onClickListener if one was assigned.
 */
package com.landaren.cricuttoolbox.ui.Search.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.downloadImage
import com.landaren.cricuttoolbox.extensions.loadDrawable
import com.landaren.cricuttoolbox.extensions.update
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.Search.model.SearchModel
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel

class SearchAdapter(private val localStorage: LocalStorage, private val listener:(searchModel: SearchModel)->Unit):RecyclerView.Adapter<SearchAdapter.MyViewHolder>() {


    inner class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val thumbImage: AppCompatImageView = itemView.findViewById(R.id.thumbImage)
        val ic_fav_temp: AppCompatImageView = itemView.findViewById(R.id.ic_fav_temp)
        val ic_premium_temp: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)


        init {

            itemView.setOnClickListener {
                try{
                    // Each callback has its own try, so an exception in the first, or a stale
                    // adapterPosition of -1, does not block the second.
                    listener(searchList[adapterPosition])
                }catch (e:Exception){}

                // onClickListener is lateinit and optional; reading it unassigned would throw
                // UninitializedPropertyAccessException.
                if (::onClickListener.isInitialized) {
                    try{
                        onClickListener(searchList[adapterPosition].categoryModel,searchList[adapterPosition].position)
                    }catch (e:Exception){}
                }

            }
        }

    }

    lateinit var onClickListener: (categoryModel: CategoryModel,position:Int) -> Unit
    val searchList= mutableListOf<SearchModel>()

    /**
     * Read at bind time as the first path segment, for example SVG/Flowers/Thumbnails/3.png.
     */
    var currentlySelectedSuperCategory="SVG"




    fun setItems(newList: List<SearchModel>) {
        searchList.update(newList)
        // Every row is rebound, since the list is swapped without per-item change notices.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_template_child_row,parent,false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {

        // Skips binds for positions beyond the current list, so searchList[pos] below cannot go
        // out of range.
        if(pos>=searchList.size)
            return

        val categoryModel=searchList[pos].categoryModel


        holder.thumbImage.downloadImage(currentlySelectedSuperCategory+"/"+categoryModel.name+"/Thumbnails/"+searchList[pos].position+".png",Color.BLACK)
        // The favourite key joins name and position with no separator, for example Flowers3.
        if (localStorage.getBoolean(categoryModel.name+searchList[pos].position)) {
            holder.ic_fav_temp.setImageDrawable(holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_24))

            // The listener captures pos from this bind; notifyItemChanged rebinds the row so the
            // icon and listener match the new flag.
            holder.ic_fav_temp.setOnClickListener {
                localStorage.putBoolean(categoryModel.name+searchList[pos].position,false)
                notifyItemChanged(pos)
            }

        }
        else{
            holder.ic_fav_temp.setImageDrawable(holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_white_24))
            holder.ic_fav_temp.setOnClickListener {
                localStorage.putBoolean(categoryModel.name+searchList[pos].position,true)
                notifyItemChanged(pos)
            }
        }


        // Items past the free count are marked as premium
        val freeCount = if(Properties.premiumLocales.contains(Properties.userCountry)){
            3
        }else{
            (categoryModel.count/2).toInt()
        }


        // With count 9 outside premiumLocales, freeCount is 4, so positions 5 and up get the
        // badge; in premiumLocales the cutoff is 3.
        if (searchList[pos].position>freeCount)
            holder.ic_premium_temp.setImageResource(R.drawable.ic_premium_ic_green)
        else
            holder.ic_premium_temp.setImageDrawable(null)


    }

    override fun getItemCount(): Int {
        return searchList.size
    }

}
