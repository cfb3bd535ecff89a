/*
 * Extends RecyclerView with a GravitySnapHelper that snaps items to the start edge, and routes
 * programmatic scrolls through that helper while snapping is on. Snapping is enabled in the
 * constructor. enableSnapping attaches or detaches the helper and records the state that the
 * scroll overrides check. snapToNextPosition and snapToPreviousPosition move one item away from
 * the view the helper currently snaps to.
 */
package com.landaren.cricuttoolbox.ui.widgets.fontsWidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GravitySnapRecyclerView : RecyclerView {
    val snapHelper = GravitySnapHelper(Gravity.START)

    var isSnappingEnabled = false
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        style: Int
    ) : super(mContext, attrs, style) {

        snapHelper.setSnapToPadding(false)
        snapHelper.setSnapLastItem(false)
        snapHelper.maxFlingSizeFraction = -1f
        // Sets the helper's smooth-scroll speed in milliseconds per inch.
        snapHelper.scrollMsPerInch = 100f
        enableSnapping(true)
    }

    override fun smoothScrollToPosition(position: Int) {
        // Falls back to the plain RecyclerView scroll when snapping is off or the helper does not
        // handle the position.
        if (!isSnappingEnabled || !snapHelper.smoothScrollToPosition(position)) {
            super.smoothScrollToPosition(position)
        }
    }

    override fun scrollToPosition(position: Int) {
        if (!isSnappingEnabled || !snapHelper.scrollToPosition(position)) {
            super.scrollToPosition(position)
        }
    }

    fun enableSnapping(enable: Boolean) {
        if (enable) {
            snapHelper.attachToRecyclerView(this)
        } else {
            snapHelper.attachToRecyclerView(null)
        }
        isSnappingEnabled = enable
    }

    fun getCurrentSnappedPosition(): Int {
        return snapHelper.currentSnappedPosition
    }

    fun snapToNextPosition(smooth: Boolean) {
        snapTo(true, smooth)
    }

    fun snapToPreviousPosition(smooth: Boolean) {
        snapTo(false, smooth)
    }

    fun setSnapListener(listener: GravitySnapHelper.SnapListener) {
        snapHelper.setSnapListener(listener)
    }

    /**
     * If the target row has no view holder yet, the list jumps there first and then smooth-scrolls
     * 50 ms later so the snap settles on it. This path needs the context to be a LifecycleOwner.
     */
    fun setPosition(position: Int) {
        if (this.findViewHolderForLayoutPosition(position) == null) {
            scrollToPosition(position)
            (context as LifecycleOwner).lifecycleScope.launch {
                delay(50)
                smoothScrollToPosition(position)
            }
        } else {
            smoothScrollToPosition(position)
        }
    }

    private fun snapTo(next: Boolean, smooth: Boolean) {
        with(layoutManager) {
            if (this != null) {
                // The view the helper would snap to gives the current position. For example, at
                // position 3, next goes to 4 and previous goes to 2, while previous at position 0
                // does nothing.
                val view = this@GravitySnapRecyclerView.snapHelper.findSnapView(this, false)
                if (view != null) {
                    val currentPosition = getChildAdapterPosition(view)
                    if(next) {
                        if(smooth) {
                            smoothScrollToPosition(currentPosition + 1)
                        } else {
                            // The call is qualified so it reaches this class's override, which
                            // uses the snap helper, rather than LayoutManager.scrollToPosition.
                            this@GravitySnapRecyclerView.scrollToPosition(currentPosition + 1)
                        }
                    } else if(currentPosition > 0){
                        if(smooth) {
                            smoothScrollToPosition(currentPosition - 1)
                        } else {
                            this@GravitySnapRecyclerView.scrollToPosition(currentPosition - 1)
                        }
                    }
                }
            }
        }
    }
}
