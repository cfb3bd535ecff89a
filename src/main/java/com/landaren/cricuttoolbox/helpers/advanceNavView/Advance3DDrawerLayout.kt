package com.landaren.cricuttoolbox.helpers.advanceNavView

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.landaren.cricuttoolbox.R

/**
 * A DrawerLayout that, while a drawer slides open, shrinks the content beside it, rounds its
 * corners, lifts it and turns it a little in depth. Scale, radius and elevation are set for each
 * drawer gravity; the advDrawerLayout attributes give the starting values.
 */
class Advance3DDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    private class ViewSettings(var scale: Float, var elevation: Float, var radius: Float = 0f)

    private val settings = HashMap<Int, ViewSettings>()
    private val defaultScale: Float
    private val defaultElevation: Float
    private var contentRadius = 0f

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.advDrawerLayout)
        defaultScale = attributes.getFloat(R.styleable.advDrawerLayout_adl_viewScale, 1f)
        defaultElevation = attributes.getDimension(R.styleable.advDrawerLayout_adl_viewElevation, 0f)
        drawerElevation = attributes.getDimension(R.styleable.advDrawerLayout_adl_drawerElevation, drawerElevation)
        if (attributes.hasValue(R.styleable.advDrawerLayout_adl_viewScrimColor)) {
            setScrimColor(attributes.getColor(R.styleable.advDrawerLayout_adl_viewScrimColor, 0))
        }
        attributes.recycle()

        addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                transformContent(drawerView, slideOffset)
            }
        })
    }

    private fun absoluteGravity(gravity: Int) = GravityCompat.getAbsoluteGravity(gravity, layoutDirection)

    private fun settingsFor(gravity: Int) =
        settings.getOrPut(absoluteGravity(gravity)) { ViewSettings(defaultScale, defaultElevation) }

    /** The size of the content, as a part of its full size, while the drawer is open. */
    fun setViewScale(gravity: Int, scale: Float) {
        settingsFor(gravity).scale = scale
    }

    /** The corner radius of the content, in pixels, while the drawer is open. */
    fun setRadius(gravity: Int, radius: Float) {
        settingsFor(gravity).radius = radius
    }

    /** The elevation of the content, in pixels, while the drawer is open. */
    fun setViewElevation(gravity: Int, elevation: Float) {
        settingsFor(gravity).elevation = elevation
    }

    private fun transformContent(drawerView: View, slideOffset: Float) {
        val gravity = absoluteGravity((drawerView.layoutParams as DrawerLayout.LayoutParams).gravity)
        val content = (0 until childCount).map { getChildAt(it) }
            .firstOrNull { (it.layoutParams as DrawerLayout.LayoutParams).gravity == Gravity.NO_GRAVITY } ?: return
        val viewSettings = settingsFor(gravity)
        // The content follows the drawer's edge, so it moves right for a left drawer.
        val direction = if (gravity == Gravity.RIGHT) -1 else 1
        val scale = 1f - (1f - viewSettings.scale) * slideOffset
        content.pivotX = if (direction == 1) 0f else content.width.toFloat()
        content.pivotY = content.height / 2f
        content.scaleX = scale
        content.scaleY = scale
        content.translationX = direction * drawerView.width * slideOffset
        content.rotationY = -direction * 10f * slideOffset
        content.elevation = viewSettings.elevation * slideOffset
        contentRadius = viewSettings.radius * slideOffset
        if (content.outlineProvider !== roundedOutline) {
            content.outlineProvider = roundedOutline
            content.clipToOutline = true
        }
        content.invalidateOutline()
    }

    private val roundedOutline = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, contentRadius)
        }
    }
}
