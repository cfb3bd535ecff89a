/*
 * Sets only the bottom offset of each item, leaving the other sides untouched, so consecutive
 * items are spaced apart by margin pixels.
 */
package com.example.thumbnailmaker.ui.utils.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves margin pixels below every item.
 */
class RecyclerBottomMargin(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = margin
    }
}
