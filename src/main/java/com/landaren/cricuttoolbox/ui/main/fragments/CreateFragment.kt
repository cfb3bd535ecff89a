/*
 * Shows a fixed list of four product sizes in a horizontal list and, when one is picked, reshapes
 * the main preview to that size's width-to-height ratio. onCreateView inflates the binding, and
 * then initViews builds the list, the adapter and its selection callback. The callback looks up
 * the picked entry in the same sizes list by the index the adapter hands back. It shows the size
 * in a toast, passes a ratio to updateDimensionRatio and scrolls the list to the picked item.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.FragmentCreateBinding
import com.landaren.cricuttoolbox.ui.main.models.CustomSizeModel
import com.landaren.cricuttoolbox.ui.main.presentation.CustomSizesAdapter
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import kotlin.math.roundToInt

/**
 * A simple [Fragment] subclass.
 * Use the [CreateFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CreateFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before that throws because it is lateinit.
     */
    lateinit var binding: FragmentCreateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCreateBinding.inflate(inflater, container, false)
        // Runs after binding is assigned, since initViews reads its views.
        initViews()
        return binding.root
    }

    private fun initViews() {
        // The order of the add calls sets both the list order and the indexes the selection
        // callback gets: 0 is Mug, 1 is Mason Jar, 2 is Tumbler and 3 is Shirt.
        val sizes = arrayListOf<CustomSizeModel>()
        sizes.add(
            CustomSizeModel(
                "Mug",
                R.drawable.mug_ic, 8.75f, 4.25f
            )
        )
        sizes.add(
            CustomSizeModel(
                "Mason Jar",
                R.drawable.jar_ic, 10.75f, 4.75f
            )

        )
        sizes.add(
            CustomSizeModel(
                "Tumbler",
                R.drawable.tumblur_ic, 9.3f, 8.25f
            )
        )
        sizes.add(
            CustomSizeModel(
                "Shirt",
                R.drawable.shirt_ic, 11f, 8.5f
            )
        )
        binding.sizesRecycler.apply {
            adapter = CustomSizesAdapter(sizes) { i ->
                //onSizeSelected
                binding.mainView.apply {
                    // The toast truncates with toInt, so the Mug shows as 8 by 4 rather than 8.75
                    // by 4.25.
                    Toast.makeText(
                        this.context,
                        "Size:: ${CGSize(sizes[i].width.toInt(), sizes[i].height.toInt())}",
                        Toast.LENGTH_SHORT
                    ).show()
                    // In hundredths, so the ratio keeps the fractions: the Mug's 8.75 by 4.25
                    // gives 875:425 and the Mason Jar's 10.75 by 4.75 gives 1075:475.
                    val newSize = CGSize((sizes[i].width * 100).roundToInt(), (sizes[i].height * 100).roundToInt())
                    // The cast throws if mainView's parent is not a ConstraintLayout.
                    updateDimensionRatio(newSize, this.parent as ConstraintLayout)
                }
                binding.sizesRecycler.scrollToPosition(i)
            }

            layoutManager = LinearLayoutManager(
                this.context, RecyclerView.HORIZONTAL,
                false
            )
        }

        binding.createCustomBtn.setOnClickListener {

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CreateFragment {
            return CreateFragment()
        }
    }
}
