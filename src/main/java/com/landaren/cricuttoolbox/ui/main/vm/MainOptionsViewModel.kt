/*
 * Holds Firebase Realtime Database queries for five template sections (SVG, Stickers, Monograms,
 * Watercolor, Shapes) and exposes each one as a TemplatesLiveData for screens to observe. As a
 * ViewModel, it keeps these queries and wrappers alive across configuration changes of the screen
 * that owns it.
 */
package com.landaren.cricuttoolbox.ui.main.vm

import androidx.lifecycle.ViewModel
import com.landaren.cricuttoolbox.ui.main.data.TemplatesLiveData
import com.google.firebase.database.FirebaseDatabase

class MainOptionsViewModel : ViewModel() {
    /**
     * Each query sorts that section's children by their index child, so observers get categories
     * in that order.
     */
    private val svgRef = FirebaseDatabase.getInstance().getReference("SVG").orderByChild("index")
    private val stickersRef =
        FirebaseDatabase.getInstance().getReference("Stickers").orderByChild("index")
    private val monogramsRef =
        FirebaseDatabase.getInstance().getReference("Monograms").orderByChild("index")
    private val watercolorRef =
        FirebaseDatabase.getInstance().getReference("Watercolor").orderByChild("index")
    private val shapesRef =
        FirebaseDatabase.getInstance().getReference("Shapes").orderByChild("index")

    //region Initializing resources
    val svgCategories = TemplatesLiveData(svgRef)
    val stickersCategories = TemplatesLiveData(stickersRef)
    val monogramsCategories = TemplatesLiveData(monogramsRef)
    val watercolorCategories = TemplatesLiveData(watercolorRef)
    val shapesCategories = TemplatesLiveData(shapesRef)
    //endregion
}
