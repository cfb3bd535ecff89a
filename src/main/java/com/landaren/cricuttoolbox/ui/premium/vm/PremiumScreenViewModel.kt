/*
 * Supplies the premium screen with its slider images: one method loads seven drawables from the
 * app's resources in a fixed order and returns them in a list for the caller to hand to an
 * adapter.
 */
package com.landaren.cricuttoolbox.ui.premium.vm

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import com.landaren.cricuttoolbox.R

@SuppressLint("UseCompatLoadingForDrawables")
class PremiumScreenViewModel : ViewModel() {

    /**
     * Builds a new list on each call, so every caller owns its list, with premium_1 first and
     * premium_7 last.
     */
    fun getPremiumSliderABTesting(context: Context): ArrayList<Drawable> {
        val list = ArrayList<Drawable>()
        list.add(context.resources.getDrawable(R.drawable.premium_1))
        list.add(context.resources.getDrawable(R.drawable.premium_2))
        list.add(context.resources.getDrawable(R.drawable.premium_3))
        list.add(context.resources.getDrawable(R.drawable.premium_4))
        list.add(context.resources.getDrawable(R.drawable.premium_5))
        list.add(context.resources.getDrawable(R.drawable.premium_6))
        list.add(context.resources.getDrawable(R.drawable.premium_7))
        return list
    }

}
