/*
 * Shows the background categories as tabs and keeps a single selected index. setAdapterData
 * replaces the whole list. Both taps and setSelection move the highlight through
 * setSelectedItemPosition, then call listener with the selected index and a flag: true for a tap,
 * false for a programmatic change. The selection is stored as an index, so replacing the data does
 * not reset it.
 */
package com.example.thumbnailmaker.ui.background

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.databinding.LayoutBackgroundPickerTabsBinding
import com.example.thumbnailmaker.ui.background.model.BackgroundCatModel

class BackgroundPickerTabAdapter(
    private val listener: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<BackgroundPickerTabAdapter.MyViewHolder>() {

    /**
     * An index into data that starts at 0, so the first tab shows as selected until something
     * changes it.
     */
    private var selectedItemPosition = 0
    private val data: MutableList<BackgroundCatModel> = mutableListOf()


    private fun setSelectedItemPosition(value: Int) {

        // The old row is refreshed before the index changes and the new row after it, so one tab
        // loses the highlight and the other gains it.
        notifyItemChanged(selectedItemPosition)
        selectedItemPosition = value
        notifyItemChanged(value)
    }

    inner class MyViewHolder(val binding: LayoutBackgroundPickerTabsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun getItemPosition(item: BackgroundCatModel): Int {
            // The lookup uses equals, so if two items are equal both resolve to the first one's
            // index.
            return data.indexOf(item)
        }

        fun bind(item: BackgroundCatModel) {
            binding.selection = selectedItemPosition == getItemPosition(item)
            binding.data = item
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                val position = getItemPosition(item)
                if (position != selectedItemPosition) {
                    setSelectedItemPosition(position)
                }
                // This fires even when the tapped tab was already selected, so tapping again still
                // notifies the listener.
                listener.invoke(selectedItemPosition, true)
            }
        }
    }


    fun setAdapterData(list: List<BackgroundCatModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }


    fun setSelection(position: Int) {
        // Passes false where a tap passes true, so the listener can tell a programmatic selection
        // from a user tap.
        setSelectedItemPosition(position)
        listener.invoke(selectedItemPosition, false)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: LayoutBackgroundPickerTabsBinding =
            LayoutBackgroundPickerTabsBinding.inflate(LayoutInflater.from(parent.context))
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }


}
