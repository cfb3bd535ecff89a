/*
 * Shows one family of sticker categories, picked by option, as tabs in a ViewPager inside a bottom
 * sheet. onCreateDialog subscribes to the matching StickersViewModel list and sizes the sheet once
 * it is shown, while onCreateView builds the pager, the adapter, the tabs and the heading. Each
 * list that arrives goes through listObtained, which refills the adapter, reselects the tab named
 * by selectedCategory and hides the loading indicator. A list that arrives while tabAdapter is
 * still uninitialized is ignored. The import button runs cameraListener and then dismisses the
 * sheet.
 */
package com.landaren.cricuttoolbox.ui.editing

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.update
import com.landaren.cricuttoolbox.ui.editing.model.StickersModel
import com.landaren.cricuttoolbox.ui.editing.vm.StickersViewModel
import com.landaren.cricuttoolbox.ui.utils.SizeUtils
import com.example.thumbnailmaker.ui.editing.presentation.StickersFragment
import com.example.thumbnailmaker.ui.editing.presentation.StickersTabsAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

class StickersDialogFragment() : BottomSheetDialogFragment() {
    /** Kept in the arguments, so a sheet the system recreates shows the same list. */
    var option: String
        get() = requireArguments().getString("option")!!
        set(value) { arguments = Bundle().apply { putString("option", value) } }

    /**
     * Goes through the option setter, so the value lands in a fresh arguments Bundle and any
     * earlier arguments are replaced.
     */
    constructor(option: String) : this() {
        this.option = option
    }

    private lateinit var tabAdapter: StickersTabsAdapter
    private lateinit var stickersViewPager: ViewPager
    /**
     * Invoked before dismiss when the import button is tapped; with null, the tap only closes the
     * sheet.
     */
    var cameraListener: (() -> Unit)? = null
    /**
     * Name of the tab to reopen after each list update; when no entry in the list has this name,
     * the first tab is shown.
     */
    var selectedCategory = ""
    lateinit var headingTextView : TextView
    lateinit var backgroundLoadingIndicator : LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Scoped to this fragment, so the same view model and its lists are reused for as long as
        // the fragment's store lives.
        val viewModel = ViewModelProvider(this)[StickersViewModel::class.java]
        // Only these five values subscribe to data; any other option leaves the pager without
        // pages.
        when (option) {
            "Shapes" -> {
                viewModel.getShapesStickers().observe(this) {
                    listObtained(it)
                }
            }

            "Watercolor" -> {
                viewModel.getWatercolorStickers().observe(this) {
                    listObtained(it)
                }
            }

            "SVG" -> {
                viewModel.getSvgStickers().observe(this) {
                    listObtained(it)
                }
            }

            "Monograms" -> {
                viewModel.getMonogramStickers().observe(this) {
                    listObtained(it)
                }
            }

            "Stickers" -> {
                viewModel.getStickers().observe(this) {
                    listObtained(it)
                }
            }

            else -> {}
        }

        // Runs on show because the sheet container is looked up inside the dialog, then given a
        // fixed height and forced to the expanded state so it opens at full size instead of its
        // peek height.
        dialog.setOnShowListener { _ ->
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val behavior =
                BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height =
                getBottomSheetDialogDefaultHeight()
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Replaces both the tab titles and the page fragments with one new StickersFragment per model,
     * so titles and pages stay index-aligned.
     */
    private fun listObtained(list : List<StickersModel>) {
        try {
            if (::tabAdapter.isInitialized) {
                tabAdapter.categories.update(list)
                tabAdapter.fragments.update(list.map { StickersFragment.newInstance(it) }
                    .toMutableList())
                tabAdapter.notifyDataSetChanged()
                if (::stickersViewPager.isInitialized) {
                    var currentItem = 0
                    // The last matching index wins, e.g. names [A, B, A] with A selected gives
                    // page 2.
                    for (i in 0..list.size - 1) {
                        if (selectedCategory == list[i].name) {
                            currentItem = i
                        }
                    }
                    // Move away first so that returning to page 0 fires a page change
                    if (currentItem == 0){
                        stickersViewPager.setCurrentItem(1)
                    }
                    stickersViewPager.setCurrentItem(currentItem)
                }

                // Hidden only after a list has been applied to the adapter.
                if ( ::backgroundLoadingIndicator.isInitialized) {
                    backgroundLoadingIndicator.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer math, multiplying before dividing, e.g. a screen height of 2000 gives 1600
        // pixels.
        return SizeUtils.screenHeight * 80 / 100
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_add_sticker_dialog, container, false)

        try {
            backgroundLoadingIndicator = view.findViewById(R.id.backgroundLoadingIndicator)
            headingTextView = view.findViewById(R.id.headingText)


            val tabLayout = view.findViewById<TabLayout>(R.id.stickersTabLayout)

            // Initialize ViewPager
            stickersViewPager = view.findViewById(R.id.stickersViewPager)

            // Create an adapter and attach it to the ViewPager
            tabAdapter = StickersTabsAdapter(childFragmentManager, option)
            // The adapter gets childFragmentManager, so the page fragments belong to this dialog
            // fragment.
            stickersViewPager.adapter = tabAdapter

            // Connect the TabLayout with the ViewPager
            tabLayout.setupWithViewPager(stickersViewPager)

            stickersViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Each page selection calls initViews with the current option on the fragment the
                // adapter returns for that position, which is why listObtained forces a page
                // change.
                override fun onPageSelected(position: Int) {
                    (tabAdapter.getItem(position) as? StickersFragment)?.initViews(option)
                }

            })

            view.findViewById<AppCompatTextView>(R.id.importBtnStickers)
                .setOnClickListener {
                    cameraListener?.invoke()
                    this.dismiss()
                }

            // Mirrors the option values used in onCreateDialog, though the Watercolor heading
            // reads Watercolors.
            when (option) {
                "Shapes" -> {
                    headingTextView.text = "Shapes"
                }

                "Watercolor" -> {
                    headingTextView.text = "Watercolors"
                }

                "SVG" -> {
                    headingTextView.text = "SVG"
                }

                "Monograms" -> {
                    headingTextView.text = "Monograms"
                }

                "Stickers" -> {
                    headingTextView.text = "Stickers"
                }

                else -> {}
            }
        } catch (_: Exception) {
        }
        // Returned even when a lookup above threw, in which case the sheet has no working pager.
        return view
    }
}
