package com.landaren.cricuttoolbox.ui.widgets

import androidx.appcompat.widget.AppCompatTextView
import com.landaren.cricuttoolbox.ui.widgets.bottomMenu.BottomMenuItem

/**
 * View-state setters that the data-binding classes call from executeBindings.
 */
object BindingAdapters {

    /**
     * A selected option shows its text in the selected colour, any other in the normal one.
     */
    @JvmStatic
    fun setViewState(view: AppCompatTextView, selected: Boolean, selectedColor: Int, normalColor: Int) {
        view.setTextColor(if (selected) selectedColor else normalColor)
    }

    /**
     * A menu item is selected when the selected position is its own index in its parent.
     */
    @JvmStatic
    fun setViewState(view: BottomMenuItem, selectedPosition: Int) {
        view.isSelected = view.parent?.let { (it as android.view.ViewGroup).indexOfChild(view) } == selectedPosition
    }
}
