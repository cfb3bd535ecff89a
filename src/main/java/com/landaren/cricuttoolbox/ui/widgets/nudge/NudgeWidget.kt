/*
 * Inflates a layout with four buttons and maps each click to a NudgeDirection that is passed to
 * onNudgeDirectionListener. The caller assigns the listener after construction, and clicks that
 * arrive earlier are ignored rather than queued.
 */
package com.landaren.cricuttoolbox.ui.widgets.nudge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.landaren.cricuttoolbox.databinding.LayoutNudgeWidgetBinding

class NudgeWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,

    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutNudgeWidgetBinding
    lateinit var onNudgeDirectionListener: (NudgeDirection) -> Unit

    init {
        initViews()
    }

    private fun initViews() {
        // Click handlers are attached right after inflating because the binding must exist first.
        // Each button is wired to exactly one direction.
        binding = LayoutNudgeWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        binding.top.setOnClickListener { onValueChanged(NudgeDirection.TOP) }
        binding.right.setOnClickListener { onValueChanged(NudgeDirection.RIGHT) }
        binding.bottom.setOnClickListener { onValueChanged(NudgeDirection.BOTTOM) }
        binding.left.setOnClickListener { onValueChanged(NudgeDirection.LEFT) }
    }

    private fun onValueChanged(value: NudgeDirection) {
        if (this::onNudgeDirectionListener.isInitialized)
            onNudgeDirectionListener.invoke(value)
    }
}
