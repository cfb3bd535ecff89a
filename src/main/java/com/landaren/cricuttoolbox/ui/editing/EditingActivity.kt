/*
 * Runs the template editor screen. On creation it takes the template placed in
 * Constants.templateModel and finishes at once if none is set. Otherwise it sizes the canvas to
 * the template's aspect ratio and turns each template view into a sticker, a scrollable sticker
 * view or a background. One sticker operation listener links the canvas to the options widget, and
 * three crop-image launchers feed picked images back as sticker images, new stickers or
 * backgrounds. On leaving, it either stores a draft built from the current stickers and a cached
 * bitmap, or renders a thumbnail and hands a SaveTemplateModel to SavingActivity through
 * Constants.
 */
package com.landaren.cricuttoolbox.ui.editing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.landaren.cricuttoolbox.data.DataSource
import com.landaren.cricuttoolbox.databinding.ActivityEditingBinding
import com.landaren.cricuttoolbox.extensions.generateLayoutParams
import com.landaren.cricuttoolbox.extensions.loadDrawable
import com.landaren.cricuttoolbox.extensions.showAlert
import com.landaren.cricuttoolbox.extensions.showBackPressedDialog
import com.landaren.cricuttoolbox.extensions.toPx
import com.landaren.cricuttoolbox.extensions.updateDimensionRatio
import com.landaren.cricuttoolbox.helpers.AnalyticsManager
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.DraftConfig
import com.landaren.cricuttoolbox.helpers.ImageUtils
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel
import com.landaren.cricuttoolbox.ui.saving.SavingActivity
import com.landaren.cricuttoolbox.ui.saving.model.SaveTemplateModel
import com.landaren.cricuttoolbox.ui.stickerView.DrawableSticker
import com.landaren.cricuttoolbox.ui.stickerView.ScrollStickerView
import com.landaren.cricuttoolbox.ui.stickerView.Sticker
import com.landaren.cricuttoolbox.ui.stickerView.StickerView
import com.landaren.cricuttoolbox.ui.stickerView.TextSticker
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageType
import com.landaren.cricuttoolbox.ui.templates.model.LabelModel
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
import com.landaren.cricuttoolbox.ui.utils.NewProgressBar
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils
import com.example.thumbnailmaker.ui.background.BackgroundPickerDialog
import com.example.thumbnailmaker.ui.editing.presentation.StickersFragment
import com.example.thumbnailmaker.ui.editing.util.EditingUtils
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also receives picked sticker paths from the sticker picker through sendStickerNow. The result
 * launchers are created as property initializers, so they are registered before the activity
 * starts, as the Activity Result API requires.
 */
class EditingActivity : AppCompatActivity(), StickersFragment.SendStickerToEditingAct {
    /**
     * Replaced by each addEmojiStickerFlow call. Every dismiss of it is wrapped in a try, which
     * also absorbs the UninitializedPropertyAccessException thrown when no picker has been opened
     * yet.
     */
    private lateinit var stickerPicker: StickersDialogFragment
    lateinit var binding: ActivityEditingBinding

    var pngPath = ""

    /**
     * Assigned in onCreate from Constants.templateModel. It stays uninitialized when onCreate
     * finishes early, which startSavingTemplate checks for.
     */
    lateinit var templateModel: TemplateViewModel


