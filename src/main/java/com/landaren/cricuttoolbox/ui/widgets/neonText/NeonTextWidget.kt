/*
 * Inflates a layout holding a horizontal list of NeonTextAdapter items and passes each tapped
 * item's 1-based number to onValueChangeListener. The caller assigns the listener after
 * construction, and taps that arrive before then are dropped.
 */
package com.landaren.cricuttoolbox.ui.widgets.neonText

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landaren.cricuttoolbox.databinding.LayoutTextStylesWidgetBinding

class NeonTextWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,

    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutTextStylesWidgetBinding

    lateinit var onValueChangeListener: (Any) -> Unit

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutTextStylesWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        initWidget()
    }

    private fun initWidget() {
        binding.recycler.apply {
            // The adapter's Int reaches the listener typed as Any, so listeners have to cast it
            // back.
            adapter = NeonTextAdapter { returnValue(it) }
            layoutManager = LinearLayoutManager(context , LinearLayoutManager.HORIZONTAL , false)

        }
    }


    private fun returnValue(value: Any) {
        // This guard is needed because reading an unassigned lateinit property throws.
        if (this::onValueChangeListener.isInitialized)
            onValueChangeListener(value)
    }
}
