package com.landaren.cricuttoolbox.ui.editing.dragrecyclerview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the layers list be reordered by dragging a row up or down; the drag listener gets the
 * positions of each step.
 */
class DragTouchCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    private var dragListener: ((Int, Int) -> Unit)? = null

    fun setDragListener(listener: (from: Int, to: Int) -> Unit) {
        dragListener = listener
    }

    // Drags start from the row's handle only (DragLayersAdapter calls startDrag).
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        dragListener?.invoke(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
