/*
 * Runs the home screen: five tabs of template categories, each fed by its own LiveData from
 * MainOptionsViewModel into a matching backing list. Picking a tab points the shared templates and
 * categories adapters at that tab's list, resets the search, and decides whether search and
 * sorting are shown. A search copies tag files to storage, matches the query against them on an IO
 * thread, and shows hits in a three-column grid through SearchAdapter. Tapping an item in either
 * the list or the grid opens a save/customize dialog, which loads the template with a premium flag
 * based on the item's position. initViews runs from onCreateView once the binding is inflated, and
 * every lateinit adapter is assigned there before any observer or listener can read it.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.FragmentHomeBinding
import com.landaren.cricuttoolbox.extensions.getPremiumIntent
import com.landaren.cricuttoolbox.extensions.removeItemDecorations
import com.landaren.cricuttoolbox.extensions.showToast
import com.landaren.cricuttoolbox.extensions.update
import com.landaren.cricuttoolbox.helpers.AnalyticsManager
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.CreateDocumentContract
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.PlayPurchases
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.Search.model.SearchModel
import com.landaren.cricuttoolbox.ui.Search.model.SearchTagsModel
import com.landaren.cricuttoolbox.ui.Search.presentation.SearchAdapter
import com.landaren.cricuttoolbox.ui.main.CreateActivity
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.landaren.cricuttoolbox.ui.main.models.MainOptionsModel
import com.landaren.cricuttoolbox.ui.main.presentation.MainOptionsAdapter
import com.landaren.cricuttoolbox.ui.main.presentation.TemplatesCategoriesAdapter
import com.landaren.cricuttoolbox.ui.main.presentation.TemplatesParentAdapter
import com.landaren.cricuttoolbox.ui.main.vm.MainOptionsViewModel
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.example.thumbnailmaker.ui.editing.util.TemplateUtils
import com.example.thumbnailmaker.ui.utils.recyclerview.RecyclerBottomMargin
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Talks to its host only through SendCallback, and writes exported files through the fileSaver
 * launcher registered when the fragment is constructed.
 */
class HomeFragment : Fragment() {

    /**
     * Set in onAttach only when the host activity implements SendCallback; otherwise it stays
     * null, which is why every call goes through ?.
     */
    var mSendCallback: SendCallback? = null
    lateinit var binding: FragmentHomeBinding

    lateinit var mainOptionsAdapter: MainOptionsAdapter
    lateinit var templatesAdapter: TemplatesParentAdapter
    lateinit var templatesCategoriesAdapter: TemplatesCategoriesAdapter
    /**
     * Read only after an isInitialized check in the tab-0 branch, because it may still be
     * unassigned when the user returns to that tab.
     */
    lateinit var svgTagsAdapter: ArrayAdapter<String>
    /**
     * Reassigned each time tab 2 is picked, so it is always set before the search field uses it.
     */
    lateinit var monogramTagsAdapter: ArrayAdapter<String>
    /**
     * filterTemplates reads this for tab 0 with no isInitialized check, so it must be assigned
     * before the first search runs or the lateinit access throws.
     */
    lateinit var searchTagModelSvg: SearchTagsModel
    lateinit var searchTagModelMonograms: SearchTagsModel
    internal lateinit var searchAdapter: SearchAdapter

    /**
     * Holds one backing list per tab; the tab handler hands these same list objects to the
     * adapters as items. Sorting and update calls work on them and are followed by
     * notifyDataSetChanged.
     */
    private val svgCategoryList = mutableListOf<CategoryModel>()
    private val stickersCategoryList = mutableListOf<CategoryModel>()
    private val monogramsCategoryList = mutableListOf<CategoryModel>()
    private val watercolorCategoryList = mutableListOf<CategoryModel>()
    private val shapesCategoryList = mutableListOf<CategoryModel>()

    /**
     * The true default is replaced at once in initViews by the stored preference, and again
     * whenever the sort popup is used.
     */
    private var isPersonalized: Boolean = true
    private lateinit var localStorage: LocalStorage

    /**
     * Holds one SearchModel per item of each SVG category, numbered from 1 to count; a category
     * with count 3 gives positions 1, 2 and 3. Search keys are matched against the category name
     * plus this position.
     */
    private val tempSvgList: ArrayList<SearchModel> = ArrayList()
    private val tempMonogramList: ArrayList<SearchModel> = ArrayList()
    /**
     * Holds the current search hits that SearchAdapter shows; filterTemplates replaces its
     * contents on the main thread.
     */
    internal val searchList: ArrayList<SearchModel> = ArrayList()
    internal val allSvgTagsOfApp: ArrayList<String> = ArrayList()
    internal val allMonogramTagsOfApp: ArrayList<String> = ArrayList()

