/*
 * Shows count thumbnails of one category, numbered from 1, each card shaped to the cover's ratio.
 * A tap checks for the full image under Properties.storagePath and returns its path at once if the
 * file exists. Otherwise it downloads the image with a progress dialog showing, writes it to that
 * file on the IO dispatcher, and returns the path on the main thread.
 */
package com.landaren.cricuttoolbox.ui.coverMaker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.databinding.LayoutBackgroundCoverItemBinding
import com.landaren.cricuttoolbox.extensions.downloadImage
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.utils.NewProgressBar
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The backgrounds of one category, shown in the cover's ratio. A tap downloads the background
 * once, as the editor's picker does, and hands its path relative to storagePath to listener.
 */
class BackgroundCoverAdapter(
    private val name: String,
    private val count: Int,
    private val size: CGSize,
    private val listener: (String) -> Unit
) : RecyclerView.Adapter<BackgroundCoverAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutBackgroundCoverItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.bgCard.setOnClickListener {
                // Files are numbered from 1, so position 0 maps to "Backgrounds/<name>/1.png".
                val localPath = "Backgrounds/$name/${adapterPosition + 1}.png"
                // The file check and the listener use the same relative path, so a later tap finds
                // the saved file and skips the download.
                val file = File(Properties.storagePath, localPath)
                if (file.exists()) {
                    listener(localPath)
                } else {
                    val progressBar = NewProgressBar(itemView.context)
                    progressBar.show()
                    FileManager.shared.downloadImage(itemView.context, localPath) {
                        // Saving runs off the main thread; dismiss and listener switch back to
                        // Main because they touch views and may finish the activity.
                        CoroutineScope(Dispatchers.IO).launch {
                            BitmapUtils.shared.saveBitmapToFile(file.absolutePath, it)
                            launch(Dispatchers.Main) {
                                progressBar.dismiss()
                                listener(localPath)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutBackgroundCoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding.bgCard.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "${size.width}:${size.height}"
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Thumbnails sit in their own folder with the same numbering, so row 0 shows
        // Thumbnails/1.png and a tap on it fetches 1.png.
        holder.binding.backgroundImgView.downloadImage("Backgrounds/$name/Thumbnails/${position + 1}.png", Color.BLACK)
    }

    /**
     * count comes from the category, so the grid covers files 1 through count.
     */
    override fun getItemCount(): Int = count
}