    /**
     * Applies the shared bgErasedBitmap to the current sticker's image only when the result is
     * RESULT_OK and the bitmap is non-null. Otherwise the canvas is left as it was.
     */
    val bgEraseResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                bgErasedBitmap?.let {
                    binding.stickerView.updateStickerImage(it)
                }
            }
        }

    /**
     * Receives a crop locked to the template's aspect ratio (see showBackgroundDialogNow), copies
     * it to a temp file, decodes it compressed and sets it as the canvas background. Unlike the
     * sticker launchers, this work runs on the main thread, and any failure is only printed.
     */
    val bgImagePickerLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.uriContent?.let { uri ->
                    try {
                        val inputStream: InputStream? = contentResolver.openInputStream(uri)
                        // use closes the stream even when decoding throws. A null stream from the
                        // resolver skips everything.
                        inputStream?.use { stream ->
                            val tempFile = BitmapUtils.shared.createTempFileFromInputStream(stream)
                            val bitmap: Bitmap? =
                                ImageUtils.shared.getCompressedBitmap(tempFile.absolutePath)

                            bitmap?.let { bmp ->
                                binding.stickerView.updateBackground(bmp)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    /**
     * Handles the camera option of the sticker picker. Loading runs on the IO dispatcher, and any
     * exception there is only printed.
     */
    val stickerPickerLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            result.uriContent?.let { uri ->
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // The sticker is kept under storagePath, so a saved draft reopens it.
                        loadStickerFromUri(this@EditingActivity, uri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The picker is dismissed right after the coroutine is launched, without waiting
                // for the load to finish.
                try {
                    stickerPicker.dismiss()
                } catch (_: Exception) {
                }
            }
        }
    }


    /**
     * Replaces the image of the sticker whose change-data action was tapped. The copy and the
     * compressed decode run on IO, and only the canvas update switches back to Main, since views
     * must be touched on the UI thread. A null bitmap leaves the sticker unchanged.
     */
    private val imagePickerLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.uriContent?.let { uri ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            contentResolver.openInputStream(uri)?.use { stream ->
                                val tempFile = BitmapUtils.shared.createTempFileFromInputStream(stream)
                                val bitmap = ImageUtils.shared.getCompressedBitmap(tempFile.absolutePath)
                                if (bitmap != null) {
                                    withContext(Dispatchers.Main) {
                                        binding.stickerView.updateStickerImage(bitmap)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // If no template was handed over, finish() is called and returned, so no listener, layout
        // or render step below runs.
        Constants.templateModel?.let {
            templateModel = it
        } ?: return finish()


        // Moves the canvas when the clip options panel is shown or hidden. For portrait templates
        // (height greater than width), hidden gives a 60dp top and 100dp bottom margin, and shown
        // gives -40dp top and 200dp bottom, pulling the canvas upward. Other templates only switch
        // the bottom margin between 100dp and 200dp and keep their top margin. Hiding the panel
        // also ends sticker editing.
        binding.optionsWidget.onClipOptionViewState = { value ->
            if (value == View.GONE){
                binding.stickerView.hideEditing()
            }

            val params = binding.stickerView.layoutParams as ConstraintLayout.LayoutParams
            if (templateModel.size.height > templateModel.size.width){
                params.topMargin = when (value == View.GONE) {
                    true -> 60.toPx()
                    else -> (-40).toPx()
                }
                params.bottomMargin = when (value == View.GONE) {
                    true -> 100.toPx()
                    else -> 200.toPx()
                }
            }else{
                params.bottomMargin = when (value == View.GONE) {
                    true -> 100.toPx()
                    else -> 200.toPx()
                }
            }
            binding.stickerView.layoutParams = params
            binding.stickerViewBG.layoutParams = params
        }
        binding.optionsWidget.onClipOptionChanged = { value, type ->
            binding.stickerView.updateStickerValues(value, type)
        }

        // Both views are fitted to the template's width-to-height ratio inside the root layout
        // before renderTemplate adds any sticker.
        binding.stickerViewBG.updateDimensionRatio(templateModel.size, parent = binding.root)

        binding.stickerView.updateDimensionRatio(templateModel.size, parent = binding.root)

        // Set on sticker config fragment listener
        binding.stickerView.setConstrained(true)
        binding.stickerView.setOnStickerOperationListener(object :
            StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {}

            // Image stickers reopen the cropper locked to the sticker's own width-to-height ratio,
            // and the result goes through imagePickerLauncher. Any other sticker is treated as
            // text: the dialog starts from the current text. Its callback writes the new text and
            // resizes it only if the current sticker is still a TextSticker, and it redraws either
            // way.
            override fun onStickerChangeData(sticker: Sticker, stickerView: StickerView) {
                if (sticker is DrawableSticker){
                    try {
                        imagePickerLauncher.launch(CropImageContractOptions(null, CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON, fixAspectRatio = true,
                            aspectRatioX = sticker.width, aspectRatioY = sticker.height
                        )))
                    } catch (e: Exception) {
                        // Ignore
                    }
                }else{
                    EditingUtils.changeTextInSticker((binding.stickerView.currentSticker as? TextSticker)?.text, supportFragmentManager
                    ) { text ->
                        (stickerView.currentSticker as? TextSticker)?.let { textSticker ->
                            textSticker.text = text
                            textSticker.resizeText()
                        }
                        stickerView.invalidate()
                    }
                }
            }

            override fun onStickerDeleteClicked(stickerView: StickerView) {
                binding.optionsWidget.hideWidget()
            }

            // The copy goes above every layer. Its index is the highest existing index plus one,
            // so indices 0, 3 and 5 give 6, and an empty list gives 1. It is added without
            // rescaling.
            override fun onStickerDuplicateClicked(sticker: Sticker, stickerView: StickerView) {
                val newSticker = sticker.cloneSticker(stickerView.context)
                newSticker.index =
                    (stickerView.stickers.maxOfOrNull { stickerValue -> stickerValue.index }
                        ?: 0) + 1
                binding.stickerView.addStickerWithoutScale(newSticker)
            }

            // After the sticker is restored and redrawn, the value-updated callback is reused so
            // the options widget shows the reset values while editing.
            override fun onStickerResetClicked(sticker: Sticker, stickerView: StickerView) {
                sticker.resetSticker()
                stickerView.invalidate()
                onStickerValueUpdated(sticker, stickerView)
            }

            override fun onNoneStickerClicked(stickerView: StickerView) {
                binding.optionsWidget.hideWidget()
            }

            override fun onStickerClicked(sticker: Sticker, stickerView: StickerView) {
                // Ignore
            }

            override fun onStickerEditClicked(sticker: Sticker, stickerView: StickerView) {
                binding.optionsWidget.showWidget(sticker, true)
            }

            override fun onStickerFlipped(sticker: Sticker) {}

            // The options widget opens only in editing mode, but the redraw happens either way.
            override fun onStickerTouchedDown(sticker: Sticker, stickerView: StickerView) {
                if (stickerView.isEditing){
                    binding.optionsWidget.showWidget(sticker)
                }
                stickerView.invalidate()
            }

            override fun onStickerZoomFinished(sticker: Sticker) {}

            // Zoom progress and value updates both push the sticker's live values to the options
            // widget, but only in editing mode.
            override fun onStickerZoomProgress(sticker: Sticker, stickerView: StickerView) {
                if (stickerView.isEditing){
                    binding.optionsWidget.publishSticker(sticker)
                }
            }

            override fun onStickerValueUpdated(
                sticker: Sticker,
                stickerView: StickerView
            ) {
                if (stickerView.isEditing){
                    binding.optionsWidget.publishSticker(sticker)
                }
            }
        })
        // Reset on every creation of the editor, before any background dialog can be opened.
        Properties.lastOpenedBackgroundCategory = -1

        // Rendering runs after the listener and layout are set, and the bottom widgets and click
        // handlers are wired last.
        renderTemplate(templateModel)
        setupBottomWidgets()
        onClick()
    }

    /**
     * The first action stores a draft and logs it before leaving, and the second leaves without
     * saving.
     */
    override fun onBackPressed() {
        showBackPressedDialog({
            saveDraft()
            AnalyticsManager.shared.draftSaved()
            super.onBackPressed()
        }) {
            super.onBackPressed()
        }
    }

    /**
     * Builds a DraftModel from the template's category and size plus the draft form of each
     * template sticker. It then renders the canvas to a bitmap, caches it, records its path and
     * saves the draft without a thumbnail. The progress bar switches to success on the UI thread
     * once saving reports back.
     */
    private fun saveDraft() {
        val progressBar = NewProgressBar(this)
        progressBar.show("Saving")

        val model = DraftModel().apply {
            // A template opened from a draft keeps that draft's id. Otherwise the model keeps its
            // own default id.
            templateModel.draftId?.let {
                id = it
            }
            category = templateModel.category
            size = templateModel.size

            stickers.addAll(EditingUtils.getTemplateStickers(binding.stickerView)
                .map { it.draftModel })
        }
        // The draft is saved inside the bitmap callback, so cachePath is already set when
        // saveDraftWithoutThumb receives the model.
        binding.stickerView.createBitmap {
            model.cachePath = ImageUtils.shared.saveBitmapToCache(this, it)
            DraftConfig.shared.saveDraftWithoutThumb(model) {
                BitmapUtils.shared.doInUiThread {
                    progressBar.showSuccess()
                }
            }
        }

    }


    private fun setupBottomWidgets() {
        // Each entry is picked by its position in the EDIT_SCREEN list, which is rebuilt for every
        // call. Positions 0 and 2 are not used here.
        binding.textFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[1])
        binding.stickersFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[3])
        binding.svgFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[4])
        binding.monogramFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[5])
        binding.watercolorFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[6])
        binding.shapesFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[7])
    }


    /**
     * Each category button opens the sticker picker on the tab named by its string.
     */
    private fun onClick() {
        binding.stickersFlex.setOnClickListener {
            addEmojiStickerFlow("Stickers")
        }

        binding.svgFlex.setOnClickListener {
            addEmojiStickerFlow("SVG")
        }

        binding.monogramFlex.setOnClickListener {
            addEmojiStickerFlow("Monograms")
        }

        binding.watercolorFlex.setOnClickListener {
            addEmojiStickerFlow("Watercolor")
        }

        binding.shapesFlex.setOnClickListener {
            addEmojiStickerFlow("Shapes")
        }

        // New text stickers are sized from the canvas size and placed above all layers by the same
        // highest-index-plus-one rule used for duplicates.
        binding.textFlex.setOnClickListener {
            EditingUtils.addTextSticker(this, binding.stickerView.size) { textSticker ->
                textSticker.index =
                    (binding.stickerView.stickers.maxOfOrNull { stickerValue -> stickerValue.index }
                        ?: 0) + 1

                binding.stickerView.addSticker(textSticker)
            }
        }

        binding.backBtn.setOnClickListener {
            this.onBackPressed()
        }

        binding.resetBtn.setOnClickListener {
            resetTemplate()
        }

        binding.layersBtn.setOnClickListener { view ->
            binding.optionsWidget.hideWidget()
            // Taken before the dialog opens, and passed to StickerReindexer together with this
            // activity once the dialog reports back.
            val templateStickers =
                EditingUtils.getTemplateStickers(binding.stickerView)
            // The dialog gets the live sticker list, so changes made there apply directly, and the
            // layers are renumbered in their new order and redrawn afterwards.
            EditingUtils.showLayersDialog(view, binding.stickerView.stickers) {
                StickerReindexer(templateStickers, this).invoke()
            }
        }

        binding.importBtn.setOnClickListener { view ->
            binding.optionsWidget.hideWidget()
            EditingUtils.showImportDialog(view) { option ->
                when (option) {
                    // The background option opens the background picker. Every other option opens
                    // the sticker picker with its default "Stickers" tab.
                    ImageType.BACKGROUND -> showBackgroundDialogNow()
                    else -> addEmojiStickerFlow()
                }
            }
        }

        // Hands off to startSavingTemplate, which renders the canvas before SavingActivity opens.
        binding.nextBtn.setOnClickListener {
            startSavingTemplate()
        }
    }


    /**
     * Creates one canvas element per template view. Image views first build a DrawableSticker from
     * bounds, angle, id, layer index, scale, content mode, image and tint. BACKGROUND and
     * MASKED_BACKGROUND views then pass the model itself to addBackground, SCROLLABLE views wrap
     * the sticker in their own ScrollStickerView, and every other type adds it straight to the
     * canvas. Label views become TextStickers. resetTemplate calls this again after clearing the
     * canvas.
     */
    private fun renderTemplate(templateModel: TemplateViewModel) {
        templateModel.views.forEach { view ->
            if (view is ImageModel) {
                val sticker =
                    DrawableSticker(this, view.viewType).apply {
                        val rect = view.rect
                        setBounds(rect, view.angle)
                        id = view.id
                        index = view.layerIndex
                        tx = view.tx
                        ty = view.ty
                        scale = view.scale
                        stickerContentMode = view.contentMode

                        // An empty path skips loading, and a failed load keeps the sticker's
                        // default drawable.
                        if (view.imagePath.isNotEmpty()) {
                            drawablePath = view.imagePath
                            loadDrawable(drawablePath)?.let {
                                drawable = it
                            }
                        }

                        color = view.tintColor

                        // Called after every field is set, so the stored state includes the final
                        // bounds, image and tint.
                        storeProperties()
                    }

                if (view.viewType == ImageType.BACKGROUND) {
                    view.also {
                        binding.stickerView.addBackground(it)
                    }

                } else if (view.viewType == ImageType.SCROLLABLE) {
                    // The scroll view becomes a child view of the canvas, placed by the template
                    // rect: width and height set its size, x the left margin and y the top margin.
                    // Each value is truncated by toInt, so 120.7 becomes 120.
                    val scrollView = ScrollStickerView(this)
                    scrollView.layerIndex = view.layerIndex
                    scrollView.tag = view.id

                    scrollView.layoutParams = binding.stickerView.generateLayoutParams(
                        view.rect.width.toInt(),
                        view.rect.height.toInt(), view.rect.x.toInt(),
                        marginTop = view.rect.y.toInt()
                    )
                    // Unlike the canvas listener, these callbacks update the options widget
                    // without checking for editing mode.
                    scrollView.setOnStickerOperationListener(object :
                        ScrollStickerView.OnStickerOperationListener {
                        override fun onStickerEditClicked(
                            sticker: Sticker,
                            stickerView: ScrollStickerView
                        ) {
                            binding.optionsWidget.showWidget(sticker, true)
                        }

                        override fun onStickerZoomProgress(
                            sticker: Sticker,
                            stickerView: ScrollStickerView
                        ) {
                            binding.optionsWidget.publishSticker(sticker)
                        }

                        override fun onStickerChangeData(
                            sticker: Sticker,
                            stickerView: ScrollStickerView
                        ) {
                            try {
                                imagePickerLauncher.launch(
                                    CropImageContractOptions(null, CropImageOptions(
                                        guidelines = CropImageView.Guidelines.ON, fixAspectRatio = true,
                                        aspectRatioX = sticker.width, aspectRatioY = sticker.height
                                    ))
                                )
                            } catch (e: Exception) {
                                // Ignore
                            }
                        }

                        override fun onStickerValueUpdated(
                            sticker: Sticker,
                            stickerView: ScrollStickerView
                        ) {
                            binding.optionsWidget.publishSticker(sticker)
                        }

                        override fun onStickerResetClicked(
                            sticker: Sticker,
                            stickerView: ScrollStickerView
                        ) {
                            sticker.resetSticker()
                            stickerView.invalidate()
                            onStickerValueUpdated(sticker, stickerView)
                        }
                    })
                    scrollView.addSticker(sticker)
                    binding.stickerView.addView(scrollView)
                } else if (view.viewType == ImageType.MASKED_BACKGROUND) {
                    view.also {
                        binding.stickerView.addBackground(it)
                    }

                } else {
                    binding.stickerView.addSticker(sticker)
                }

            }
            if (view is LabelModel) {
                // The typeface is set before bounds and text, and resizeText runs last, after
                // storeProperties, so the text is fitted with its final style and box.
                val textSticker = TextSticker(this).apply {
                    val labelModel = view
                    setTypeface(labelModel.typeface, labelModel.font)
                    id = view.id
                    index = view.layerIndex
                    tx = view.tx
                    ty = view.ty
                    scale = view.scale

                    setBounds(view.rect, view.angle)
                    text = labelModel.text
                    color = labelModel.color
                    borderModel = labelModel.border
                    shadowModel = labelModel.shadow
                    textGradientModel = labelModel.gradient
                    stickerAlignment = labelModel.alignment
                    storeProperties()
                    resizeText()
                }


                binding.stickerView.addSticker(textSticker)

            }
        }
    }


    /**
     * Runs only after the user confirms. It clears the sticker list, hides the widget and removes
     * child views such as scroll views, then rebuilds from the unchanged templateModel, discarding
     * every edit.
     */
    private fun resetTemplate() {
        showAlert(
            null,
            "Are you sure you want to reset the template?",
            "Reset", {
                binding.stickerView.stickers.clear()
                binding.optionsWidget.hideWidget()
                binding.stickerView.removeAllViews()
                renderTemplate(templateModel)
            })
    }

    /**
     * Guards against onCreate having finished early. The model carries the category, the canvas's
     * on-screen size and the template's own size. Once the canvas is rendered and cached as a
     * thumbnail, the model is stored in Constants.saveTemplateModel before SavingActivity starts.
     */
    private fun startSavingTemplate() {
        if (::templateModel.isInitialized) {
            val model = SaveTemplateModel(templateModel.category, binding.stickerView.size,
                Size(templateModel.size.width, templateModel.size.height)
            )
            binding.stickerView.createBitmap { bitmap ->
                model.thumbPath = ImageUtils.shared.saveBitmapToCache(this, bitmap)
                Constants.saveTemplateModel = model
                startActivity(Intent(this, SavingActivity::class.java))
            }
        }
    }



    /**
     * Creates a new picker on each call and preselects the template's category name. Its camera
     * option opens a free-ratio cropper whose result goes to stickerPickerLauncher. Any failure
     * while showing the picker is swallowed.
     */
    private fun addEmojiStickerFlow(option: String = "Stickers") {
        try {
            stickerPicker = StickersDialogFragment(option)
            stickerPicker.selectedCategory = templateModel.category.categoryName
            stickerPicker.cameraListener = {
                try {
                    stickerPickerLauncher.launch(CropImageContractOptions(null, CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON
                    )))
                } catch (e: Exception) {
                    // Ignore
                }
            }
            stickerPicker.show(supportFragmentManager, stickerPicker.tag)
        } catch (_: Exception) {
        }
    }

    /**
     * Picked backgrounds are applied by path. The camera option crops to the template's own ratio,
     * so a 1080 by 1920 template crops at 9:16 and the background matches the canvas shape.
     */
    private fun showBackgroundDialogNow() {
        try {
            val bgDialog = BackgroundPickerDialog()
            bgDialog.bgListener = { bgPath ->
                binding.stickerView.updateBackground(bgPath)
            }
            bgDialog.cameraListener = {
                try {
                    bgImagePickerLauncher.launch(CropImageContractOptions(null, CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON, fixAspectRatio = true,
                        aspectRatioX = templateModel.size.width, aspectRatioY = templateModel.size.height
                    )))
                } catch (e: Exception) {
                    // Ignore
                }
            }
            bgDialog.show(supportFragmentManager, bgDialog.tag)
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Adds the sticker through addDrawableStickerStarting rather than addDrawableSticker, logs the
     * path, then closes the picker.
     */
    fun sendStickerStarting(data: String) {
        Log.v("HereFindingPNGPath__", "Path:: $data")
        binding.stickerView.addDrawableStickerStarting(data)
        try {
            stickerPicker.dismiss()
        } catch (e: Exception){

        }
    }

    /**
     * An empty path adds nothing, but the picker is still dismissed.
     */
    override fun sendStickerNow(data: String) {
        if (data != "") {
            binding.stickerView.addDrawableSticker(data)
        }
        try {
            stickerPicker.dismiss()
        } catch (e: Exception){

        }
    }

    companion object {
        /**
         * Shared by every instance of the activity. bgEraseResultLauncher reads it when its result
         * returns OK, so it must be set before that result arrives.
         */
        var bgErasedBitmap: Bitmap? = null
    }
}
