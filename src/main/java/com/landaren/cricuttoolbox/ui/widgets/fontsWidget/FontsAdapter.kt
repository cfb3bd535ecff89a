/*
 * Binds a list of Font items into rows of a horizontal font picker, showing each font's path in
 * its own typeface and tracking one selected row. Changing selectedIndex, whether from a click or
 * from outside, refreshes every row so only the row at that index shows as selected. After a
 * click, the adapter also reports that index through snapListener.
 */
package com.landaren.cricuttoolbox.ui.widgets.fontsWidget

import android.graphics.Typeface
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.data.Font
import com.landaren.cricuttoolbox.databinding.LayoutFontItemBinding
import com.landaren.cricuttoolbox.extensions.loadFontAsset
import com.landaren.cricuttoolbox.helpers.Properties
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

class FontsAdapter :
    BaseQuickAdapter<Font, BaseViewHolder>(R.layout.layout_font_item) {
    /**
     * -1 means no row is selected, and any assignment rebinds all rows.
     */
    var selectedIndex: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * This listener is optional, because clicks only call it once it has been assigned.
     */
    lateinit var snapListener: (position: Int) -> Unit

    fun setAdapterData(list: MutableList<Font>) {
        data.clear()
        setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, item: Font) {
        Log.v("TestingFontsHere__", "hereSize:: ${data.size}")
        val binding = DataBindingUtil.bind<LayoutFontItemBinding>(holder.itemView) ?: return

        binding.text.text = item.path
        // The typeface is reset first so that a recycled row does not keep the previous font's
        // typeface when the path is empty.
        binding.text.typeface = Typeface.DEFAULT
        if (item.path.isNotEmpty()) {
            // Prefer an .otf file in the fonts folder, otherwise fall back to .ttf
            val type: String = if (File(Properties.storagePath + "/Fonts/", item.path + ".otf").exists()) {
                "otf"
            } else if (File(Properties.storagePath + "/Fonts/", item.path + ".ttf").exists()) {
                "ttf"
            } else {
                "ttf"
            }
            binding.text.typeface = context.loadFontAsset("/Fonts/${item.path}.$type")
        }

        binding.selection = selectedIndex == getItemPosition(item)

        binding.executePendingBindings()

        binding.root.setOnClickListener {
            selectedIndex = getItemPosition(item)
            if(::snapListener.isInitialized)
                snapListener.invoke(selectedIndex)
        }
    }
}
