/*
 * Hosts a four-tab shadow editor with one child in its container at a time. The tab order in
 * initViews fixes the positions that showOption maps to children: 0 is the two offset seeks, 1 the
 * opacity seek, 2 the colour swatches and 3 the blur seek. Each child is seeded from a snapshot of
 * the stored shadow. Its edits go through update, which copies the latest stored model, sets one
 * field, writes it back and reports it.
 */
package com.landaren.cricuttoolbox.ui.widgets.shadowWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.landaren.cricuttoolbox.data.DataSource.WidgetType
import com.landaren.cricuttoolbox.databinding.LayoutShadowOffsetWidgetBinding
import com.landaren.cricuttoolbox.databinding.LayoutShadowWidgetBinding
import com.landaren.cricuttoolbox.extensions.addChildOnly
import com.landaren.cricuttoolbox.ui.widgets.colorWidget.ColorWidget
import com.landaren.cricuttoolbox.ui.widgets.seekWidget.SeekWidget

/**
 * Shadow options: angle (x and y offsets), opacity, colour and blur. Every change reports the
 * whole ShadowDataModel and keeps it in the LiveData, so the other options start from it.
 */
class ShadowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutShadowWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var onShadowChangedListener: ((ShadowDataModel) -> Unit)? = null

    fun setOnShadowChangedListener(listener: (ShadowDataModel) -> Unit) {
        onShadowChangedListener = listener
    }

    fun initViews(observableValue: MutableLiveData<ShadowDataModel>) {
        listOf(binding.tvShadowAngle, binding.tvShadowOpacity, binding.tvShadowColor, binding.tvShadowBlur)
            .forEachIndexed { position, option ->
                option.setOnClickListener { showOption(position, observableValue) }
            }
        showOption(0, observableValue)
    }

    private fun showOption(position: Int, observableValue: MutableLiveData<ShadowDataModel>) {
        binding.selectedPosition = position
        // Applies selectedPosition now so the highlighted tab matches the child about to be shown.
        binding.executePendingBindings()
        fun update(change: (ShadowDataModel) -> Unit) {
            // Copies the latest stored value rather than the snapshot below: after dx moves to 4,
            // a dy change still carries dx 4, where the snapshot would reset it.
            val shadow = (observableValue.value ?: ShadowDataModel()).copy().also(change)
            observableValue.value = shadow
            onShadowChangedListener?.invoke(shadow)
        }
        // Read once, only to seed the children's starting values.
        val shadow = observableValue.value ?: ShadowDataModel()
        val child: View = when (position) {
            0 -> LayoutShadowOffsetWidgetBinding.inflate(LayoutInflater.from(context), binding.container, false).apply {
                // Each seek gets a fresh LiveData holding its starting value; nothing links it
                // back to observableValue except update.
                shadowX.initWidget(WidgetType.SHADOW_OFFSET, MutableLiveData(shadow.dx))
                shadowX.onValueChangedListener = { value -> update { it.dx = value } }
                shadowY.initWidget(WidgetType.SHADOW_OFFSET, MutableLiveData(shadow.dy))
                shadowY.onValueChangedListener = { value -> update { it.dy = value } }
            }.root
            1 -> SeekWidget(context).apply {
                initWidget(WidgetType.OPACITY, MutableLiveData(shadow.opacity))
                onValueChangedListener = { value -> update { it.opacity = value } }
            }
            2 -> ColorWidget(context).apply {
                setOnColorChangedListener { color -> update { it.color = color } }
            }
            // The seek runs 0..255; the blur radius is a tenth of it.
            else -> SeekWidget(context).apply {
                // Example: a blur of 3 starts the seek at 30, and a seek value of 37 stores blur
                // 3, since integer division drops the remainder.
                initWidget(observableValue = MutableLiveData(shadow.blur * 10))
                onValueChangedListener = { value -> update { it.blur = value / 10 } }
            }
        }
        // Opacity and blur are both SeekWidgets: the tag tells addChildOnly they differ.
        child.tag = position
        binding.container.addChildOnly(child)
    }
}
