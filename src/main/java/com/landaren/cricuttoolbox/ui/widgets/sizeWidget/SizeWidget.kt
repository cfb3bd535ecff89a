package com.landaren.cricuttoolbox.ui.widgets.sizeWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.databinding.LayoutSizeWidgetBinding
import kotlin.math.roundToInt

/**
 * A ruler with minus and plus steps. For rotation each tick is a degree; for size each tick is a
 * tenth of the sticker's scale, from 0.1 up. Reports the new angle or scale as a Float.
 */
class SizeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutSizeWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var onSizeChangedListener: ((Float) -> Unit)? = null
    private var isRotation = false

    fun setOnSizeChangedListener(listener: (Float) -> Unit) {
        onSizeChangedListener = listener
    }

    fun initWidget(maxValue: Int = 360, isRotation: Boolean = false, liveData: MutableLiveData<Float>) {
        this.isRotation = isRotation
        val ruler = binding.recycler
        ruler.setRange(maxValue)
        ruler.onValueChanged = { onTick(it) }
        binding.ivMinus.setOnClickListener { step(-1) }
        binding.ivPlus.setOnClickListener { step(1) }
        liveData.value?.let { setWidgetValue(it) }
        liveData.observe(context as LifecycleOwner) { setWidgetValue(it) }
    }

    private fun step(by: Int) {
        binding.recycler.scrollToValue(binding.recycler.value + by)
        onTick(binding.recycler.value)
    }

    private fun onTick(tick: Int) {
        val value = if (isRotation) tick.toFloat() else maxOf(tick, 1) / 10f
        showValue(value)
        onSizeChangedListener?.invoke(value)
    }

    private fun setWidgetValue(value: Float) {
        val tick = if (isRotation) ((value.roundToInt() % 360) + 360) % 360 else (value * 10).roundToInt()
        // While the user drags the ruler it already stands at the value it reported.
        if (binding.recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE) binding.recycler.scrollToValue(tick)
        showValue(value)
    }

    private fun showValue(value: Float) {
        binding.valueText.text = if (isRotation) "${value.roundToInt()}°" else String.format("%.1f", value)
    }
}
