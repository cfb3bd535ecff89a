/*
 * Holds one StickersLiveData per database category, each over a query sorted by its children's
 * index field. All five are built when the ViewModel is created, but a query only listens while
 * its LiveData has active observers. They live as long as the ViewModel, so they outlast
 * configuration changes.
 */
package com.landaren.cricuttoolbox.ui.editing.vm

import androidx.lifecycle.ViewModel
import com.landaren.cricuttoolbox.ui.editing.data.StickersLiveData
import com.google.firebase.database.FirebaseDatabase

class StickersViewModel : ViewModel() {

    private val refStickers =
        FirebaseDatabase.getInstance().getReference("Stickers").orderByChild("index")
    private val refSVG =
        FirebaseDatabase.getInstance().getReference("SVG").orderByChild("index")
    private val refMonograms =
        FirebaseDatabase.getInstance().getReference("Monograms").orderByChild("index")
    private val refWatercolor =
        FirebaseDatabase.getInstance().getReference("Watercolor").orderByChild("index")
    private val refShapes =
        FirebaseDatabase.getInstance().getReference("Shapes").orderByChild("index")


    /**
     * Each getter below returns the same instance on every call, so all observers of one category
     * share a single listener.
     */
    private val categoriesStickers = StickersLiveData(refStickers)
    private val categoriesSVG = StickersLiveData(refSVG)
    private val categoriesMonograms = StickersLiveData(refMonograms)
    private val categoriesWatercolor = StickersLiveData(refWatercolor)
    private val categoriesShapes = StickersLiveData(refShapes)


    fun getStickers(): StickersLiveData {
        return categoriesStickers
    }

    fun getSvgStickers(): StickersLiveData {
        return categoriesSVG
    }
    fun getMonogramStickers(): StickersLiveData {
        return categoriesMonograms
    }
    fun getWatercolorStickers(): StickersLiveData {
        return categoriesWatercolor
    }
    fun getShapesStickers(): StickersLiveData {
        return categoriesShapes
    }

}
