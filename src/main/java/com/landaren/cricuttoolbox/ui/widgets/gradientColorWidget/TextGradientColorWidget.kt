/*
 * Hosts a solid/gradient tab pair whose container holds one child, which is replaced on each tab
 * switch. initWidget opens the gradient tab when the stored gradient is enabled and the solid tab
 * otherwise. The gradient tab's controls build the next model from current(), which rereads the
 * LiveData on every click. They pass it through a local update that stores it, refreshes the
 * enable toggle and reports it. The solid tab leaves the LiveData alone.
 */
package com.landaren.cricuttoolbox.ui.widgets.gradientColorWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.landaren.cricuttoolbox.data.DataSource.WidgetType
import com.landaren.cricuttoolbox.databinding.LayoutGradientColorWidgetBinding
import com.landaren.cricuttoolbox.databinding.LayoutTextGradientWidgetBinding
import com.landaren.cricuttoolbox.extensions.addChildOnly
import com.landaren.cricuttoolbox.ui.widgets.colorWidget.ColorWidget

/**
 * Solid and gradient tabs for a text's colour. The solid tab reports an Int colour as COLOR; the
 * gradient tab reports the whole TextGradientDataModel as TEXT_GRADIENT, and keeps it in the
 * LiveData so the panel shows the latest gradient.
 */
class TextGradientColorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutGradientColorWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var onValueChangedListener: ((Any, WidgetType) -> Unit)? = null

    fun setOnValueChangedListener(listener: (Any, WidgetType) -> Unit) {
        onValueChangedListener = listener
    }

    fun initWidget(observableValue: MutableLiveData<TextGradientDataModel>) {
        binding.solidBtn.setOnClickListener { showSolid() }
        binding.gradientBtn.setOnClickListener { showGradient(observableValue) }
        if (observableValue.value?.enabled == true) showGradient(observableValue) else showSolid()
    }

    private fun showSolid() {
        binding.selectedPosition = 0
        // Runs the binding now so the tab highlight changes before the new child is shown.
        binding.executePendingBindings()
        binding.container.addChildOnly(ColorWidget(context).apply {
            setOnColorChangedListener { onValueChangedListener?.invoke(it, WidgetType.COLOR) }
        })
    }

    private fun showGradient(observableValue: MutableLiveData<TextGradientDataModel>) {
        binding.selectedPosition = 1
        binding.executePendingBindings()
        // Inflated without attaching to the container; it is added only at the end, through
        // addChildOnly, once its handlers are set.
        val gradient = LayoutTextGradientWidgetBinding.inflate(LayoutInflater.from(context), binding.container, false)
        fun update(value: TextGradientDataModel) {
            observableValue.value = value
            gradient.selection = value.enabled
            gradient.executePendingBindings()
            onValueChangedListener?.invoke(value, WidgetType.TEXT_GRADIENT)
        }
        fun current() = observableValue.value ?: TextGradientDataModel()
        // Flips only the flag and keeps both colours, so turning the gradient off and on again
        // restores the same gradient.
        gradient.enableBtn.setOnClickListener { update(current().copy(enabled = !current().enabled)) }
        // primary and secondary only choose which end the next picked colour goes to; they report
        // nothing.
        gradient.primary.setOnClickListener { gradient.selectedPosition = 0; gradient.executePendingBindings() }
        gradient.secondary.setOnClickListener { gradient.selectedPosition = 1; gradient.executePendingBindings() }
        // Picking either colour turns the gradient on.
        gradient.container.addView(ColorWidget(context).apply {
            setOnColorChangedListener {
                // Example: with secondary chosen and a stored model of enabled false, start red
                // and end blue, picking green gives enabled true, start red and end green.
                update(if (gradient.selectedPosition == 0) current().copy(enabled = true, startColor = it)
                else current().copy(enabled = true, endColor = it))
            }
        })
        gradient.selection = current().enabled
        gradient.executePendingBindings()
        binding.container.addChildOnly(gradient.root)
    }
}
