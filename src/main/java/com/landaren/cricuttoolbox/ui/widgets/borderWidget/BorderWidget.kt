/*
 * Hosts a two-tab border editor whose container shows one child at a time: a SeekWidget for the
 * width or a ColorWidget for the colour. initViews wires both tab buttons and opens the width tab.
 * Each tab switch rebuilds its child from the current LiveData value. Every edit goes through a
 * local update that copies the stored model, changes one field, writes the copy back and then
 * notifies the listener, so the field set on the other tab is kept.
 */
package com.landaren.cricuttoolbox.ui.widgets.borderWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.landaren.cricuttoolbox.databinding.LayoutBorderWidgetBinding
import com.landaren.cricuttoolbox.extensions.addChildOnly
import com.landaren.cricuttoolbox.ui.widgets.colorWidget.ColorWidget
import com.landaren.cricuttoolbox.ui.widgets.seekWidget.SeekWidget

/**
 * Border width (a 0..255 seek) and border colour. Every change reports the whole BorderDataModel
 * and keeps it in the LiveData.
 */
class BorderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBorderWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var onValueChangeListener: ((BorderDataModel) -> Unit)? = null

    fun setOnValueChangeListener(listener: (BorderDataModel) -> Unit) {
        onValueChangeListener = listener
    }

    fun initViews(observableValue: MutableLiveData<BorderDataModel>) {
        binding.widthBtn.setOnClickListener { showOption(0, observableValue) }
        binding.colorBtn.setOnClickListener { showOption(1, observableValue) }
        showOption(0, observableValue)
    }

    private fun showOption(position: Int, observableValue: MutableLiveData<BorderDataModel>) {
        binding.selectedPosition = position
        // Applies selectedPosition at once rather than on the next frame, so the tab highlight
        // changes before the new child appears.
        binding.executePendingBindings()
        fun update(change: (BorderDataModel) -> Unit) {
            // Starts from the latest stored model, or a default with width 0 in black, and copies
            // it so the object the LiveData already holds is never changed in place.
            val border = (observableValue.value ?: BorderDataModel()).copy().also(change)
            observableValue.value = border
            onValueChangeListener?.invoke(border)
        }
        val child: View = if (position == 0) {
            SeekWidget(context).apply {
                initWidget(observableValue = MutableLiveData(observableValue.value?.width ?: 0))
                onValueChangedListener = { value -> update { it.width = value } }
            }
        } else {
            ColorWidget(context).apply {
                setOnColorChangedListener { color -> update { it.color = color } }
            }
        }
        binding.container.addChildOnly(child)
    }
}
