/*
 * Builds a wrapping row layout of TagViews from a list of strings. The init block reads spacing,
 * text size, colours, border, radius and padding from the AndroidTagView attributes once, falling
 * back to density-scaled defaults. setTags copies those values onto each new TagView and forwards
 * taps and long presses with the tag's current child index. Selection lives in each TagView and is
 * read back through getTagView or selectedTagViewPositions.
 */
package com.landaren.cricuttoolbox.helpers.tagView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.landaren.cricuttoolbox.R

/**
 * Lays out TagViews in rows that wrap to the next line, styled by the AndroidTagView attributes.
 * A tap or long press reaches the OnTagClickListener; selection lives in each TagView.
 */
class TagContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Read when a tap happens, not when tags are built, so a listener set after setTags still
     * receives events.
     */
    private var onTagClickListener: TagView.OnTagClickListener? = null
    private val horizontalInterval: Int
    private val verticalInterval: Int
    private val tagTextSize: Float
    private val tagBackgroundColor: Int
    private val tagBorderColor: Int
    private val tagBorderWidth: Int
    private val tagCornerRadius: Float
    private val tagHorizontalPadding: Int
    private val tagVerticalPadding: Int

    /** The text colour of the tags; it applies to the tags set from then on. */
    var tagTextColor: Int

    /** Positions of the selected tags, in order; a new list on each read. */
    val selectedTagViewPositions: MutableList<Int>
        get() = (0 until childCount).filter { getTagView(it).isViewSelected }.toMutableList()

    init {
        flexWrap = FlexWrap.WRAP
        // Converts the defaults to pixels: at density 3 the 5dp interval default becomes (5 *
        // 3).toInt() = 15 px.
        val dp = resources.displayMetrics.density
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AndroidTagView)
        horizontalInterval = attributes.getDimensionPixelSize(R.styleable.AndroidTagView_horizontal_interval, (5 * dp).toInt())
        verticalInterval = attributes.getDimensionPixelSize(R.styleable.AndroidTagView_vertical_interval, (5 * dp).toInt())
        // The default is 14sp already converted to px; setTags applies it with COMPLEX_UNIT_PX so
        // it is not scaled a second time.
        tagTextSize = attributes.getDimension(R.styleable.AndroidTagView_tag_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))
        tagTextColor = attributes.getColor(R.styleable.AndroidTagView_tag_text_color, Color.BLACK)
        tagBackgroundColor = attributes.getColor(R.styleable.AndroidTagView_tag_background_color, Color.WHITE)
        tagBorderColor = attributes.getColor(R.styleable.AndroidTagView_tag_border_color, Color.LTGRAY)
        tagBorderWidth = attributes.getDimensionPixelSize(R.styleable.AndroidTagView_tag_border_width, dp.toInt())
        tagCornerRadius = attributes.getDimension(R.styleable.AndroidTagView_tag_corner_radius, 15 * dp)
        tagHorizontalPadding = attributes.getDimensionPixelSize(R.styleable.AndroidTagView_tag_horizontal_padding, (10 * dp).toInt())
        tagVerticalPadding = attributes.getDimensionPixelSize(R.styleable.AndroidTagView_tag_vertical_padding, (8 * dp).toInt())
        // The typed array must be recycled, so every value is copied into fields before this
        // point.
        attributes.recycle()
    }

    /** Replaces all tags by one unselected TagView for each text, in order. */
    fun setTags(tags: List<String>) {
        // Drops every old tag, along with its selection state, before adding the new ones.
        removeAllViews()
        tags.forEach { text ->
            val tagView = TagView(context, text).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize)
                // The labeled this is needed because TagView has properties of the same names; a
                // bare tagTextColor here would name the TagView's own property.
                tagTextColor = this@TagContainerLayout.tagTextColor
                setTagBackgroundColor(this@TagContainerLayout.tagBackgroundColor)
                tagBorderWidth = this@TagContainerLayout.tagBorderWidth
                setTagBorderColor(this@TagContainerLayout.tagBorderColor)
                tagCornerRadius = this@TagContainerLayout.tagCornerRadius
                setPadding(tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding)
                // The index is looked up with indexOfChild on each tap, so the position reported
                // matches the tag's place in the container when it is tapped.
                setOnClickListener { onTagClickListener?.onTagClick(indexOfChild(it), text) }
                setOnLongClickListener {
                    onTagClickListener?.onTagLongClick(indexOfChild(it), text)
                    // Returns true only when a listener exists, which consumes the long press;
                    // otherwise the press is left unhandled.
                    onTagClickListener != null
                }
            }
            addView(tagView, FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // Only right and bottom margins are set, so gaps fall between tags and rows and
                // after the last tag of each row, never at the left or top edge.
                setMargins(0, 0, horizontalInterval, verticalInterval)
            })
        }
    }

    fun setOnTagClickListener(listener: TagView.OnTagClickListener?) {
        onTagClickListener = listener
    }

    /**
     * Out of range, getChildAt returns null and the cast to TagView throws.
     */
    fun getTagView(position: Int): TagView = getChildAt(position) as TagView

    fun getTagText(position: Int): String = getTagView(position).text.toString()

    fun toggleSelectTagView(position: Int) {
        // Flipping isViewSelected also repaints the tag's background through TagView's setter.
        getTagView(position).run { isViewSelected = !isViewSelected }
    }
}
