/*
 * Shows the saved drafts in a RecyclerView. setAdapterData puts a new list into the adapter's own
 * list and redraws every row, each row loads its draft's cachePath image with Glide, and a tap
 * looks up the draft at the row's current position and passes it to the listener given at
 * construction.
 */
package com.landaren.cricuttoolbox.ui.draft.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.landaren.cricuttoolbox.databinding.LayoutDraftItemBinding
import com.landaren.cricuttoolbox.extensions.update
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel

/**
 * The saved drafts as thumbnails; a tap hands the draft to listener.
 */
class DraftsAdapter(private val listener: (DraftModel) -> Unit) :
    RecyclerView.Adapter<DraftsAdapter.ViewHolder>() {

    private val drafts = mutableListOf<DraftModel>()

    /**
     * No per-item change is reported, so notifyDataSetChanged makes every visible row rebind.
     */
    fun setAdapterData(list: List<DraftModel>) {
        drafts.update(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: LayoutDraftItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The draft is looked up at tap time, so one listener per holder keeps working after
            // the holder is rebound to another draft.
            binding.root.setOnClickListener { listener(drafts[adapterPosition]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutDraftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // cachePath is the canvas image the editor saved with the draft.
        Glide.with(holder.binding.thumbImage).load(drafts[position].cachePath)
            .into(holder.binding.thumbImage)
    }

    override fun getItemCount(): Int = drafts.size
}
