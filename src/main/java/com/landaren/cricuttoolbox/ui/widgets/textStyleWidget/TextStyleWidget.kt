/*
 * Wires four style toggles from the TEXT_STYLE option list to one TextStyleDataModel held in a
 * MutableLiveData. Each click copies the current model, or a default one when the LiveData is
 * empty. It flips the flag for the button's position, writes the copy back and then reports it to
 * the listener. The buttons are drawn only from the LiveData: its current value is shown at once,
 * and every later value, including a click's own write, is rebound through setWidgetValue.
 */
package com.landaren.cricuttoolbox.ui.widgets.textStyleWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.landaren.cricuttoolbox.data.DataSource
import com.landaren.cricuttoolbox.databinding.LayoutTextStyleWidgetBinding

/**
 * Bold, underline, italic and capital toggles. Each click flips one style and reports the whole
 * TextStyleDataModel, which is also kept in the LiveData so the next widget starts from it.
 */
class TextStyleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTextStyleWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var onValueChangeListener: ((TextStyleDataModel) -> Unit)? = null

    fun setOnValueChangeListener(listener: (TextStyleDataModel) -> Unit) {
        onValueChangeListener = listener
    }

    fun initWidget(observableValue: MutableLiveData<TextStyleDataModel>) {
        val options = DataSource.buildDataSource(DataSource.WidgetType.TEXT_STYLE, context)
        val items = listOf(binding.boldStyle, binding.underlineStyle, binding.italicStyle, binding.capitalStyle)
        items.forEachIndexed { index, item ->
            item.initWidget(options[index])
            item.setOnClickListener {
                // The copy leaves the old model untouched. A click at index 0 on a plain model
                // writes a new model with bold = true and nothing else set.
                val style = (observableValue.value ?: TextStyleDataModel()).copy()
                when (index) {
                    0 -> style.bold = !style.bold
                    1 -> style.underline = !style.underline
                    2 -> style.italic = !style.italic
                    else -> style.capital = !style.capital
                }
                observableValue.value = style
                onValueChangeListener?.invoke(style)
            }
        }
        observableValue.value?.let { setWidgetValue(it) }
        observableValue.observe(context as LifecycleOwner) { setWidgetValue(it) }
    }

    private fun setWidgetValue(value: TextStyleDataModel) {
        binding.data = value
        binding.executePendingBindings()
    }
}
