/*
 * Supplies a ViewPager with one page per OnboardingModel and loads each model's drawable into that
 * page's image with Glide. instantiateItem inflates the page, adds it to the container and returns
 * the root view as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes the same view.
 */
package com.landaren.cricuttoolbox.ui.onboarding.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.landaren.cricuttoolbox.databinding.SliderLayoutOneBinding
import com.landaren.cricuttoolbox.ui.onboarding.models.OnboardingModel
import com.bumptech.glide.Glide

class OnboardingSliderAdapter(val onboardingList: ArrayList<OnboardingModel>) : PagerAdapter() {

    /**
     * Holds only the most recently inflated page, so earlier pages can't be reached through it.
     */
    lateinit var binding: SliderLayoutOneBinding
    private var layoutInflater: LayoutInflater? = null


    /**
     * The cast holds because instantiateItem returns the page's root view as its key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        binding = SliderLayoutOneBinding.inflate(layoutInflater!!, container, false)

        // Only the image is bound here; the title and description are not shown on the page.
        Glide.with(binding.root.context)
            .load(onboardingList[position].img)
            .into(binding.sliderImage)
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        return onboardingList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
