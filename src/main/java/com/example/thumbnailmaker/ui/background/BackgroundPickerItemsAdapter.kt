/*
 * Lists the backgrounds of one category and, when an item is tapped, produces a PNG for it and
 * reports where it is. updateValue must run before the list is laid out, because backgroundModel
 * is lateinit and getItemCount reads it. "Colors" and "Gradients" are drawn from local data, both
 * for the tile and for the saved image. Other categories show a downloaded thumbnail, and a tap
 * either reuses a cached file under Properties.storagePath or downloads and saves it. Each tap
 * shows a new progress bar, and returnData dismisses it before passing the relative path, category
 * name and position to listener.
 */
package com.example.thumbnailmaker.ui.background

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.data.GradientsModel
import com.landaren.cricuttoolbox.extensions.downloadImage
import com.landaren.cricuttoolbox.extensions.from
import com.landaren.cricuttoolbox.extensions.getGradientDrawableOrientation
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.utils.NewProgressBar
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils
import com.example.thumbnailmaker.ui.background.model.BackgroundCatModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundPickerItemsAdapter(
    private val listener: (String, String, Int) -> Unit
) :
    RecyclerView.Adapter<BackgroundPickerItemsAdapter.MyViewHolder>() {

    /**
     * Assigned only through updateValue, and read by getItemCount, onBindViewHolder and every
     * click, so it has to be set before the RecyclerView asks for rows.
     */
    lateinit var backgroundModel: BackgroundCatModel
    /**
     * The bundled gradients, drawn for a category named "Gradients".
     */
    var gradientsModel: GradientsModel = GradientsModel.fromJson()
    /**
     * Replaced on every tap, so returnData dismisses whichever bar was created last.
     */
    lateinit var progressBar: NewProgressBar

    fun updateValue(backgroundModel: BackgroundCatModel) {
        this.backgroundModel = backgroundModel
        notifyDataSetChanged()
    }


    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val bgCard: CardView = itemView.findViewById(R.id.bgCard)
        val backgroundImView: AppCompatImageView = itemView.findViewById(R.id.backgroundImgView)

        init {
            bgCard.setOnClickListener {
                progressBar = NewProgressBar(itemView.context)
                progressBar.show()
                // The path is relative to Properties.storagePath and numbered from 1: position 2
                // in category "Nature" gives "Backgrounds/Nature/3.png". Colors and Gradients use
                // the same scheme and are rewritten on every tap.
                val localPath: String =
                    "Backgrounds" + "/" + backgroundModel.name + "/" + (adapterPosition + 1) + ".png"
                val file = File(Properties.storagePath, localPath)
                if (backgroundModel.name == "Colors") {
                    val defaultBackgrounds = itemView.resources.getString(R.string.colorsArray)
                    // The string resource holds comma-separated color values, and item n uses
                    // entry n. The category count must therefore not exceed the number of entries.
                    val colorsValues = defaultBackgrounds.split(",")
                    val bitmap = BitmapUtils.shared.createColorBitmap(
                        color = Color.parseColor(colorsValues[adapterPosition])
                    )

                    BitmapUtils.shared.saveBitmapToFile(file.absolutePath, bitmap)
                    returnData(localPath)
                } else if (backgroundModel.name == "Gradients") {
                    // The gradient is rebuilt exactly as in onBindViewHolder, so the saved image
                    // matches the tile the user tapped.
                    val orientation =
                        gradientsModel.gradients[adapterPosition].angle.getGradientDrawableOrientation()
                    val colorsUse = GradientDrawable().from(
                        "#" + gradientsModel.gradients[adapterPosition].color1,
                        "#" + gradientsModel.gradients[adapterPosition].color2,
                        orientation
                    )
                    val bitmap = BitmapUtils.shared.convertDrawableToBitmap(colorsUse)
                    BitmapUtils.shared.saveBitmapToFile(file.absolutePath, bitmap)
                    returnData(localPath)
                } else {
                    // A file saved by an earlier tap is returned without downloading it again.
                    if (file.exists()) {
                        returnData(localPath)
                    } else {
                        FileManager.shared.downloadImage(
                            itemView.context, localPath
                        ) {
                            // Saving runs on the IO dispatcher, then control switches back to
                            // Main, because returnData touches the progress bar and the UI
                            // listener.
                            CoroutineScope(Dispatchers.IO).launch {
                                BitmapUtils.shared.saveBitmapToFile(file.absolutePath, it)
                                launch(Dispatchers.Main) {
                                    returnData(localPath)
                                }
                            }
                        }
                    }
                }
            }
        }

        private fun returnData(localPath: String) {
            // Dismissed before the listener runs, so the bar closes even if the listener throws.
            progressBar.dismiss()
            try {
                listener.invoke(localPath, backgroundModel.name, adapterPosition)
            } catch (exception: Exception) {
                // Errors raised by the listener are ignored
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_background_item,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Cleared first so that a recycled view does not keep showing the previous item's image
        // while the thumbnail loads.
        holder.backgroundImView.setImageDrawable(null)
        if (backgroundModel.name == "Colors") {
            val defaultColors = holder.itemView.resources.getString(R.string.colorsArray)
            val colorsValues = defaultColors.split(",")
            val colorsUse = GradientDrawable().from(Color.parseColor(colorsValues[position]))
            holder.backgroundImView.setImageDrawable(colorsUse)
        } else if (backgroundModel.name == "Gradients") {
            val orientation =
                gradientsModel.gradients[position].angle.getGradientDrawableOrientation()
            val colorsUse = GradientDrawable().from(
                "#" + gradientsModel.gradients[position].color1,
                "#" + gradientsModel.gradients[position].color2,
                orientation
            )
            holder.backgroundImView.setImageDrawable(colorsUse)
        } else {
            // Thumbnails sit in a "Thumbnails" subfolder and use the same 1-based numbering as the
            // full images opened on tap.
            val localPath: String =
                "Backgrounds" + "/" + backgroundModel.name + "/Thumbnails" + "/" + (position + 1) + ".png"

            Log.v("loadingBackgrounds__", "Path:: $localPath")

            holder.backgroundImView.downloadImage(
                localPath, Color.BLACK
            )
        }
    }

    override fun getItemCount(): Int {
        // The row count comes from the category itself, not from the colors resource or
        // gradientsModel.
        return backgroundModel.count
    }

}
