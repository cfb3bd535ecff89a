/*
 * Gets a category name, an image count and the cover size through arguments written by
 * newInstance. It shows them in a two-column grid backed by BackgroundCoverAdapter. A tapped
 * background's path goes to the host activity's returnBackground.
 */
package com.landaren.cricuttoolbox.ui.coverMaker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.landaren.cricuttoolbox.databinding.FragmentBackgroundChoosingBinding
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.example.thumbnailmaker.ui.background.model.BackgroundCatModel

/**
 * One tab of BackgroundChoosingActivity: the backgrounds of one category in the cover's ratio.
 */
class BackgroundChoosingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBackgroundChoosingBinding.inflate(inflater, container, false)
        // requireArguments throws when the fragment was not built through newInstance; the keys
        // read here must match the ones written below.
        val args = requireArguments()
        binding.backgroundsRecycler.layoutManager = GridLayoutManager(context, 2)
        // The safe cast turns a tap into a no-op when the fragment has no
        // BackgroundChoosingActivity host.
        binding.backgroundsRecycler.adapter = BackgroundCoverAdapter(
            args.getString("name")!!, args.getInt("count"), args.getSerializable("size") as CGSize
        ) { path -> (activity as? BackgroundChoosingActivity)?.returnBackground(path) }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(category: BackgroundCatModel, size: CGSize) = BackgroundChoosingFragment().apply {
            // Arguments are restored when the fragment is recreated, so the grid can be rebuilt
            // without newInstance being called again.
            arguments = Bundle().apply {
                putString("name", category.name)
                putInt("count", category.count)
                putSerializable("size", size)
            }
        }
    }
}
