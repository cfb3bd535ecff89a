package com.landaren.cricuttoolbox.ui.tabbedCategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.landaren.cricuttoolbox.databinding.FragmentTabbedTemplatesBinding
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.example.thumbnailmaker.ui.tabbedCategories.presentation.TabbedTemplatesAdapter

/**
 * One page of TabbedCategoryActivity: every template of one category in a grid. A tap hands the
 * 1-based template number and the category to the host through SendDataInterface.
 */
class TabbedTemplatesFragment : Fragment() {

    interface SendDataInterface {
        fun sendData(data: Int, modelToSend: CategoryModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTabbedTemplatesBinding.inflate(inflater, container, false)
        val category = requireArguments().getSerializable("category") as CategoryModel
        binding.templatesRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.templatesRecycler.adapter = TabbedTemplatesAdapter { pos ->
            (activity as? SendDataInterface)?.sendData(pos, category)
        }.apply {
            superCategoryName = requireArguments().getString("superCat", "SVG")
            // Free items keep their order and the premium ones follow shuffled, as in the rows of
            // the home screen.
            val maxFreeItems = if (Properties.premiumLocales.contains(Properties.userCountry)) 3
            else (category.count / 2).toInt()
            itemsList = ArrayList((0 until maxFreeItems) + (maxFreeItems until category.count.toInt()).shuffled())
            model = category
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(category: CategoryModel, superCat: String) = TabbedTemplatesFragment().apply {
            arguments = Bundle().apply {
                putSerializable("category", category)
                putString("superCat", superCat)
            }
        }
    }
}