    /**
     * Picks which language's tag words filterTemplates compares the query against.
     */
    var currentLanguageCode: String = "en"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        localStorage = LocalStorage(context)
        // With a threshold of 1, suggestions show from the first typed character.
        binding.searchEdit.threshold = 1

        FileManager.shared.copySvgTagsFileToStorage(requireContext(), object :
            FileManager.TagsExtractionListener {
            override fun onCompletion(success: Boolean) {
                if (success) {
                    // Tags load on IO within the view's lifecycle scope, and only after the copy
                    // reports success; if it fails, nothing is loaded.
                    lifecycleScope.launch(Dispatchers.IO) { loadSvgTags(this) }
                }
            }
        })

        // The monogram tag list is filled here. Its ArrayAdapter is built again each time the
        // Monograms tab is selected.
        FileManager.shared.copyMonogramTagsFileToStorage(requireContext(),
            object : FileManager.TagsExtractionListener {
                override fun onCompletion(success: Boolean) {
                    if (success) {
                        lifecycleScope.launch(Dispatchers.IO) { loadMonogramTags(this) }
                    }
                }
            })

        // Picking a suggestion hides the keyboard, runs the search with that text and logs it. The
        // AssetType is looked up by the selected tab index, so that enum's order must match the
        // tab order 0 to 4.
        binding.searchEdit.setOnItemClickListener { parent, _, position, _ ->
            try {
                // If activity is null, the cast throws; the catch lets the search go on without
                // hiding the keyboard.
                val imm: InputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
            } catch (e: java.lang.Exception) {

            }
            val search = parent.getItemAtPosition(position).toString()
            filterTemplates(search)
            AnalyticsManager.shared.assetSearched(
                search, AnalyticsManager.AssetType.values()
                    .get(mainOptionsAdapter.currentlySelectedPosition)
            )
        }


        // Clearing from the cross icon rebuilds the normal list only when the grid of search hits
        // is showing; otherwise it just empties the field.
        binding.crossIcSearch.setOnClickListener {
            binding.searchEdit.setText("")
            binding.crossIcSearch.visibility = View.GONE
            if (binding.templatesRecycler.adapter !is TemplatesParentAdapter) {
                binding.mainOptionsRecycler.visibility = View.VISIBLE
                binding.templatesRecycler.apply {
                    // Detaching first makes the recycler rebuild its views from templatesAdapter
                    // under a fresh linear layout, replacing the three-column grid used for
                    // search.
                    adapter = null
                    adapter = templatesAdapter
                    layoutManager = LinearLayoutManager(context)
                    removeItemDecorations()
                    addItemDecoration(RecyclerBottomMargin(20))
                }
            }

        }

        binding.cancelTxt.setOnClickListener { cancelSearchNow() }

