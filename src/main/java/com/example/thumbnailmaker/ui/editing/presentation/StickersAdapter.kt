/*
 * Shows one sticker category as thumbnails and passes the picked sticker's file path to listener.
 * There are stickerModel.count items, and both binding and clicking map each item to the 1-based
 * file "<whichOption>/<name>/Thumbnails/<n>.png". Binding shows or hides the premium badge, and
 * the click handler reads that badge to decide whether to open the premium screen. Otherwise it
 * shows progressBar, uses the file under Properties.storagePath or downloads and saves it first,
 * then dismisses the bar and calls listener.
 */
package com.example.thumbnailmaker.ui.editing.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.getPremiumIntent
import com.landaren.cricuttoolbox.extensions.downloadImage
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.editing.model.StickersModel
import com.landaren.cricuttoolbox.ui.utils.NewProgressBar
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils
import java.io.File

class StickersAdapter(
    private var whichOption: String,
    private val listener: (data: String) -> Unit,
    var stickerModel: StickersModel
) : RecyclerView.Adapter<StickersAdapter.MyViewHolder>() {
    /**
     * Assigned at the start of each click, before returnData reads it.
     */
    lateinit var progressBar: NewProgressBar

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_stickers_item, parent, false)
        return MyViewHolder(v)
    }

    /**
     * With a count of 10, positions 0 to 4 are free outside premium locales (10 / 2 = 5), while
     * inside them only positions 0 to 2 are free. With an odd count of 7, integer division also
     * frees positions 0 to 2.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.stickerImg.downloadImage(
            "$whichOption/${stickerModel.name}/Thumbnails/${position + 1}.png",
            Color.BLACK
        )
        // Free stickers: the first 3 in premium locales, otherwise the first half
        if (position < if (Properties.premiumLocales.contains(Properties.userCountry)) 3 else stickerModel.count / 2) holder.premiumIcon.visibility =
            View.GONE else holder.premiumIcon.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int = stickerModel.count

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stickerImg: AppCompatImageView = itemView.findViewById(R.id.iv_sticker)
        var bgCard: CardView = itemView.findViewById(R.id.bgCard)
        var premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)

        init {

            bgCard.setOnClickListener {
                progressBar = NewProgressBar(itemView.context)
                // The badge set in onBindViewHolder is the only per-item premium check here; users
                // with Constants.isPremiumUser set skip it.
                if (premiumIcon.visibility == View.VISIBLE && !Constants.isPremiumUser) {
                    itemView.context.startActivity(itemView.context.getPremiumIntent())
                    // The listener still fires, with an empty string, after the premium screen has
                    // been launched.
                    returnData(this@StickersAdapter, "")
                    return@setOnClickListener
                }
                progressBar.show()
                // Uses adapterPosition at click time, with the same 1-based numbering as the
                // thumbnail loaded in onBindViewHolder.
                val filepath = "$whichOption/${stickerModel.name}/Thumbnails/${adapterPosition + 1}.png"
                val file = File(Properties.storagePath, filepath)
                // A saved copy is reused. Either way, the listener gets the path relative to
                // Properties.storagePath, not file.absolutePath.
                if (file.exists()) {
                    returnData(this@StickersAdapter, filepath)
                } else {
                    FileManager.shared.downloadImage(
                        context = itemView.context,
                        path = filepath,
                    ) {
                        BitmapUtils.shared.saveBitmapToFile(file.absolutePath, it)
                        returnData(this@StickersAdapter, filepath)
                    }
                }
            }

        }

        private fun returnData(adapter: StickersAdapter, data: String) {
            adapter.progressBar.dismiss()
            listener.invoke(data)
        }
    }
}
