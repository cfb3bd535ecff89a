package com.landaren.cricuttoolbox.ui.widgets.sizeWidget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.toPx

/**
 * A horizontal ruler with one tick per value from 0 to the given maximum, a long tick every fifth.
 * The value under the centre line is the current one; dragging the ruler reports each new value.
 */
class CGRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val tickWidth = 10.toPx()
    private val centrePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.straightBarColor)
        strokeWidth = 2.toPx().toFloat()
    }
    private var maxValue = 0
    var value = 0
        private set
    var onValueChanged: ((Int) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        clipToPadding = false
        LinearSnapHelper().attachToRecyclerView(this)
    }

    fun setRange(max: Int) {
        maxValue = max
        adapter = TickAdapter()
    }

    /**
     * Moves the ruler to value without reporting it.
     */
    fun scrollToValue(newValue: Int) {
        value = newValue.coerceIn(0, maxValue)
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(value, 0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A tick's centre sits on the centre line when its item starts at the padding.
        setPadding(w / 2 - tickWidth / 2, 0, w / 2 - tickWidth / 2, 0)
        scrollToValue(value)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Only scrolls the user drives report; scrollToValue's jumps leave the state idle.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) return
        val current = ((computeHorizontalScrollOffset() + tickWidth / 2) / tickWidth).coerceIn(0, maxValue)
        if (current != value) {
            value = current
            onValueChanged?.invoke(current)
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), centrePaint)
    }

    private inner class TickAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = maxValue + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val major = position % 5 == 0
            val lineWidth = 1.toPx()
            holder.itemView.layoutParams = RecyclerView.LayoutParams(lineWidth, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins((tickWidth - lineWidth) / 2, if (major) 0 else 12.toPx(), tickWidth - lineWidth - (tickWidth - lineWidth) / 2, 0)
            }
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(context, if (major) R.color.barsColor else R.color.barLinesColor)
            )
        }
    }
}
