/*
 * Shows a background picker with three segments. Segment 0 lists loaded background categories in a
 * three-column grid under a horizontal category tab strip. Segments 1 and 2 show Colors and
 * Gradients in a two-column grid with the tab strip hidden. The BackgroundsViewModel observer
 * fills backgroundsList, feeds the tab adapter and creates the items adapter. Segment switches and
 * tab taps need that adapter, so they fail silently inside runCatching until the first load.
 * Tapping a background builds a one-image template, stores it in Constants.templateModel and opens
 * EditingActivity.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.data.GradientsModel
import com.landaren.cricuttoolbox.databinding.FragmentBackgroundsBinding
import com.landaren.cricuttoolbox.extensions.getPremiumIntent
import com.landaren.cricuttoolbox.extensions.update
import com.landaren.cricuttoolbox.helpers.AnalyticsManager
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.stickerView.CGRect
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageType
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
import com.landaren.cricuttoolbox.ui.utils.SizeUtils
import com.example.thumbnailmaker.ui.background.BackgroundPickerItemsAdapter
import com.example.thumbnailmaker.ui.background.BackgroundPickerTabAdapter
import com.example.thumbnailmaker.ui.background.model.BackgroundCatModel
import com.example.thumbnailmaker.ui.background.vm.BackgroundsViewModel
import com.example.thumbnailmaker.ui.utils.recyclerview.RecyclerViewMargin
import com.example.thumbnailmaker.ui.utils.recyclerview.layout.CenterLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundsFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): BackgroundsFragment = BackgroundsFragment()
    }
    lateinit var binding: FragmentBackgroundsBinding
    /**
     * Tab positions index into this list, so the tab adapter, the tab callback and segment 0 must
     * all see the same order.
     */
    private val backgroundsList = mutableListOf<BackgroundCatModel>()
    /**
     * Assigned only inside the backgrounds observer. Any earlier access throws, and the
     * runCatching wrappers around every use absorb that.
     */
    private lateinit var backgroundsAdapter: BackgroundPickerItemsAdapter
    private lateinit var tabsAdapter: BackgroundPickerTabAdapter
    // TAB SELCTION
    var currentSegmentPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBackgroundsBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        //base rec manager
        binding.backgroundsRecycler.layoutManager =
            GridLayoutManager(binding.backgroundsRecycler.context, 3, RecyclerView.VERTICAL, false)
        //cat recycler manager
        binding.backgroundsCategoriesRecycler.layoutManager =
            CenterLayoutManager(
                binding.backgroundsCategoriesRecycler.context,
                RecyclerView.HORIZONTAL,
                false
            )
        // Scrolls to the selected category and shows its backgrounds
        val catSelection: (Int, Boolean) -> Unit = { pos: Int, isTap: Boolean ->
            kotlin.runCatching {
                // A tap scrolls smoothly. A programmatic selection jumps straight to the tab.
                if (isTap) binding.backgroundsCategoriesRecycler.smoothScrollToPosition(pos) else binding.backgroundsCategoriesRecycler.scrollToPosition(pos)
                // The scroll above still runs when pos is out of range. Only the list lookup is
                // guarded.
                if (pos < backgroundsList.size) {
                    // Saved so the next data load can reselect this tab (see the check near the
                    // end of the observer).
                    Properties.lastOpenedBackgroundCategory = pos
                    backgroundsAdapter.updateValue(backgroundsList[pos])
                }
            }
        }

        tabsAdapter = BackgroundPickerTabAdapter(catSelection)
        binding.backgroundsCategoriesRecycler.adapter = tabsAdapter
        binding.backgroundsCategoriesRecycler.addItemDecoration(RecyclerViewMargin(20))

        // Scoped to this fragment. Observing with viewLifecycleOwner stops updates once the view
        // is destroyed.
        val backgroundsViewModel = ViewModelProvider(this)[BackgroundsViewModel::class.java]

        backgroundsViewModel.backgrounds.observe(viewLifecycleOwner) {
            // The loading indicator is hidden whether or not this succeeds.
            kotlin.runCatching {
                backgroundsList.update(it)
                tabsAdapter.setAdapterData(backgroundsList)

                // Called by the items adapter with the tapped image path, its name and its
                // position.
                val listener: (String, String, Int) -> Unit = { path: String, name: String, position: Int ->
                    AnalyticsManager.shared.assetTapped(
                        AnalyticsManager.AssetType.BACKGROUNDS,
                        name,
                        position,
                        AnalyticsManager.ScreenType.HOME
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The background rect is a square as wide as the screen, while the
                        // template size is fixed at 1000x1000. For example, on a 1080-pixel-wide
                        // screen the rect is (0, 0, 1080, 1080).
                        val template = TemplateViewModel()
                        template.category = CategoryTemplatedModel("Custom", "0")
                        val imageModel = ImageModel()
                        // The current time in milliseconds serves as the image id.
                        imageModel.id = System.currentTimeMillis().toString()
                        imageModel.rect = CGRect(0.0, 0.0, SizeUtils.screenWidth.toDouble(), SizeUtils.screenWidth.toDouble())
                        imageModel.imagePath = path
                        imageModel.viewType = ImageType.BACKGROUND
                        template.size = CGSize(1000, 1000)
                        template.views.add(imageModel)
                        kotlin.runCatching {
                            // The template reaches the editor through the shared
                            // Constants.templateModel, not through the Intent.
                            Constants.templateModel = template
                            Constants.templateModel?.let {
                                // If the fragment is no longer attached, startActivity throws, and
                                // the surrounding runCatching swallows it.
                                startActivity(
                                    Intent(
                                        context,
                                        EditingActivity::class.java
                                    )
                                )
                            }
                        }

                    }

                }
                // A new items adapter is created on every emission, replacing the previous one.
                backgroundsAdapter = BackgroundPickerItemsAdapter(listener)
                // Only the first segment shows the loaded categories, so a data update does not
                // replace the Colors or Gradients items; a segment picked before the data came is
                // shown now.
                if (binding.topOptionsBtnGroup.position != 0)
                    // changeTheParentTap returns Unit, so this exits the block early. The first
                    // category is not shown and the last-opened tab is not restored.
                    return@runCatching changeTheParentTap(binding.topOptionsBtnGroup.position)
                // An empty list throws here. The adapter is then never attached, but the loading
                // indicator below is still hidden.
                backgroundsAdapter.updateValue(backgroundsList[0])
                binding.backgroundsRecycler.adapter = backgroundsAdapter

                // Index 0 is already shown by the lines above, so only a later saved tab needs
                // selecting.
                if (Properties.lastOpenedBackgroundCategory > 0)
                    tabsAdapter.setSelection(Properties.lastOpenedBackgroundCategory)
            }
            binding.backgroundLoadingIndicator.visibility = View.GONE
        }

        binding.topOptionsBtnGroup.setOnPositionChangedListener {
            currentSegmentPosition = it
            changeTheParentTap(it)
        }

        binding.getProCardBtn.setOnClickListener {
            context?.startActivity(context?.getPremiumIntent())
        }
    }

    /**
     * Applies the segment picked in the top button group. Positions other than 0, 1 and 2 change
     * nothing. In each case the layout manager is replaced outside runCatching, so the column
     * count changes even when the items adapter does not exist yet.
     */
    private fun changeTheParentTap(currentPosition: Int) {
        when (currentPosition) {
            0 -> {
                kotlin.runCatching {
                    tabsAdapter.setAdapterData(backgroundsList)
                    // Switching back to segment 0 always resets to the first category.
                    tabsAdapter.setSelection(0)
                    backgroundsAdapter.updateValue(backgroundsList[0])
                    binding.backgroundsRecycler.adapter = backgroundsAdapter
                }.onFailure {

                }.also {
                    // also runs after both success and failure, so the tab strip is shown in
                    // either case.
                    binding.backgroundsCategoriesRecycler.visibility = View.VISIBLE
                }

                binding.backgroundsRecycler.layoutManager =
                    GridLayoutManager(
                        binding.backgroundsRecycler.context,
                        3,
                        RecyclerView.VERTICAL,
                        false
                    )
            }

            1 -> {
                kotlin.runCatching {
                    // The items adapter is pointed at a fixed Colors category instead of loaded
                    // data.
                    backgroundsAdapter.updateValue(BackgroundCatModel(20, "Colors", "Colors"))
                    binding.backgroundsRecycler.adapter = backgroundsAdapter
                }.onFailure {

                }.also {
                    binding.backgroundsCategoriesRecycler.visibility = View.GONE
                }
                binding.backgroundsRecycler.layoutManager =
                    GridLayoutManager(
                        binding.backgroundsRecycler.context,
                        2,
                        RecyclerView.VERTICAL,
                        false
                    )
            }

            2 -> {
                kotlin.runCatching {
                    // Gradients are parsed again on every switch to this segment. They are set
                    // before updateValue is called.
                    backgroundsAdapter.gradientsModel = GradientsModel.fromJson()
                    backgroundsAdapter.updateValue(BackgroundCatModel(20, "Gradients", "Gradients"))
                    binding.backgroundsRecycler.adapter = backgroundsAdapter
                }.onFailure {

                }.also {
                    binding.backgroundsCategoriesRecycler.visibility = View.GONE
                }
                binding.backgroundsRecycler.layoutManager =
                    GridLayoutManager(
                        binding.backgroundsRecycler.context,
                        2,
                        RecyclerView.VERTICAL,
                        false
                    )
            }
        }
    }

}
