package com.example.thumbnailmaker.ui.utils.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves the given pixels right of, left of and below every item.
 */
class RecyclerRightLeftBottomSidesMargin(
    private val right: Int, private val left: Int, private val bottom: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, 0, right, bottom)
    }
}
