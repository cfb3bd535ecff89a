/*
 * Hosts a slide-in panel where the user picks an editing option for the selected sticker, such as
 * font, size, opacity or colour, and hands each change back to its owner. `showWidget` or
 * `publishSticker` stores the sticker in `currentSticker`. An observer then copies that sticker's
 * values into one LiveData per option. The option widget built for a tapped list item is bound to
 * the matching LiveData, so it opens at the sticker's current values. Its edits flow out through
 * `returnValue` to `onClipOptionChanged`, and visibility changes are reported through
 * `onClipOptionViewState`.
 */
package com.landaren.cricuttoolbox.ui.widgets.clipOptions

import android.content.Context
import android.transition.Slide
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.data.DataSource
import com.landaren.cricuttoolbox.data.DataSource.WidgetType
import com.landaren.cricuttoolbox.data.DataSource.WidgetType.*
import com.landaren.cricuttoolbox.data.Font
import com.landaren.cricuttoolbox.databinding.LayoutClipOptionsWidgetBinding
import com.landaren.cricuttoolbox.extensions.addChildOnly
import com.landaren.cricuttoolbox.ui.stickerView.DrawableSticker
import com.landaren.cricuttoolbox.ui.stickerView.Sticker
import com.landaren.cricuttoolbox.ui.stickerView.TextSticker
import com.landaren.cricuttoolbox.ui.widgets.borderWidget.BorderDataModel
import com.landaren.cricuttoolbox.ui.widgets.borderWidget.BorderWidget
import com.landaren.cricuttoolbox.ui.widgets.colorWidget.ColorWidget
import com.landaren.cricuttoolbox.ui.widgets.fontsWidget.FontsWidget
import com.landaren.cricuttoolbox.ui.widgets.gradientColorWidget.TextGradientColorWidget
import com.landaren.cricuttoolbox.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.landaren.cricuttoolbox.ui.widgets.neonText.NeonTextWidget
import com.landaren.cricuttoolbox.ui.widgets.nudge.NudgeWidget
import com.landaren.cricuttoolbox.ui.widgets.seekWidget.SeekWidget
import com.landaren.cricuttoolbox.ui.widgets.shadowWidget.ShadowDataModel
import com.landaren.cricuttoolbox.ui.widgets.shadowWidget.ShadowWidget
import com.landaren.cricuttoolbox.ui.widgets.sizeWidget.SizeWidget
import com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.TextAlignmentWidget
import com.landaren.cricuttoolbox.ui.widgets.textStyleWidget.TextStyleDataModel
import com.landaren.cricuttoolbox.ui.widgets.textStyleWidget.TextStyleWidget
import com.example.thumbnailmaker.ui.utils.recyclerview.RecyclerRightLeftBottomSidesMargin
import com.example.thumbnailmaker.ui.utils.recyclerview.layout.CenterLayoutManager

class ClipOptionsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutClipOptionsWidgetBinding
    /**
     * Set by the owner to receive each edited value with its option type. Until it is set, edits
     * are dropped without error.
     */
    lateinit var onClipOptionChanged: (Any, DataSource.WidgetType) -> Unit
    /**
     * Receives this view's visibility (VISIBLE or GONE) each time the panel is shown or hidden.
     */
    lateinit var onClipOptionViewState: (Int) -> Unit
    /**
     * The only input the other LiveData fields depend on. Setting it runs the observer in
     * initViews, which overwrites every field below.
     */
    private val currentSticker: MutableLiveData<Sticker> = MutableLiveData()
    /**
     * Each field below holds a default until the first sticker is published, so a widget bound
     * before then starts at zero or at an empty model.
     */
    private val stickerScale: MutableLiveData<Float> = MutableLiveData(0f)
    private val stickerRotation: MutableLiveData<Float> = MutableLiveData(0f)
    private val stickerAlpha: MutableLiveData<Int> = MutableLiveData(0)
    private val stickerAlignment: MutableLiveData<Int> = MutableLiveData(0)
    private val stickerFont: MutableLiveData<Font> = MutableLiveData(Font())
    private val stickerTextStyle: MutableLiveData<TextStyleDataModel> =
        MutableLiveData(TextStyleDataModel())

    private val stickerBorder: MutableLiveData<BorderDataModel> =
        MutableLiveData(BorderDataModel())

    private val stickerShadow: MutableLiveData<ShadowDataModel> =
        MutableLiveData(ShadowDataModel())
    private val stickerGradient: MutableLiveData<TextGradientDataModel> =
        MutableLiveData(TextGradientDataModel())

    init {
        initViews()
    }

    private fun initViews() {
        // The layout is attached to this view, so `binding` must be set before anything else reads
        // it. This is why `initViews` runs from `init`.
        binding =
            LayoutClipOptionsWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        val recycler = binding.recycler
        recycler.layoutManager = CenterLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)
        val adapter = ClipOptionsAdapter()
        // Each tap builds a new widget through `getChildView`. The widget is tagged with its type
        // and placed in the container. Only results that are Views get added.
        adapter.setClickListener { widgetType, position ->
            val child = getChildView(widgetType) as? View
            if (child is View) {
                child.tag = widgetType
                binding.container.addChildOnly(
                    child
                )
                // Brings the tapped option into view.
                binding.recycler.smoothScrollToPosition(position)
            }
        }
        recycler.adapter = adapter
        recycler.addItemDecoration(
            RecyclerRightLeftBottomSidesMargin(15, 15,12)
        )
        binding.done.setOnClickListener { hideWidget() }

        // Keep the option values in sync with the selected sticker
        (context as LifecycleOwner).run {
            currentSticker.observe(this) {
                stickerScale.value = it.currentScale
                stickerRotation.value = it.currentAngle
                stickerAlpha.value = it.currentAlpha
                // Stickers that are not a TextSticker get defaults for every text-only value. For
                // example, an image sticker sets alignment to 0 and font to a new Font().
                stickerAlignment.value = (it as? TextSticker)?.stickerAlignment ?: 0
                stickerFont.value = (it as? TextSticker)?.fontModel ?: Font()
                stickerTextStyle.value = (it as? TextSticker)?.textStyle ?: TextStyleDataModel()
                stickerBorder.value = (it as? TextSticker)?.borderModel ?: BorderDataModel()
                stickerShadow.value = (it as? TextSticker)?.shadowModel ?: ShadowDataModel()
                stickerGradient.value = (it as? TextSticker)?.textGradientModel ?: TextGradientDataModel()
            }
        }
    }

    /**
     * Slides the panel in and shows the sticker's options. The list is rebuilt and reset to item 0
     * only when `update` is true, no sticker was set yet, or the sticker's class changed. For
     * example, going from a TextSticker to a DrawableSticker loads the image options. Going from
     * one TextSticker to another only refreshes the values and keeps the current list position.
     */
    fun showWidget(sticker: Sticker, update: Boolean = false) {
        val slide = Slide()
        slide.duration = 350
        slide.addTarget(this)
        // Requires the parent to be a ViewGroup. The transition must start before the visibility
        // change so that the change is animated.
        TransitionManager.beginDelayedTransition((parent as ViewGroup), slide)
        this.visibility = VISIBLE
        // Listeners learn about the new visibility before the sticker is published.
        onClipOptionViewStateUpdate()
        if (update || (currentSticker.value == null || currentSticker.value!!.javaClass != sticker.javaClass)) {
            currentSticker.value = sticker
            (binding.recycler.adapter as? ClipOptionsAdapter)?.run {
                // Text stickers get the text option list. Every other sticker type gets the image
                // list.
                setAdapterData(if (sticker is TextSticker) CLIP_TEXT_OPTIONS else CLIP_IMAGE_OPTIONS)
                setSelection(0)
            }
            binding.recycler.smoothScrollToPosition(0)
        } else {
            currentSticker.value = sticker
        }
    }

    /**
     * Hides the panel at once, with no transition, then reports GONE.
     */
    fun hideWidget() {
        this.visibility = GONE
        onClipOptionViewStateUpdate()
    }

    /**
     * Refreshes all option values for an updated sticker. It does not change visibility, the
     * option list or the selection.
     */
    fun publishSticker(sticker: Sticker) {
        currentSticker.value = sticker
    }

    /**
     * The guard lets show and hide be called before the owner sets a listener.
     */
    private fun onClipOptionViewStateUpdate() {
        if (::onClipOptionViewState.isInitialized) onClipOptionViewState.invoke(visibility)
    }

    /**
     * Returns a new widget for the option type on every call. Each widget is bound to the shared
     * LiveData, so it reflects the sticker published most recently.
     */
    private fun getChildView(type: WidgetType): Any {
        return when (type) {
            NEONS -> {
                NeonTextWidget(context).apply {
                    onValueChangeListener = {
                        returnValue(it, type)
                    }
                }
            }
            FONTS -> {
                FontsWidget(context).apply {
                    initWidget(stickerFont)
                    onValueChangeListener = {
                        returnValue(it, type)
                    }
                }
            }
            RESIZE -> {
                SizeWidget(context).apply {
                    // Binds to `stickerScale`, so the slider starts at the sticker's current
                    // scale.
                    initWidget(maxValue = 29, liveData = stickerScale)
                    setOnSizeChangedListener {
                        returnValue(it, type)
                    }
                }
            }
            OPACITY -> {
                SeekWidget(context).apply {
                    // The widget also receives the option type, along with the sticker's alpha.
                    initWidget(type, stickerAlpha)
                    onValueChangedListener = {
                        returnValue(it, type)
                    }
                }
            }
            TEXT_ALIGNMENT -> {
                TextAlignmentWidget(context).apply {
                    initWidget(stickerAlignment)
                    setOnValueChangeListener {
                        returnValue(it, type)
                    }
                }
            }
            TEXT_STYLE -> {
                TextStyleWidget(context).apply {
                    initWidget(stickerTextStyle)
                    setOnValueChangeListener {
                        returnValue(it, type)
                    }
                }
            }
            BORDER_STYLE -> {
                BorderWidget(context).apply {
                    initViews(stickerBorder)
                    setOnValueChangeListener {
                        returnValue(it, type)
                    }
                }
            }
            COLOR -> {
                // The choice depends on the sticker at build time. A DrawableSticker gets a plain
                // colour picker. Anything else, including a TextSticker or no sticker yet, gets
                // the gradient widget.
                if (currentSticker.value != null && currentSticker.value is DrawableSticker) {
                    ColorWidget(context).apply {
                        showClearColor()
                        setOnColorChangedListener {
                            returnValue(it, type)
                        }
                    }
                }
                else {
                    TextGradientColorWidget(context).apply {
                        initWidget(stickerGradient)
                        // This widget reports its own value type with each change instead of
                        // COLOR, so the receiver can tell apart the kinds of change it makes.
                        setOnValueChangedListener { value, valueType ->
                            returnValue(value, valueType)
                        }

                    }
                }
            }
            WidgetType.ROTATION -> {
                SizeWidget(context).apply {
                    // Reuses the size widget in rotation mode, bound to the sticker's current
                    // angle.
                    initWidget(isRotation = true, liveData = stickerRotation)
                    setOnSizeChangedListener {
                        returnValue(it, type)
                    }
                }
            }
            SHADOW -> {
                ShadowWidget(context).apply {
                    initViews(stickerShadow)
                    setOnShadowChangedListener {
                        returnValue(it, type)
                    }
                }
            }
            else -> {
                // Any option type not matched above opens the nudge widget. That widget reports a
                // direction under the tapped type.
                NudgeWidget(context).apply {
                    onNudgeDirectionListener = {
                        returnValue(it, type)
                    }
                }
            }
        }
    }

    /**
     * The single exit point for edits from every option widget.
     */
    private fun returnValue(value: Any, type: WidgetType) {
        if (::onClipOptionChanged.isInitialized) onClipOptionChanged.invoke(value, type)
    }


}
