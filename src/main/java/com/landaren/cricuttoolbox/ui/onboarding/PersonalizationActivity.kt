/*
 * Lets the user pick SVG categories during onboarding before entering the app. Category names from
 * the SVG data in MainOptionsViewModel become tags, and tapping a tag recolours it and flips its
 * selection. Continue stores the selected names as one comma-joined string, records an analytics
 * event, marks onboarding done and opens MainActivity. Skip does the same with an empty string and
 * a different analytics event.
 */
package com.landaren.cricuttoolbox.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.ActivityPersonalizationBinding
import com.landaren.cricuttoolbox.extensions.update
import com.landaren.cricuttoolbox.helpers.AnalyticsManager
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.tagView.TagView
import com.landaren.cricuttoolbox.ui.main.MainActivity
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.landaren.cricuttoolbox.ui.main.vm.MainOptionsViewModel
import com.landaren.cricuttoolbox.ui.onboarding.presentation.PersonalizeCategoriesAdapter

class PersonalizationActivity : AppCompatActivity() {
    lateinit var binding: ActivityPersonalizationBinding
    lateinit var personalizeCategoriesAdapter: PersonalizeCategoriesAdapter
    private var svgCategoryList = mutableListOf<CategoryModel>()
    /**
     * Created on first use, which here is a continue or skip tap, after the activity context is
     * ready.
     */
    val localStorage: LocalStorage by lazy {
        LocalStorage(this)
    }

    companion object {
        var selectedCategoryItemsList = ArrayList<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // Each emission rebuilds the tag names from svgCategoryList in list order, so tag
        // positions line up with svgCategoryList positions.
        ViewModelProvider(this).get(MainOptionsViewModel::class.java).svgCategories.observe(this) {
            svgCategoryList.update(it!!)
            val svgList = ArrayList<String>()
            svgCategoryList.forEach {
                svgList.add(it.name)
            }
            binding.tagView.setTags(svgList)
        }
        binding.tagView.tagTextColor = (resources.getColor(R.color.primaryColor))
        binding.tagView.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
                val currentTag = binding.tagView.getTagView(position)
                currentTag.setTagSelectedBackgroundColor(resources.getColor(R.color.primaryColor))

                currentTag.setTagBorderColor(resources.getColor(R.color.primaryColor))
                // Text colour is chosen from the selection state before toggleSelectTagView runs.
                // A position that is already selected gets its primary text colour back. Otherwise
                // the text turns white against the primary background.
                if (binding.tagView.selectedTagViewPositions.contains(position)) {

                    binding.tagView.selectedTagViewPositions.remove(position)
                    currentTag.tagTextColor = (resources.getColor(R.color.primaryColor))
                } else {
                    currentTag.tagTextColor = (resources.getColor(R.color.white))
                }

                binding.tagView.toggleSelectTagView(position)
                currentTag.postInvalidate()
            }

            override fun onSelectedTagDrag(position: Int, text: String) {

            }

            override fun onTagCrossClick(position: Int) {

            }

            override fun onTagLongClick(position: Int, text: String) {

            }

        })


        binding.continueBtn.setOnClickListener {

            // Selected positions become tag texts in the order the positions are stored. For
            // example, tags Floral and Animals are later stored as Floral,Animals. With nothing
            // selected, the stored value is an empty string, the same as skipping, but the
            // categoriesPersonalized event is still sent.
            val selectedCategories =
                binding.tagView.selectedTagViewPositions.map { binding.tagView.getTagText(it) }
            AnalyticsManager.shared.categoriesPersonalized(selectedCategories)

            localStorage.storePersonalizedCategories(selectedCategories.joinToString(","))
            localStorage.setOnboardingDone()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        binding.skipText.setOnClickListener {
            localStorage.storePersonalizedCategories("")
            localStorage.setOnboardingDone()
            AnalyticsManager.shared.skipTappedOnPersonalized()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