        // Returns false so the touch is not consumed and the field still handles it as usual after
        // focus is requested.
        binding.searchEdit.setOnTouchListener { _, _ ->
            binding.searchEdit.requestFocus()
            false
        }
        // On focus, Cancel is shown and the host is asked to hide the bottom bar. The posted check
        // asks for focus again if the field lost it before the next frame.
        binding.searchEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.cancelTxt.visibility = View.VISIBLE
                mSendCallback?.sendData("bottomBar", View.GONE)
                binding.searchEdit.post {
                    if (!binding.searchEdit.hasFocus()) {
                        binding.searchEdit.run {
                            requestFocus()
                            requestFocusFromTouch()
                        }
                    }
                }
            }
        }

        // Built with an empty lambda; the real click handler is assigned on the next statement.
        searchAdapter = SearchAdapter(localStorage) {}

        // For example, with a user country outside premiumLocales and a category count of 7,
        // freeCount is 7 / 2 = 3, so positions 4 to 7 are flagged premium. The check uses >, so
        // position 3 itself stays free. In a premiumLocales country, the cut-off is 3 whatever the
        // count.
        searchAdapter.onClickListener = { model, position ->
            // Items past this index are premium-only for non-premium users
            val freeCount =
                if (Properties.premiumLocales.contains(Properties.userCountry)) 3 else (model.count / 2).toInt()
            saveCustomizeBottomDialog(
                catModel = model,
                isPremium = (position > freeCount) && !Constants.isPremiumUser,
                position
            )

            AnalyticsManager.shared.assetTapped(
                AnalyticsManager.AssetType.values()
                    .get(mainOptionsAdapter.currentlySelectedPosition),
                model.name, position, AnalyticsManager.ScreenType.HOME
            )
        }

        // The order of this list fixes the tab indexes 0 to 4 used by the click handler, the
        // observers and the AssetType lookups.
        val mainOptionsList: MutableList<MainOptionsModel> = mutableListOf()
        mainOptionsList.add(
            MainOptionsModel(
                "Cut Files",
                resources.getDrawable(R.drawable.cutfiles_ic)
            )
        )
        mainOptionsList.add(
            MainOptionsModel(
                "Stickers",
                resources.getDrawable(R.drawable.stickers_ic)
            )
        )
        mainOptionsList.add(
            MainOptionsModel(
                "Monograms",
                resources.getDrawable(R.drawable.monograms_ic)
            )
        )
        mainOptionsList.add(
            MainOptionsModel(
                "Watercolor",
                resources.getDrawable(R.drawable.watercolor_ic)
            )
        )
        mainOptionsList.add(
            MainOptionsModel(
                "Shapes",
                resources.getDrawable(R.drawable.shapes_ic)
            )
        )

        // Only the label is set here; the actual sort runs when the SVG categories arrive in their
        // observer.
        isPersonalized = localStorage.isPersonalized()
        if (isPersonalized) {
            binding.personalizedText.text = "Personalized"
        } else {
            binding.personalizedText.text = "Recent"
        }

        binding.templatesRecycler.layoutManager = LinearLayoutManager(context)
        // Starts on the SVG list to match tab 0; the tab handler swaps items later.
        templatesAdapter = TemplatesParentAdapter(svgCategoryList)
        templatesAdapter.onClickListener = { model, position ->
            val freeCount =
                if (Properties.premiumLocales.contains(Properties.userCountry)) 3 else (model.count / 2).toInt()
            saveCustomizeBottomDialog(
                catModel = model,
                isPremium = (position > freeCount) && !Constants.isPremiumUser,
                position
            )

            AnalyticsManager.shared.assetTapped(
                AnalyticsManager.AssetType.values()
                    .get(mainOptionsAdapter.currentlySelectedPosition),
                model.name, position, AnalyticsManager.ScreenType.HOME
            )

        }

        binding.categoriesRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Not attached here; each observer attaches it to categoriesRecycler when its tab is the
        // selected one.
        templatesCategoriesAdapter = TemplatesCategoriesAdapter(svgCategoryList)

        // Each branch follows the same steps: point both adapters at the tab's list, rebuild the
        // list view, clear the search, then push the super-category string into all three
        // adapters. That string later reaches TemplateUtils.loadTemplate. Search is enabled only
        // on tabs 0 and 2, and sorting is shown only on tab 0.
        mainOptionsAdapter = MainOptionsAdapter(ArrayList(mainOptionsList)) { position ->
            when (position) {
                0 -> {
                    binding.searchEdit.isEnabled = true
                    binding.searchLayout.isClickable = true
                    binding.searchLayout.visibility = View.VISIBLE
                    templatesAdapter.items = svgCategoryList
                    templatesCategoriesAdapter.items = svgCategoryList
                    binding.templatesRecycler.apply {
                        adapter = null
                        adapter = templatesAdapter
                        layoutManager = LinearLayoutManager(context)
                        removeItemDecorations()
                        addItemDecoration(RecyclerBottomMargin(20))
                    }
                    clearSearchOnAdapterChange()
                    templatesAdapter.currentlySelectedSuperCategory = "SVG"
                    templatesCategoriesAdapter.currentlySelectedSuperCategory = "SVG"
                    searchAdapter.currentlySelectedSuperCategory = "SVG"
                    binding.sortByLayout.visibility = View.VISIBLE

                    // The SVG tag adapter may not exist yet if the tags are still loading or
                    // failed to load; the field then keeps whatever adapter it had.
                    if (this::svgTagsAdapter.isInitialized) {
                        binding.searchEdit.setAdapter(svgTagsAdapter)
                    }
                    templatesCategoriesAdapter.notifyDataSetChanged()
                }

                1 -> {
                    binding.searchEdit.isEnabled = false
                    binding.searchLayout.isClickable = false
                    binding.searchLayout.visibility = View.GONE

                    templatesAdapter.items = stickersCategoryList
                    templatesCategoriesAdapter.items = stickersCategoryList
                    binding.templatesRecycler.apply {
                        adapter = null
                        adapter = templatesAdapter
                        layoutManager = LinearLayoutManager(context)
                        removeItemDecorations()
                        addItemDecoration(RecyclerBottomMargin(20))
                    }
                    clearSearchOnAdapterChange()
                    templatesAdapter.currentlySelectedSuperCategory = "Stickers"
                    templatesCategoriesAdapter.currentlySelectedSuperCategory = "Stickers"
                    searchAdapter.currentlySelectedSuperCategory = "Stickers"
                    binding.sortByLayout.visibility = View.GONE
                    templatesCategoriesAdapter.notifyDataSetChanged()
                }

                2 -> {
                    binding.searchEdit.isEnabled = true
                    binding.searchLayout.isClickable = true
                    binding.searchLayout.visibility = View.VISIBLE

                    templatesAdapter.items = monogramsCategoryList
                    templatesCategoriesAdapter.items = monogramsCategoryList
                    binding.templatesRecycler.apply {
                        adapter = null
                        adapter = templatesAdapter
                        layoutManager = LinearLayoutManager(context)
                        removeItemDecorations()
                        addItemDecoration(RecyclerBottomMargin(20))
                    }
                    clearSearchOnAdapterChange()
                    templatesAdapter.currentlySelectedSuperCategory = "Monograms"
                    templatesCategoriesAdapter.currentlySelectedSuperCategory = "Monograms"
                    searchAdapter.currentlySelectedSuperCategory = "Monograms"
                    binding.sortByLayout.visibility = View.GONE

                    // Built over allMonogramTagsOfApp at the moment of selection, so it includes
                    // any tags loaded since the last time.
                    monogramTagsAdapter = ArrayAdapter(
                        requireContext(),
                        R.layout.layout_search_list_item,
                        allMonogramTagsOfApp
                    )
                    binding.searchEdit.setAdapter(monogramTagsAdapter)

                    templatesCategoriesAdapter.notifyDataSetChanged()
                }

                3 -> {
                    binding.searchEdit.isEnabled = false
                    binding.searchLayout.isClickable = false
                    binding.searchLayout.visibility = View.GONE

                    templatesAdapter.items = watercolorCategoryList
                    templatesCategoriesAdapter.items = watercolorCategoryList
                    binding.templatesRecycler.apply {
                        adapter = null
                        adapter = templatesAdapter
                        layoutManager = LinearLayoutManager(context)
                        removeItemDecorations()
                        addItemDecoration(RecyclerBottomMargin(20))
                    }
                    clearSearchOnAdapterChange()
                    templatesAdapter.currentlySelectedSuperCategory = "Watercolor"
                    templatesCategoriesAdapter.currentlySelectedSuperCategory = "Watercolor"
                    searchAdapter.currentlySelectedSuperCategory = "Watercolor"
                    binding.sortByLayout.visibility = View.GONE
                    templatesCategoriesAdapter.notifyDataSetChanged()
                }

                4 -> {
                    binding.searchEdit.isEnabled = false
                    binding.searchLayout.isClickable = false
                    binding.searchLayout.visibility = View.GONE

                    templatesAdapter.items = shapesCategoryList
                    templatesCategoriesAdapter.items = shapesCategoryList
                    binding.templatesRecycler.apply {
                        adapter = null
                        adapter = templatesAdapter
                        layoutManager = LinearLayoutManager(context)
                        removeItemDecorations()
                        addItemDecoration(RecyclerBottomMargin(20))
                    }
                    clearSearchOnAdapterChange()
                    templatesAdapter.currentlySelectedSuperCategory = "Shapes"
                    templatesCategoriesAdapter.currentlySelectedSuperCategory = "Shapes"
                    searchAdapter.currentlySelectedSuperCategory = "Shapes"
                    binding.sortByLayout.visibility = View.GONE
                    templatesCategoriesAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.mainOptionsRecycler.adapter = mainOptionsAdapter
        binding.mainOptionsRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The ViewModel is scoped to this fragment, and each observer is bound to
        // viewLifecycleOwner so it stops when the view is destroyed.
        val viewModel = ViewModelProvider(this)[MainOptionsViewModel::class.java]

        // Always copies the new SVG categories in, but rewires the adapters, rebuilds tempSvgList
        // and re-sorts only while tab 0 is selected. Data that arrives on another tab therefore
        // leaves tempSvgList as it was.
        viewModel.svgCategories.observe(viewLifecycleOwner) { categories ->
            svgCategoryList.update(categories)

            if (mainOptionsAdapter.currentlySelectedPosition == 0) {
                templatesAdapter.currentlySelectedSuperCategory = "SVG"
                templatesCategoriesAdapter.currentlySelectedSuperCategory = "SVG"
                searchAdapter.currentlySelectedSuperCategory = "SVG"
                binding.categoriesRecycler.adapter = templatesCategoriesAdapter

                // Keeps the search grid if hits are showing, so new data does not throw away the
                // user's results.
                if (binding.templatesRecycler.adapter !is SearchAdapter) {
                    binding.templatesRecycler.adapter = templatesAdapter
                } else {
                    binding.templatesRecycler.adapter = searchAdapter
                }

                try {
                    tempSvgList.clear()
                    svgCategoryList.forEach { catModel ->
                        if (catModel.count >= 1) {
                            // Adds one entry per item number from 1 to count inclusive; a category
                            // with count 0 is skipped by the guard above.
                            LongRange(1, catModel.count).forEach {
                                tempSvgList.add(
                                    SearchModel(
                                        position = it.toInt(), categoryModel = catModel
                                    )
                                )
                            }
                        }
                    }
                } catch (_: java.lang.Exception) {

                }
                // Both sort functions notify the adapters and set the label, so no separate
                // refresh is needed here.
                if (isPersonalized) sortByPersonalization() else sortByRecent()
            }
        }

        // Unlike the other observers, this one notifies both adapters on every emission, whichever
        // tab is selected.
        viewModel.stickersCategories.observe(viewLifecycleOwner) { categories ->
            stickersCategoryList.update(categories)

            if (mainOptionsAdapter.currentlySelectedPosition == 1) {
                templatesAdapter.currentlySelectedSuperCategory = "Stickers"
                templatesCategoriesAdapter.currentlySelectedSuperCategory = "Stickers"
                searchAdapter.currentlySelectedSuperCategory = "Stickers"
                binding.categoriesRecycler.adapter = templatesCategoriesAdapter
                if (binding.templatesRecycler.adapter !is SearchAdapter) {
                    binding.templatesRecycler.adapter = templatesAdapter
                } else {
                    binding.templatesRecycler.adapter = searchAdapter
                }
            }
            templatesAdapter.notifyDataSetChanged()
            templatesCategoriesAdapter.notifyDataSetChanged()
        }

        viewModel.monogramsCategories.observe(viewLifecycleOwner) { categories ->
            monogramsCategoryList.update(categories)

            // The monogram search list is rebuilt on every emission, whichever tab is selected, so
            // monogram search never works on stale items.
            try {
                tempMonogramList.clear()
                monogramsCategoryList.forEach { catModel ->
                    if (catModel.count >= 1) {
                        LongRange(1, catModel.count).forEach {
                            tempMonogramList.add(
                                SearchModel(
                                    position = it.toInt(), categoryModel = catModel
                                )
                            )
                        }
                    }
                }
            } catch (_: java.lang.Exception) {

            }

            if (mainOptionsAdapter.currentlySelectedPosition == 2) {
                templatesAdapter.currentlySelectedSuperCategory = "Monograms"
                templatesCategoriesAdapter.currentlySelectedSuperCategory = "Monograms"
                searchAdapter.currentlySelectedSuperCategory = "Monograms"
                binding.categoriesRecycler.adapter = templatesCategoriesAdapter
                if (binding.templatesRecycler.adapter !is SearchAdapter) {
                    binding.templatesRecycler.adapter = templatesAdapter
                } else {
                    binding.templatesRecycler.adapter = searchAdapter
                }
            }
        }

        viewModel.watercolorCategories.observe(viewLifecycleOwner) { categories ->
            watercolorCategoryList.update(categories)

            if (mainOptionsAdapter.currentlySelectedPosition == 3) {
                templatesAdapter.currentlySelectedSuperCategory = "Watercolor"
                templatesCategoriesAdapter.currentlySelectedSuperCategory = "Watercolor"
                searchAdapter.currentlySelectedSuperCategory = "Watercolor"
                binding.categoriesRecycler.adapter = templatesCategoriesAdapter
                if (binding.templatesRecycler.adapter !is SearchAdapter) {
                    binding.templatesRecycler.adapter = templatesAdapter
                } else {
                    binding.templatesRecycler.adapter = searchAdapter
                }
            }
        }

        viewModel.shapesCategories.observe(viewLifecycleOwner) { categories ->
            shapesCategoryList.update(categories)

            if (mainOptionsAdapter.currentlySelectedPosition == 4) {
                templatesAdapter.currentlySelectedSuperCategory = "Shapes"
                templatesCategoriesAdapter.currentlySelectedSuperCategory = "Shapes"
                searchAdapter.currentlySelectedSuperCategory = "Shapes"
                binding.categoriesRecycler.adapter = templatesCategoriesAdapter
                if (binding.templatesRecycler.adapter !is SearchAdapter) {
                    binding.templatesRecycler.adapter = templatesAdapter
                } else {
                    binding.templatesRecycler.adapter = searchAdapter
                }
            }
        }

        binding.getProCardBtn.setOnClickListener {
            if (!Constants.isPremiumUser) {
                // Opens the premium screen only for non-premium users; for premium users the tap
                // does nothing.
                startActivity(context?.getPremiumIntent())
            }
        }

        // Any menu item other than R.id.personalized counts as Recent. The choice is applied,
        // logged and stored so that initViews restores it next time.
        binding.sortByLayout.setOnClickListener { v ->
            val popupMenu = PopupMenu(context, v)
            popupMenu.setOnMenuItemClickListener { menuItem ->
                isPersonalized = menuItem?.itemId == R.id.personalized
                if (isPersonalized) {
                    sortByPersonalization()
                    AnalyticsManager.shared.sortByChanged("Personalized")
                    localStorage.setIsPersonalized(true)
                } else {
                    sortByRecent()
                    AnalyticsManager.shared.sortByChanged("MostRecent")
                    localStorage.setIsPersonalized(false)
                }
                true
            }
            val inflater: MenuInflater = popupMenu.menuInflater
            inflater.inflate(R.menu.sort_options, popupMenu.menu)
            popupMenu.show()
        }

        binding.menuIc.setOnClickListener {
            mSendCallback?.sendDataFromHome("menu", null)
        }

        binding.createCustomBtn.setOnClickListener {
            startActivity(
                Intent(
                    context, CreateActivity::class.java
                )
            )
        }

    }

    /**
     * Reorders only the SVG list. Stored names come first, in stored order, and the rest follow in
     * their current order. For example, stored "Floral,Animals" over [Animals, Birthday, Floral]
     * gives [Floral, Animals, Birthday]. Names with no match are skipped, and removeAll drops
     * every category sharing a matched name, so only the first of any same-named categories is
     * kept. An empty string falls back to personalizedOrder.
     */
    private fun sortByPersonalization() {
        val orderString = localStorage.getPersonalizedCategories()
        if (orderString.isNotEmpty()) {
            val orderedNames = orderString.split(",")
            val personalizedCategories = mutableListOf<CategoryModel>()
            val remainingCategories = svgCategoryList.toMutableList()

            orderedNames.forEach { name ->
                val match = remainingCategories.firstOrNull { it.name == name }
                match?.let {
                    personalizedCategories.add(it)
                    remainingCategories.removeAll { category -> category.name == it.name }
                }
            }

            personalizedCategories.addAll(remainingCategories)
            svgCategoryList.update(personalizedCategories)
        } else {
            // sortBy is stable, so categories with equal personalizedOrder keep their relative
            // order.
            svgCategoryList.sortBy { it.personalizedOrder }
        }
        templatesAdapter.notifyDataSetChanged()
        templatesCategoriesAdapter.notifyDataSetChanged()
        binding.personalizedText.text = "Personalized"
    }

    /**
     * Sorts the SVG list in place, ascending by recentOrder; ties keep their current order.
     */
    private fun sortByRecent() {
        svgCategoryList.sortBy { it.recentOrder }
        templatesAdapter.notifyDataSetChanged()
        templatesCategoriesAdapter.notifyDataSetChanged()
        binding.personalizedText.text = "Recent"
    }

    /**
     * Rechecks premium status on each resume, so the Get Pro card hides as soon as a purchase is
     * seen.
     */
    override fun onResume() {
        super.onResume()

        context?.let {
            PlayPurchases.shared.getCurrentPremiumStatus(it) { isPremium ->
                if (isPremium) {
                    binding.getProCardBtn.visibility = View.GONE
                } else {
                    binding.getProCardBtn.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shows the save/customize sheet for one item. Choice 0 loads the template with a save
     * listener, and choice 1 with a customize listener. Both pass the category name, the position
     * as a string (position 4 becomes "4") and the super category from templatesAdapter. The sheet
     * is shown only when the context is an AppCompatActivity; otherwise nothing appears.
     */
    private fun saveCustomizeBottomDialog(
        catModel: CategoryModel,
        isPremium: Boolean,
        position: Int
    ) {

        val saveCustomizeDialogFragment = SaveCustomizeDialogFragment()
        saveCustomizeDialogFragment.listener = { itemValue ->
            when (itemValue) {
                // Option 0 loads the template and then asks where to save its zip, suggesting the
                // category name.
                0 -> TemplateUtils.loadTemplate(
                    requireActivity(), CategoryTemplatedModel(catModel.name, "" + position),
                    templatesAdapter.currentlySelectedSuperCategory,
                    isPremium, HomeFragmentSaveListener(catModel, position, this, saveCustomizeDialogFragment)
                )

                1 -> TemplateUtils.loadTemplate(
                    requireActivity(), CategoryTemplatedModel(catModel.name, "" + position),
                    templatesAdapter.currentlySelectedSuperCategory,
                    isPremium, HomeFragmentCustomizeListener(this, saveCustomizeDialogFragment)
                )
            }
        }

        (context as? AppCompatActivity)?.let {
            saveCustomizeDialogFragment.show(
                it.supportFragmentManager,
                saveCustomizeDialogFragment.tag
            )
        }
    }

    /**
     * Brings back the search row with its cross and Cancel controls hidden, leaving the text and
     * adapter as they are.
     */
    private fun showSearchBar() {
        binding.crossIcSearch.visibility = View.GONE
        binding.cancelTxt.visibility = View.GONE
        binding.searchLayout.visibility = View.VISIBLE
    }

    /**
     * Like clearSearchOnAdapterChange, but also hides the whole search row. It needs an attached
     * activity for the keyboard cast.
     */
    private fun hideSearchBar() {
        binding.searchEdit.setText("")
        binding.searchEdit.clearFocus()
        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
        binding.crossIcSearch.visibility = View.GONE
        binding.cancelTxt.visibility = View.GONE
        binding.searchLayout.visibility = View.GONE
    }

    /**
     * Resets the text, focus, keyboard and icons but leaves the recycler's adapter alone, because
     * the tab handler has already replaced it.
     */
    private fun clearSearchOnAdapterChange() {
        binding.searchEdit.setText("")
        binding.searchEdit.clearFocus()
        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
        binding.crossIcSearch.visibility = View.GONE
        binding.cancelTxt.visibility = View.GONE
    }

    /**
     * Fully leaves search mode: resets the field, gives the bottom bar back to the host, and
     * rebuilds the normal list scrolled to the top if the grid was showing.
     */
    private fun cancelSearchNow() {
        binding.searchEdit.setText("")
        binding.searchEdit.clearFocus()
        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
        binding.crossIcSearch.visibility = View.GONE
        binding.cancelTxt.visibility = View.GONE
        mSendCallback?.sendData("bottomBar", View.VISIBLE)
        if (binding.templatesRecycler.adapter !is TemplatesParentAdapter) {
            binding.templatesRecycler.apply {
                adapter = null
                adapter = templatesAdapter
                layoutManager = LinearLayoutManager(context)
                removeItemDecorations()
                addItemDecoration(RecyclerBottomMargin(20))
            }
            binding.templatesRecycler.scrollTo(0, 0)
        }
    }

    /**
     * The first search from the list view switches the recycler to a three-column grid over an
     * emptied searchAdapter. Matching runs off the main thread. Tab 0 searches SVG tags, and every
     * other tab searches monogram tags; search is only enabled on tabs 0 and 2.
     */
    private fun filterTemplates(search: String) {
        if (binding.templatesRecycler.adapter !is SearchAdapter) {
            binding.crossIcSearch.visibility = View.VISIBLE
            searchList.clear()
            searchAdapter.setItems(searchList)
            binding.templatesRecycler.apply {
                adapter = searchAdapter
                layoutManager = GridLayoutManager(context, 3)
                removeItemDecorations()
            }
        }
        // Emptied right away; the new hits replace its contents once the background match
        // finishes.
        searchList.clear()
        CoroutineScope(Dispatchers.IO).launch {
            // Matches are gathered apart and handed over on Main, so the shown list is not changed
            // from this thread.
            val found = ArrayList<SearchModel>()
            if (mainOptionsAdapter.currentlySelectedPosition == 0) {
                // From each tag map, only the first key whose word list in currentLanguageCode
                // contains the lowercased query is used. The query is lowercased but the tag words
                // are compared as stored. The key matches an item when it equals the lowercased
                // category name plus the position, so "Floral3" matches position 3 of category
                // "floral".
                searchTagModelSvg.tags.forEach { tagMap ->
                    val resultMap = tagMap.filter { (_, value) ->
                        value.getList(currentLanguageCode).any { it.contains(search.lowercase()) }
                    }
                    resultMap.keys.firstOrNull()?.let { key ->
                        tempSvgList.forEach { item ->
                            if (key.lowercase() == item.categoryModel.name.lowercase() + item.position) {
                                found.add(item)
                            }
                        }
                    }
                }

                // Launched as a child of the IO coroutine, so it runs after the loop above has
                // finished filling found.
                launch(Dispatchers.Main) {
                    searchList.update(found)
                    searchAdapter.setItems(searchList)
                }
            } else {
                searchTagModelMonograms.tags.forEach { tagMap ->
                    val resultMap =
                        tagMap.filter { (_, value) ->
                            value.getList(
                                currentLanguageCode
                            ).any { it.contains(search.lowercase()) }
                        }
                    resultMap.keys.firstOrNull()?.let { key ->
                        tempMonogramList.forEach { item ->
                            if (key.lowercase() == item.categoryModel.name.lowercase() + item.position) {
                                found.add(item)
                            }
                        }
                    }
                }

                launch(Dispatchers.Main) {
                    searchList.update(found)
                    searchAdapter.setItems(searchList)
                }


            }
        }


    }

    /**
     * A context that is not an Activity throws here, outside the try. A host that is not a
     * SendCallback is caught instead, and mSendCallback stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as Activity
        try {
            mSendCallback = activity as SendCallback
        } catch (e: RuntimeException) {

        }
    }

    /**
     * The fragment sends ("bottomBar", View.GONE or View.VISIBLE) when search starts or is
     * cancelled, and ("menu", null) when the menu icon is tapped.
     */
    interface SendCallback {
        fun sendData(type: String, visibility: Int?)
        fun sendDataFromHome(type: String, visibility: Int?)
    }

    /**
     * Registered as a property so it exists before the fragment starts, as
     * registerForActivityResult requires. The result pair carries a source file path first and the
     * chosen document Uri second; a null Uri, as on cancel, does nothing.
     */
    val fileSaver =
        registerForActivityResult(CreateDocumentContract()) {
            val uri = it.second
            if (uri != null) {
                try {
                    val file = File(it.first)
                    // Reads the whole file into memory and writes it to the chosen document. use
                    // closes the stream even if the write throws, and the outer catch then shows
                    // the failure toast.
                    context?.contentResolver?.openOutputStream(uri)?.use { outputStream ->
                        outputStream.write(file.readBytes())

                        outputStream.flush()
                    }
                    val snack = Snackbar.make(
                        binding.root,
                        "Saving Successful!",
                        Snackbar.LENGTH_LONG
                    ).setAction("Open folder") {
                        // Asks for any app that can view the chosen Uri as a directory; if none
                        // can, a toast is shown instead of a crash.
                        try {
                            val folderIntent = Intent(Intent.ACTION_VIEW)
                            folderIntent.setDataAndType(
                                uri,
                                "vnd.android.document/directory"
                            )
                            startActivity(folderIntent)
                        } catch (e: Exception) {
                            System.out.print(e.localizedMessage)
                            context?.showToast("Failed to open")
                        }
                    }.setActionTextColor(Color.WHITE)

                    val snackBarView = snack.view
                    val snackTextView =
                        snackBarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    // Gives the snackbar a grey background with white text to match the white
                    // action color set above.
                    snackBarView.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#696969"))
                    snackTextView.setTextColor(Color.WHITE)
                    snack.show()
                } catch (e: Exception) {
                    context?.showToast("Something went wrong...")
                }
            }
        }


    /**
     * The factory takes no arguments, since the fragment reads all its state from storage and the
     * ViewModel.
     */
    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }


}
