package com.landaren.cricuttoolbox.data

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The selected option of a row of options, and the colours that show the selection.
 */
open class SelectedPositionViewModel : ViewModel() {
    val selectedPosition = MutableLiveData(0)
    val selectedColor: Int = Color.BLACK
    val deselectedColor: Int = Color.GRAY
}
