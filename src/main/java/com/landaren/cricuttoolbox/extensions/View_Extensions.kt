/*
 * Android view helpers that defer work until a view group is laid out, set aspect ratios through
 * ConstraintSet, swap or remove tagged children, build margin layout params for four parent types,
 * read a view's screen position, check connectivity, and load remote images. Image loading asks
 * AWSClient.shared for its S3 client, which stays null until initClient has run; while it is null,
 * downloadImage leaves the view unchanged.
 */
package com.landaren.cricuttoolbox.extensions

import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.helpers.AWSClient
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.bumptech.glide.Glide

/**
 * Runs completion at once if the group has already been laid out, on the calling thread; otherwise
 * posts it, so it runs later from the view's message queue.
 */
fun ViewGroup.onUIThread(completion: () -> Unit){
    if (ViewCompat.isLaidOut(this)){
        completion()
    }else{
        post{completion()}
    }
}

/**
 * Clones the parent's constraints, sets this view's ratio from size as "width:height", and applies
 * the set back to the parent, which requires this view to have an id inside that parent.
 */
fun FrameLayout.updateDimensionRatio(size: CGSize, parent: ConstraintLayout){
    val set = ConstraintSet()
    set.clone(parent)
    set.setDimensionRatio(this.id,"${size.width}:${size.height}")
    set.applyTo(parent)
}

/**
 * Same steps as the FrameLayout version, for an image view.
 */
fun ImageView.updateDimensionRatio(size: CGSize, parent: ConstraintLayout){
    val set = ConstraintSet()
    set.clone(parent)
    set.setDimensionRatio(this.id,"${size.width}:${size.height}")
    set.applyTo(parent)
}

/**
 * Only the first child is compared: if it has the same class as child and either has no tag or a
 * tag equal to child's tag, it is kept and nothing changes. For example, an existing view of the
 * same class with a null tag is kept even when child has a tag.
 */
fun ViewGroup.addChildOnly(child: View){
    val childView = this.children.firstOrNull()
    if (childView != null) {
        if(childView::class.java == child::class.java && (childView.tag === null || childView.tag == child.tag)) {
            return
        }
    }
    this.removeAllViews()
    // Overwrites any layout params the caller set, giving full width and content height.
    child.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    this.addView(child)
    val slideAnimation =
        AnimationUtils.loadAnimation(context.applicationContext, R.anim.slide_bottom_to_top_add_view)
    child.startAnimation(slideAnimation)
}

/**
 * A null tag removes nothing, because children without a tag are skipped.
 */
fun ViewGroup.removeViewWithTag(tag: Any?){
    // From the last child down, so a removal does not shift the children still to be checked.
    for (index in this.children.count() - 1 downTo 0) {
        if (this.getChildAt(index) != null &&
            this.getChildAt(index).tag != null &&
            this.getChildAt(index).tag == tag) {
            this.removeView(this.getChildAt(index))
        }
    }
}

/**
 * With a non-null tag, earlier children carrying that tag are removed first, so only this view
 * keeps it; a view with a null tag is just added.
 */
fun ConstraintLayout.addSingleView(view: View){
    this.removeViewWithTag(view.tag)
    this.addView(view)
}

/**
 * True only when an active network exists and reports that it is connected.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
}

/**
 * Each margin defaults to 0, so callers pass only the sides they need.
 */
fun ConstraintLayout.generateLayoutParams(width: Int, height: Int, marginStart: Int  = 0, marginEnd: Int = 0, marginTop: Int = 0, marginBottom: Int = 0): ConstraintLayout.LayoutParams {
    val params = ConstraintLayout.LayoutParams(width,height)
    params.marginStart = marginStart
    params.marginEnd = marginEnd
    params.topMargin = marginTop
    params.bottomMargin = marginBottom
    return params
}

/**
 * Same as the other builders, plus gravity, which defaults to top.
 */
fun LinearLayout.generateLayoutParams(width: Int, height: Int, marginStart: Int  = 0, marginEnd: Int = 0, marginTop: Int = 0, marginBottom: Int = 0, gravity: Int = Gravity.TOP): LinearLayout.LayoutParams {
    val params = LinearLayout.LayoutParams(width,height)
    params.marginStart = marginStart
    params.marginEnd = marginEnd
    params.topMargin = marginTop
    params.bottomMargin = marginBottom
    params.gravity = gravity
    return params
}

fun RelativeLayout.generateLayoutParams(width: Int, height: Int, marginStart: Int  = 0, marginEnd: Int = 0, marginTop: Int = 0, marginBottom: Int = 0): RelativeLayout.LayoutParams {
    val params = RelativeLayout.LayoutParams(width,height)
    params.marginStart = marginStart
    params.marginEnd = marginEnd
    params.topMargin = marginTop
    params.bottomMargin = marginBottom
    return params
}

fun FrameLayout.generateLayoutParams(width: Int, height: Int, marginStart: Int  = 0, marginEnd: Int = 0, marginTop: Int = 0, marginBottom: Int = 0): FrameLayout.LayoutParams {
    val params = FrameLayout.LayoutParams(width,height)
    params.marginStart = marginStart
    params.marginEnd = marginEnd
    params.topMargin = marginTop
    params.bottomMargin = marginBottom
    return params
}

/**
 * Wraps the platform's two-element result as Point(x, y) in screen pixels.
 */
fun View.getLocationOnScreen(): Point {
    val array = IntArray(2)
    this.getLocationOnScreen(array)
    return  Point(array[0], array[1])
}


/**
 * Builds the object URL from the default bucket and a fixed folder prefix plus path, then lets
 * Glide load it with a circular progress placeholder tinted by color. Any exception is caught, and
 * the view is left as it was.
 */
fun AppCompatImageView.downloadImage(path: String, color: Int = context.loadColor(R.color.textColorMain)){
    try {
        AWSClient.shared.s3Client?.getResourceUrl(AWSClient.defaultBucket,"CricutStudio/"+ path)?.let { urlPath ->
            Log.v("HereImageLoading__","URL:::: "+urlPath)
            Glide.with(context)
                .load(urlPath)
                .placeholder(context.circleProgressDrawable(color))
                .into(this)
        }
    } catch (e: Exception) { }
}
