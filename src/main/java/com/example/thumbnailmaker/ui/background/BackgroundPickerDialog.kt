/*
 * Shows a bottom sheet for choosing a background: a sideways row of category tabs above a two-row
 * grid of that category's items, plus a camera button. onCreateView inflates the layout and wires
 * up the tabs. onCreateDialog observes BackgroundsViewModel, and on each emission it refreshes the
 * shared backgroundsList, passes it to the tab adapter and builds a new item adapter. Tapping a
 * tab shows that category in the grid and saves its index in Properties. Tapping an item or the
 * camera calls the matching listener and closes the sheet.
 */
package com.example.thumbnailmaker.ui.background

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.update
import com.landaren.cricuttoolbox.helpers.AnalyticsManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.utils.SizeUtils
import com.example.thumbnailmaker.ui.background.vm.BackgroundsViewModel
import com.example.thumbnailmaker.ui.background.model.BackgroundCatModel
import com.example.thumbnailmaker.ui.utils.recyclerview.RecyclerViewMargin
import com.example.thumbnailmaker.ui.utils.recyclerview.layout.CenterLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BackgroundPickerDialog : BottomSheetDialogFragment() {

    /**
     * Receives the chosen item's name; when it is null, a pick only closes the sheet.
     */
    var bgListener: ((String) -> Unit)? = null
    var cameraListener: (() -> Unit)? = null

    private lateinit var tabsAdapter: BackgroundPickerTabAdapter
    /**
     * Holds the categories from the latest ViewModel emission; both the observer and the tab
     * callback index into it.
     */
    private val backgroundsList: MutableList<BackgroundCatModel> = ArrayList()
    private lateinit var backgroundsAdapter: BackgroundPickerItemsAdapter

    lateinit var backgroundLoadingIndicator: LinearLayout
    lateinit var backgroundsRecycler: RecyclerView


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // LiveData delivers only once this fragment is started, which is after onCreateView has
        // set tabsAdapter, backgroundsRecycler and the loading indicator that this observer uses.
        ViewModelProvider(this).get(BackgroundsViewModel::class.java).backgrounds.observe(this) {
            try {
                backgroundsList.update(it)
                tabsAdapter.setAdapterData(backgroundsList)
                backgroundsAdapter = BackgroundPickerItemsAdapter { name, tag,tagID ->
                    AnalyticsManager.shared.assetTapped(
                            AnalyticsManager.AssetType.BACKGROUNDS,
                            tag,
                            tagID,
                            AnalyticsManager.ScreenType.EDITOR
                    )
                    bgListener?.let { it1 -> it1(name) }
                    dialog.dismiss()
                }

                // Opens on the first category; with an empty list this throws, the catch skips the
                // rest, and only the indicator gets hidden.
                backgroundsAdapter.updateValue(backgroundsList[0])
                backgroundsRecycler.adapter = backgroundsAdapter

                // Restores the saved tab. This runs after backgroundsAdapter is assigned because
                // the tab callback reads it. Index 0 is already shown, so it is skipped.
                if(Properties.lastOpenedBackgroundCategory>0){
                    tabsAdapter.setSelection(Properties.lastOpenedBackgroundCategory)
                }

            } catch (e: Exception) {

            }
            // Sits outside the try, so the indicator hides even when setup fails.
            backgroundLoadingIndicator.visibility = View.GONE
        }


        // Make the sheet background transparent and open it fully expanded
        dialog.setOnShowListener {
            // The as? cast gives null when the view is missing or is not a FrameLayout, and the
            // sheet is then left unchanged.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
      }
        return dialog
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Half the screen height in pixels, using integer math: 1921 gives 960.
        return SizeUtils.getScreenHeight() * 50 / 100
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_background_picker_dialog, container, false)

        backgroundLoadingIndicator = view.findViewById(R.id.backgroundLoadingIndicator)
        backgroundsRecycler = view.findViewById(R.id.itemsRecycler)


        val cameraIcon = view.findViewById<CardView>(R.id.cameraIconBgPickerDialog)
        cameraIcon.setOnClickListener {
            cameraListener?.let { it1 -> it1() }
            dismiss()
        }

        // Two rows that scroll sideways; items fill each column top to bottom before moving to the
        // next.
        backgroundsRecycler.layoutManager = GridLayoutManager(backgroundsRecycler.context, 2, GridLayoutManager.HORIZONTAL, false)

        val tabsRecycler = view.findViewById<RecyclerView>(R.id.tabsRecycler)
        tabsRecycler.layoutManager = CenterLayoutManager(tabsRecycler.context, LinearLayoutManager.HORIZONTAL, false)

        tabsAdapter = BackgroundPickerTabAdapter { position, isTap ->
            try {
                // A tap animates to the tab, while a selection made in code jumps straight to it.
                if (isTap) {
                    tabsRecycler.smoothScrollToPosition(position)
                } else {
                    tabsRecycler.scrollToPosition(position)
                }

                // Skips tab indexes beyond the current list, such as a restored index after the
                // list has shrunk.
                if(position < backgroundsList.size){
                    // Saved so that the next opening of the sheet returns to this category through
                    // the observer.
                    Properties.lastOpenedBackgroundCategory = position
                    backgroundsAdapter.updateValue(backgroundsList[position])
                }

            } catch (e: Exception) {

            }
        }
        tabsRecycler.adapter = tabsAdapter
        tabsRecycler.addItemDecoration(RecyclerViewMargin(20))

        return view
    }


}
