/*
 * Sets a view's aspect ratio inside its ConstraintLayout parent by rewriting the parent's
 * constraints.
 */
@file:JvmName("CreateFragmentKt")

package com.landaren.cricuttoolbox.ui.main.fragments

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.landaren.cricuttoolbox.ui.stickerView.CGSize

fun FrameLayout.updateDimensionRatio(size: CGSize, parent: ConstraintLayout) {
    ConstraintSet().apply {
        // Cloning first keeps the parent's other constraints, so only this view's ratio changes,
        // for example to 875:425.
        clone(parent)
        setDimensionRatio(this@updateDimensionRatio.id, "${size.width}:${size.height}")
        applyTo(parent)
    }
}
