/*
 * Draws a tag's text over a GradientDrawable it owns, and every colour, border and radius setter
 * writes straight into that drawable. The selected flag picks between the normal and the selected
 * background colour. The background colour setters assign the flag to itself so that the current
 * state repaints with the new colour.
 */
package com.landaren.cricuttoolbox.helpers.tagView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One tag of a TagContainerLayout: its text in a rounded, bordered box whose background changes
 * while the tag is selected.
 */
@SuppressLint("ViewConstructor")
class TagView(context: Context, text: String) : AppCompatTextView(context) {

    /**
     * Tells which tag was touched; position is the tag's index in its container.
     */
    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String)
        fun onTagLongClick(position: Int, text: String)
        fun onSelectedTagDrag(position: Int, text: String)
        fun onTagCrossClick(position: Int)
    }

    private val box = GradientDrawable()
    private var tagBackgroundColor = 0
    /**
     * Stays 0, which is fully transparent, until setTagSelectedBackgroundColor is called.
     */
    private var tagSelectedBackgroundColor = 0
    private var tagBorderColor = 0
    var tagBorderWidth = 0
        set(value) {
            field = value
            // Uses the border colour set so far. setTagBorderColor redraws the stroke with the
            // stored width, so either call order ends with both the width and the colour applied.
            box.setStroke(value, tagBorderColor)
        }

    var isViewSelected = false
        set(value) {
            field = value
            box.setColor(if (value) tagSelectedBackgroundColor else tagBackgroundColor)
        }

    var tagTextColor: Int
        get() = currentTextColor
        set(value) = setTextColor(value)

    var tagCornerRadius: Float
        get() = box.cornerRadius
        set(value) {
            box.cornerRadius = value
        }

    init {
        this.text = text
        gravity = Gravity.CENTER
        background = box
    }

    fun setTagBackgroundColor(color: Int) {
        tagBackgroundColor = color
        // Assigning the flag to itself runs its setter, so an unselected tag shows the new colour
        // at once.
        isViewSelected = isViewSelected
    }

    fun setTagSelectedBackgroundColor(color: Int) {
        tagSelectedBackgroundColor = color
        isViewSelected = isViewSelected
    }

    fun setTagBorderColor(color: Int) {
        tagBorderColor = color
        box.setStroke(tagBorderWidth, color)
    }
}
