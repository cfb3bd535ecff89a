/*
 * Hosts a horizontal list of fonts from FontModel.load() and keeps its selection in step with a
 * LiveData<Font>. Values from the LiveData are matched to list positions by path, then selected
 * and scrolled to. Taps in the list are turned back into a Font by position and handed to
 * onValueChangeListener. initWidget must be called once after construction, and the view's context
 * must be a LifecycleOwner.
 */
package com.landaren.cricuttoolbox.ui.widgets.fontsWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.data.Font
import com.landaren.cricuttoolbox.data.FontModel
import com.landaren.cricuttoolbox.databinding.LayoutFontsWidgetBinding
import com.landaren.cricuttoolbox.extensions.onUIThread
import com.example.thumbnailmaker.ui.utils.recyclerview.layout.CenterLayoutManager

class FontsWidget @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(mContext, attrs, defStyleAttr) {

    private lateinit var binding: LayoutFontsWidgetBinding

    /**
     * This listener is optional, because taps are only forwarded once it has been assigned.
     */
    lateinit var onValueChangeListener: ((item: Any) -> Unit)

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutFontsWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initWidget(
        observableValue: MutableLiveData<Font>
    ) {
        binding.recycler.apply {

            layoutManager =
                CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val adapter = FontsAdapter().apply {
                setAdapterData(
                    FontModel.load()
                )
            }
            this.adapter = adapter
            // The index from the adapter is looked up in a fresh FontModel.load() list, so both
            // lists must have the same order.
            adapter.snapListener = {
                val font = FontModel.load()[it]
                returnValue(font)
            }
            // The current value is applied at once, and later changes are followed through the
            // observer.
            observableValue.value?.let { setWidgetValue(it) }
            observableValue.observe(this@FontsWidget.context as LifecycleOwner) { item ->
                setWidgetValue(item!!)
            }


        }
    }

    private fun setWidgetValue(item: Font) {
        // Fonts are matched by path, and a path that is not in the list leaves the selection
        // unchanged.
        val position = FontModel.load().indexOfFirst { it.path == item.path }
        if (position != -1) {
            onUIThread {
                val adapter = (binding.recycler.adapter as FontsAdapter)
                adapter.selectedIndex = position
                binding.recycler.smoothScrollToPosition(position)
            }
        }
    }

    private fun returnValue(item: Any) {
        if (::onValueChangeListener.isInitialized)
            onValueChangeListener.invoke(item)
    }
}
