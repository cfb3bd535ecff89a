/*
 * Shows a mutable list of Sticker layers in a RecyclerView and lets the user reorder, hide and
 * delete them. At construction the adapter builds its own ItemTouchHelper and attaches it to the
 * given RecyclerView. Drags start from each row's handle, and the callback's moves are applied to
 * the data list. That list is the one passed in, so every change also shows in the caller's
 * reference. Locked layers can't be hidden, deleted or dragged.
 */
package com.landaren.cricuttoolbox.ui.editing.dragrecyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.databinding.DragItemLayoutBinding
import com.landaren.cricuttoolbox.extensions.showAlert
import com.landaren.cricuttoolbox.ui.stickerView.Sticker

class DragLayersAdapter(
    recycler: RecyclerView,
    val data: MutableList<Sticker>
) :
    RecyclerView.Adapter<DragLayersAdapter.MyViewHolder>() {

    /**
     * This is assigned in the init block below, and onBindViewHolder uses it to start drags from
     * the handle.
     */
    private val helper: ItemTouchHelper

    inner class MyViewHolder(val binding: DragItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            initViews()
        }

        private fun initViews() {


            binding.visibleBtn.setOnClickListener {
                // The position is read at click time, so it reflects any moves or removals made
                // since the row was bound.
                val dataItem = data[adapterPosition]
                if (!dataItem.isLocked) {
                    dataItem.isHidden = !dataItem.isHidden
                    // Rebinds just this row so that its binding shows the new hidden state.
                    notifyItemChanged(adapterPosition, data[adapterPosition])
                }
            }

            binding.deleteBtn.setOnClickListener {

                val dataItem = data[adapterPosition]

                if (!dataItem.isLocked) {

                    it.context.showAlert(
                        message = "Are you sure you want to delete this Layer?",
                        positiveButton = "Delete",
                        positiveButtonListener = {
                            try {
                                // The position is read again when the dialog is confirmed, so a
                                // row moved while the dialog was open is removed at its current
                                // index.
                                data.removeAt(adapterPosition)
                                notifyItemRemoved(adapterPosition)
                            } catch (e: Exception) {

                            }
                        }
                    )

                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DragItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val dataItem = data[position]
        holder.binding.data = dataItem
        holder.binding.executePendingBindings()
        // Only unlocked layers get a drag handle listener; a recycled holder drops the one it had.
        // Returning false lets the touch go on to other handlers.
        if (!dataItem.isLocked) {
            holder.binding.dragBtn.setOnTouchListener { _, _ ->
                helper.startDrag(holder)
                false
            }
        } else holder.binding.dragBtn.setOnTouchListener(null)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    init {
        val touchCallBack = DragTouchCallback()
        touchCallBack.setDragListener { from: Int, to: Int ->
            // Move the dragged item to its new position
            data.add(to, data.removeAt(from))
            notifyItemMoved(from, to)
        }
        helper = ItemTouchHelper(touchCallBack)
        helper.attachToRecyclerView(recycler)
    }
}
