/*
 * Lists cover sizes and turns the chosen one into a new template with a background image, then
 * hands that template to the editor. Tapping a row stores the category and size in templateModel
 * and launches BackgroundChoosingActivity with the size. When that activity returns OK with an
 * image path, bgPickerLauncher adds a background ImageModel to the same templateModel, starts
 * editing and finishes the host activity. The click listener must set the size before the result
 * arrives, because the callback reads it to build the background's rect.
 */
package com.example.thumbnailmaker.ui.coverMaker.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.landaren.cricuttoolbox.data.DataSource
import com.landaren.cricuttoolbox.databinding.FragmentCoverSizeBinding
import com.landaren.cricuttoolbox.extensions.startEditing
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.ui.coverMaker.BackgroundChoosingActivity
import com.landaren.cricuttoolbox.ui.stickerView.CGRect
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageType
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
import com.landaren.cricuttoolbox.ui.utils.SizeUtils
import com.example.thumbnailmaker.ui.editing.util.EditingUtils

class CoverSizeFragment : Fragment() {

    companion object {

        @JvmStatic
        fun newInstance() = CoverSizeFragment()
    }

    private lateinit var binding: FragmentCoverSizeBinding
    /**
     * Shared by the row click listener and the result callback, and each tap overwrites its
     * category and size.
     */
    private var templateModel: TemplateViewModel = TemplateViewModel()
    /**
     * Lazy, so context is first read inside initViews during onCreateView, when the fragment is
     * attached.
     */
    private val localStorage: LocalStorage by lazy {
        LocalStorage(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = FragmentCoverSizeBinding.inflate(inflater, container, false)

        initViews()

        return binding.root
    }

    private fun initViews() {
        binding.coverRecycler.run {
            layoutManager = LinearLayoutManager(context)

            // The category id is the row position as text: tapping row 2 gives id "2" and the name
            // "Cover - " followed by the model's name.
            adapter = CoverCategoryAdapter(
                theme = localStorage.currentTheme,
                data = DataSource.buildCoversDataSource(context),
                listener = { position, model ->
                    templateModel.category =
                        CategoryTemplatedModel("Cover - ${model.name}", position.toString())
                    templateModel.size = CGSize(model.width, model.height)

                    val intent = Intent(context, BackgroundChoosingActivity::class.java)
                        .putExtra("model", CGSize(model.width, model.height))
                    bgPickerLauncher.launch(intent)
                }
            )
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires.
     */
    private val bgPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val imagePath = it.data?.getStringExtra("data")
                if (imagePath != null) {

                    templateModel.views.add(ImageModel().apply {
                        this.imagePath = imagePath
                        this.viewType = ImageType.BACKGROUND
                        this.id = System.currentTimeMillis().toString()

                        // For example, a 1280x720 cover gives a ratio of about 1.778, so on a
                        // 1080-pixel-wide screen the view height is 1080 / 1.778 = 607.5. This
                        // keeps the cover's aspect ratio at full screen width.
                        val ratio = templateModel.size.width.toDouble() / templateModel.size.height
                        val viewHeight = SizeUtils.getScreenWidth() / ratio

                        val stickerRect =
                            CGRect(0.0, 0.0, templateModel.size.width.toDouble(), templateModel.size.height.toDouble())
                        val screen = CGRect(0.0, 0.0, SizeUtils.getScreenWidth(), viewHeight)

                        rect = EditingUtils.resizeRect(
                            from = stickerRect,
                            by = screen,
                            out = stickerRect
                        )
                    })

                    // Nothing happens if the fragment is no longer attached; otherwise the editor
                    // opens and this activity closes.
                    activity?.let {
                        it.startEditing(templateModel)
                        it.finish()
                    }
                }
            }
        }
}
