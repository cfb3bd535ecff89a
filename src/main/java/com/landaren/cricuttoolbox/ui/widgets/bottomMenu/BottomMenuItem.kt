/*
 * Shows one tab of the bottom menu and recolours itself whenever its selected state changes.
 */
package com.landaren.cricuttoolbox.ui.widgets.bottomMenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.LayoutBottomMenuItemBinding

/**
 * One entry of the bottom menu: a card with an icon and a label, tinted by its selected state.
 */
class BottomMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBottomMenuItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * BindingAdapters.setViewState reaches this through isSelected. The super call keeps the
     * view's own selected state, and one colour tints both the icon and the label: primaryColor
     * when selected, unselectedColorBottomMain otherwise.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val color = ContextCompat.getColor(context, if (selected) R.color.primaryColor else R.color.unselectedColorBottomMain)
        binding.viewImage.setColorFilter(color)
        binding.viewText.setTextColor(color)
    }
}
