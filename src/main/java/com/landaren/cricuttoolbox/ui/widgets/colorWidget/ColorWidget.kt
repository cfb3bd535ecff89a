/*
 * Shows colour choices in a horizontal RecyclerView built by the inner ColorAdapter and hands
 * every pick to one listener. The swatch list is parsed once from a string resource. showClear
 * only shifts how adapter positions map to swatches. Choosing the picker entry lays a picker
 * layout over the widget's root; its colour changes go to the same listener until its close icon
 * removes it.
 */
package com.landaren.cricuttoolbox.ui.widgets.colorWidget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.LayoutColorPickerWidgetBinding
import com.landaren.cricuttoolbox.databinding.LayoutColorWidgetBinding
import com.landaren.cricuttoolbox.extensions.from
import com.landaren.cricuttoolbox.extensions.toPx

/**
 * A row of colour swatches from the colorsArray string, led by the colour picker and, after
 * showClearColor(), by a clear entry that reports Color.TRANSPARENT.
 */
class ColorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutColorWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each comma-separated entry must be a colour string that Color.parseColor accepts, or
     * building the widget throws IllegalArgumentException.
     */
    private val colors = resources.getString(R.string.colorsArray).split(",").map { Color.parseColor(it) }
    private var showClear = false
    private var onColorChangedListener: ((Int) -> Unit)? = null

    init {
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = ColorAdapter()
    }

    fun showClearColor() {
        showClear = true
        // Rebinds every row, because each row's click handler holds the index computed when it was
        // bound, and the clear entry shifts all of them by one.
        binding.recycler.adapter?.notifyDataSetChanged()
    }

    fun setOnColorChangedListener(listener: (Int) -> Unit) {
        onColorChangedListener = listener
    }

    private fun showColorPicker() {
        val picker = LayoutColorPickerWidgetBinding.inflate(LayoutInflater.from(context), binding.root, true)
        picker.colorPicker.setOnColorChangedListener { onColorChangedListener?.invoke(it) }
        picker.closeIcon.setOnClickListener { binding.root.removeView(picker.root) }
    }

    private inner class ColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One or two leading entries plus the swatches: with 10 swatches this gives 11 rows, or 12
         * after showClearColor().
         */
        override fun getItemCount(): Int = colors.size + if (showClear) 2 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = AppCompatImageView(parent.context).apply {
                // Each entry is a fixed 36 dp square with a 6 dp margin on every side.
                layoutParams = RecyclerView.LayoutParams(36.toPx(), 36.toPx()).apply {
                    setMargins(6.toPx(), 6.toPx(), 6.toPx(), 6.toPx())
                }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as AppCompatImageView
            // The entries before the swatches: clear (when shown), then the picker.
            val index = position - if (showClear) 2 else 1
            when {
                // Worked example with showClear: position 0 gives index -2 and the clear icon,
                // position 1 gives -1 and the picker, and position 2 gives colors[0]. Without
                // showClear, position 0 is the picker and position 1 is colors[0].
                index >= 0 -> view.setImageDrawable(GradientDrawable().from(colors[index]))
                showClear && position == 0 -> view.setImageResource(R.drawable.ic_color_clear)
                else -> view.setImageResource(R.drawable.ic_color_picker)
            }
            view.setOnClickListener {
                when {
                    index >= 0 -> onColorChangedListener?.invoke(colors[index])
                    showClear && position == 0 -> onColorChangedListener?.invoke(Color.TRANSPARENT)
                    else -> showColorPicker()
                }
            }
        }
    }
}
