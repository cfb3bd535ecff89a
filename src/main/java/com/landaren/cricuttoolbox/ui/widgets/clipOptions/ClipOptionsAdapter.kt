/*
 * Drives a RecyclerView of FlexItemWidget options that DataSource builds for one WidgetType. The
 * adapter keeps the RecyclerView it is attached to only to borrow its context, so setAdapterData
 * must come after attachment. Loading new options clears the selection. Selecting rebinds every
 * row so that only the chosen one is marked, then reports it.
 */
package com.landaren.cricuttoolbox.ui.widgets.clipOptions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.data.DataSource
import com.landaren.cricuttoolbox.data.DataSource.WidgetType
import com.landaren.cricuttoolbox.data.OptionDataModel
import com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget

/**
 * The options row of the panel. A click, or setSelection, selects an option and hands its type
 * and position to the click listener.
 */
class ClipOptionsAdapter : RecyclerView.Adapter<ClipOptionsAdapter.ViewHolder>() {

    class ViewHolder(val item: FlexItemWidget) : RecyclerView.ViewHolder(item)

    private var options: List<OptionDataModel> = listOf()
    /**
     * -1 means nothing is selected; no row position matches it, so every row binds unselected.
     */
    private var selectedIndex = -1
    private var clickListener: ((WidgetType, Int) -> Unit)? = null
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun setClickListener(listener: (WidgetType, Int) -> Unit) {
        clickListener = listener
    }

    fun setAdapterData(type: WidgetType) {
        options = DataSource.buildDataSource(type, recyclerView!!.context)
        selectedIndex = -1
        notifyDataSetChanged()
    }

    fun setSelection(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
        // Reports even when the position is already selected, so calling setSelection again
        // repeats the action.
        clickListener?.invoke(options[position].type, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FlexItemWidget(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.item.initWidget(options[position])
        holder.item.selection = position == selectedIndex
        // adapterPosition is read at click time rather than using the bind-time position, since
        // the holder may have moved after it was bound.
        holder.item.setOnClickListener { setSelection(holder.adapterPosition) }
    }

    override fun getItemCount() = options.size
}
