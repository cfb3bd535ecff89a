/*
 * Builds three alignment buttons from the TEXT_ALIGNMENT option list and keeps one of them
 * selected through a SelectedPositionViewModel. initWidget wires each button's click to select its
 * own index and report it to the listener. It then follows the given LiveData, so changes made
 * elsewhere also move the selection. A click never writes the LiveData itself; whoever set the
 * listener decides whether to.
 */
package com.landaren.cricuttoolbox.ui.widgets.textAlignWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.landaren.cricuttoolbox.data.DataSource
import com.landaren.cricuttoolbox.data.SelectedPositionViewModel
import com.landaren.cricuttoolbox.databinding.LayoutTextAlignmentWidgetBinding

/**
 * Left, centre and right buttons. Reports the alignment as 0 (left), 1 (centre) or 2 (right).
 */
class TextAlignmentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTextAlignmentWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created for each widget, so every alignment row keeps its own selected index for the
     * layout's bindings.
     */
    private val viewModel = SelectedPositionViewModel()

    private var onValueChangeListener: ((Int) -> Unit)? = null

    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        onValueChangeListener = listener
    }

    fun initWidget(observableValue: MutableLiveData<Int>) {
        val options = DataSource.buildDataSource(DataSource.WidgetType.TEXT_ALIGNMENT, context)
        // The list order fixes the reported value: left is 0, centre 1 and right 2. options[index]
        // must come in the same order.
        listOf(binding.leftAlign, binding.normalAlign, binding.rightAlign).forEachIndexed { index, item ->
            item.initWidget(options[index])
            item.setOnClickListener {
                setWidgetValue(index)
                onValueChangeListener?.invoke(index)
            }
        }
        binding.viewModel = viewModel
        observableValue.value?.let { setWidgetValue(it) }
        observableValue.observe(context as LifecycleOwner) { setWidgetValue(it) }
    }

    private fun setWidgetValue(value: Int) {
        viewModel.selectedPosition.value = value
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}
