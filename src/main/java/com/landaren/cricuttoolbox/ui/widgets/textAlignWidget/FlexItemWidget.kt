package com.landaren.cricuttoolbox.ui.widgets.textAlignWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.landaren.cricuttoolbox.data.OptionDataModel
import com.landaren.cricuttoolbox.databinding.LayoutFlexItemBinding

/**
 * An option button: the option's icon over its name, in the primary colour while selected.
 */
class FlexItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutFlexItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the data-binding classes (app:selection) and by the widgets that hold this item.
     */
    var selection: Boolean = false
        set(value) {
            field = value
            binding.selection = value
            binding.executePendingBindings()
        }

    fun initWidget(data: OptionDataModel) {
        binding.data = data
        binding.selection = selection
        binding.executePendingBindings()
    }
}
