/*
 * Runs the first-launch walkthrough. Four fixed pages are built into a list and shown in a
 * swipeable pager with a tab indicator, and the title and description text views stay in step with
 * the selected page. The continue button moves forward one page at a time. On the last page it
 * opens PersonalizationActivity and closes this screen.
 */
package com.landaren.cricuttoolbox.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.ActivityOnboardingBinding
import com.landaren.cricuttoolbox.ui.onboarding.models.OnboardingModel
import com.landaren.cricuttoolbox.ui.onboarding.presentation.OnboardingSliderAdapter

class OnboardingActivity : AppCompatActivity() {
    lateinit var binding: ActivityOnboardingBinding
    /**
     * The order of this list is the pager order, so pager positions index it directly.
     */
    var onboardingList = ArrayList<OnboardingModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
        binding.continueBtn.setOnClickListener {
            // With four pages the last index is 3. Taps on pages 0 to 2 advance with a smooth
            // scroll, and a tap on page 3 moves on to personalization.
            if (binding.viewPager.currentItem < onboardingList.size - 1) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            } else {
                startActivity(Intent(this, PersonalizationActivity::class.java))
                // Finishing takes the walkthrough off the back stack, so Back from personalization
                // does not return here.
                finish()
            }

        }
    }

    private fun initViews() {
        onboardingList.add(
            OnboardingModel(
                "Design Studio", "Welcome to Design Studio, The All in One App for Craft Lovers",
                resources.getDrawable(R.drawable.onboarding_1)
            )
        )
        onboardingList.add(
            OnboardingModel(
                "SVG, Shapes & More", "Access vast Library of Editable SVG, Shapes, Monograms and Watercolor Stickers",
                resources.getDrawable(R.drawable.onboarding_2)
            )
        )
        onboardingList.add(
            OnboardingModel(
                "Make it yours", "Edit exiting designs or create your own without any experience",
                resources.getDrawable(R.drawable.onboarding_3)
            )
        )
        onboardingList.add(
            OnboardingModel(
                "Our Happy Customers", "Users love our app",
                resources.getDrawable(R.drawable.onboarding_4)
            )
        )

        // The page listener only reacts to later page selections, so the first page's text is
        // filled in here.
        binding.onBoardingTitle.text = onboardingList[0].title
        binding.onBoardingDescription.text = onboardingList[0].description

        binding.viewPager.adapter = OnboardingSliderAdapter(onboardingList)
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.onBoardingTitle.text = onboardingList[position].title
                binding.onBoardingDescription.text = onboardingList[position].description
            }
        })
    }
}
