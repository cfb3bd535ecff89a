/*
 * Lets the user pick a canvas size for a new design, either from preset item sizes or from a typed
 * custom width and height, and then opens the editing screen. Both paths put the size into a new
 * TemplateViewModel and store it in Constants.templateModel before starting EditingActivity, so
 * the model has to be set before the activity starts. Tapping a preset also animates the preview
 * frame to that preset's aspect ratio through the updateDimensionRatio extension at the end.
 */
package com.landaren.cricuttoolbox.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.ActivityCreateBinding
import com.landaren.cricuttoolbox.helpers.AnalyticsManager
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.main.models.CustomSizeModel
import com.landaren.cricuttoolbox.ui.main.presentation.CustomSizesAdapter
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
import kotlin.math.absoluteValue

class CreateActivity : AppCompatActivity() {

    lateinit var binding: ActivityCreateBinding

    /**
     * Holds whole-number sizes only. It is first set in initViews, so it has a value before
     * nextBtn can read it.
     */
    lateinit var selectedSize: CGSize

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        val sizes = arrayListOf(
            CustomSizeModel("Mug", R.drawable.mug_ic, 8.75f, 4.25f),
            CustomSizeModel("Mason Jar", R.drawable.jar_ic, 10.75f, 4.75f),
            CustomSizeModel("Tumbler", R.drawable.tumblur_ic, 9.3f, 8.25f),
            CustomSizeModel("T-Shirt", R.drawable.shirt_ic, 11f, 8.5f),
        )
        // toInt drops the fraction, so the default Mug preset of 8.75 by 4.25 becomes 8 by 4.
        selectedSize = CGSize(sizes[0].width.toInt(), sizes[0].height.toInt())

        binding.sizesRecycler.adapter = CustomSizesAdapter(sizes) {
            // The label shows the float values, so Tumbler reads "9.3 * 8.25 in" while
            // selectedSize becomes 9 by 8.
            binding.sizeText.setText("${sizes[it].width} * ${sizes[it].height} in")
            selectedSize = CGSize(sizes[it].width.toInt(), sizes[it].height.toInt())
            val frameView = binding.mainView
            val transition = ChangeBounds()
            // The delayed transition has to start before the constraints change, so that
            // ChangeBounds animates the resize instead of jumping to it.
            TransitionManager.beginDelayedTransition(frameView, transition)
            // The ratio also comes from the truncated integers, so T-Shirt gives 11:8 rather than
            // 11:8.5.
            frameView.updateDimensionRatio(
                CGSize(sizes[it].width.toInt(), sizes[it].height.toInt()),
                frameView.parent as ConstraintLayout
            )
            binding.sizesRecycler.scrollToPosition(it)
        }
        binding.sizesRecycler.layoutManager =
            LinearLayoutManager(binding.sizesRecycler.context, LinearLayoutManager.HORIZONTAL, false)

        binding.createCustomBtn.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            // Get the layout inflater
            val inflater = LayoutInflater.from(this)
            val view = inflater.inflate(R.layout.layout_custom_size_dialog, null, false)
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            builder.setView(view)

            // The dialog is created before the button listeners are attached so that both
            // listeners can dismiss it.
            val dialog = builder.create()

            view.findViewById<AppCompatButton>(R.id.nextBtnDialog).setOnClickListener {
                // Only empty fields are rejected here. Text that is not a whole number gets
                // through and is replaced below.
                if (view.findViewById<EditText>(R.id.widthEdit).text.toString().isEmpty()) {
                    view.findViewById<EditText>(R.id.widthEdit).error = "Enter a Width"
                } else if (view.findViewById<EditText>(R.id.heightEdit).text.toString().isEmpty()) {
                    view.findViewById<EditText>(R.id.heightEdit).error = "Enter a Height"
                } else {
                    dialog.dismiss()
                    val templateModel = TemplateViewModel()
                    templateModel.category = CategoryTemplatedModel(
                        "Custom",
                        "0"
                    )
                    // Sizes are clamped to 1..1024, invalid numbers fall back to 1
                    templateModel.size = CGSize(
                        view.findViewById<EditText>(R.id.widthEdit).text.toString().trim()
                            .toIntOrNull().let {
                                // Worked examples: "-2000" becomes 2000 and is capped at 1024;
                                // "12.5" fails toIntOrNull and becomes 1; "0" is raised to 1.
                                if (it != null) {
                                    it.absoluteValue.coerceIn(1, 1024)
                                } else 1
                            },
                        view.findViewById<EditText>(R.id.heightEdit).text.toString().trim()
                            .toIntOrNull().let {
                                if (it != null) {
                                    it.absoluteValue.coerceIn(1, 1024)
                                } else 1
                            })
                    // EditingActivity gets the chosen size through this shared field, not through
                    // the Intent.
                    Constants.templateModel = templateModel
                    startActivity(Intent(this, EditingActivity::class.java))
                    // Only the custom path records this analytics event. The preset path through
                    // nextBtn does not.
                    AnalyticsManager.shared.createNewTapped("Custom", "in")
                }
            }

            view.findViewById<AppCompatButton>(R.id.cancelBtnDialog).setOnClickListener {
                dialog.dismiss()
            }

            dialog.setCancelable(true)

            try {
                // Colour 0 is fully transparent, so only the dialog layout's own background is
                // visible.
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.nextBtn.setOnClickListener {
            val templateModel = TemplateViewModel()
            templateModel.category = CategoryTemplatedModel(
                "Custom",
                "0"
            )
            // The preset path reuses the truncated size kept from the most recent tap in the sizes
            // list.
            templateModel.size = selectedSize
            Constants.templateModel = templateModel
            startActivity(Intent(this, EditingActivity::class.java))
        }
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
    }
}

/**
 * Copies the parent's current constraints, changes only the ratio for this frame's id to
 * "width:height" (for example "9:8"), and writes the constraints back. This means the frame needs
 * an id within the parent ConstraintLayout.
 */
fun FrameLayout.updateDimensionRatio(size: CGSize, parent: ConstraintLayout) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)
    constraintSet.setDimensionRatio(id, "${size.width}:${size.height}")
    constraintSet.applyTo(parent)
}
