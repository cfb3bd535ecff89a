/*
 * Wraps a SeekBar and a label in a view whose value is kept in step with a MutableLiveData<Int>.
 * Callers construct it, then call initWidget once. That call installs the change handler, sets the
 * shadow range, applies the current value and observes later changes. User drags go to
 * onValueChangedListener, while programmatic updates only refresh the label.
 */
package com.landaren.cricuttoolbox.ui.widgets.seekWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.landaren.cricuttoolbox.data.DataSource
import com.landaren.cricuttoolbox.databinding.LayoutSeekWidgetBinding
import com.landaren.cricuttoolbox.extensions.mapBetween
import com.landaren.cricuttoolbox.extensions.onUIThread

class SeekWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var onValueChangedListener: ((Int) -> Unit)
    internal lateinit var binding: LayoutSeekWidgetBinding

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutSeekWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initWidget(
        type: DataSource.WidgetType = DataSource.WidgetType.ANY,
        observableValue: MutableLiveData<Int>
    ) {
        binding.seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Shadow offset shows the raw progress. Other types show the value mapped by
                // mapBetween from 0..255 onto 0..100, with a percent sign added only for OPACITY.
                if (type === DataSource.WidgetType.SHADOW_OFFSET) {
                    binding.percentLabel.text = "$progress"
                } else {
                    val format = if (type === DataSource.WidgetType.OPACITY) "%d%%" else "%d"
                    binding.percentLabel.text =
                        String.format(format, progress.mapBetween(0, 255, 0, 100))
                }


                // fromUser is false when setWidgetValue moves the bar, so LiveData updates are not
                // echoed back to the listener.
                if (this@SeekWidget::onValueChangedListener.isInitialized && fromUser)
                    onValueChangedListener(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        onUIThread {
            if (type === DataSource.WidgetType.SHADOW_OFFSET) {
                binding.seek.min = -10
                binding.seek.max = 10
            }
        }

        observableValue.value?.let { setWidgetValue(it) }
        (context as LifecycleOwner).let {
            observableValue.observe(it) { setWidgetValue(it) }
        }
    }


    private fun setWidgetValue(value: Int) {
        binding.seek.progress = value

    }
}
