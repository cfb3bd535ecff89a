/*
 * Shows the categories of one super category as swipeable pager pages, with the user's saved order
 * first, and lets a picked item be saved as a zip file or opened in the editor. onCreate reads the
 * starting extras and observes the matching category list from MainOptionsViewModel. The first
 * list that arrives goes through dataObtained, which orders it and passes it to setFinalizedData
 * to build the adapter, indicator and page listener. currentlySelectedCategory is shared by page
 * selection and setCategoryName, which sets the title. When a page fragment calls sendData, the
 * item's premium flag is worked out and a dialog offers two actions; the save action ends in the
 * fileSaver launcher.
 */
package com.landaren.cricuttoolbox.ui.tabbedCategories

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.ActivityTabbedCategoryBinding
import com.landaren.cricuttoolbox.extensions.getPremiumIntent
import com.landaren.cricuttoolbox.extensions.showToast
import com.landaren.cricuttoolbox.extensions.update
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.CreateDocumentContract
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.main.fragments.SaveCustomizeDialogFragment
import com.landaren.cricuttoolbox.ui.main.models.CategoryModel
import com.landaren.cricuttoolbox.ui.main.vm.MainOptionsViewModel
import com.landaren.cricuttoolbox.ui.stickerView.CGRect
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
import com.example.thumbnailmaker.ui.editing.util.TemplateUtils
import com.example.thumbnailmaker.ui.tabbedCategories.presentation.TabbedCategoriesAdapter
import com.google.android.material.snackbar.Snackbar
import java.io.File

class TabbedCategoryActivity : AppCompatActivity(),
    TabbedTemplatesFragment.SendDataInterface {

    /**
     * Set by the first dataObtained call; while it stays true, every later category list is
     * dropped.
     */
    var isFirstTimeDone = false
    /**
     * Index into categoryList of the page shown. It starts from the catId extra, is replaced by
     * the catName lookup and by swipes, and is -1 when nothing is selected.
     */
    private var currentlySelectedCategory = -1

    /**
     * Filled in dataObtained in its final order and given to the adapter, so page positions and
     * indexes here match.
     */
    private var categoryList: MutableList<CategoryModel> = ArrayList()
    /**
     * Picks which LiveData is observed, is passed to the adapter, and is one folder level of the
     * zip path; it stays "SVG" when no superCatName extra is given.
     */
    var currentlySelectedSuperCategory: String = "SVG"
    var mAdapter: TabbedCategoriesAdapter? = null

    private lateinit var binding: ActivityTabbedCategoryBinding

    private val localStorage: LocalStorage by lazy {
        LocalStorage(this)
    }

    /**
     * Read once in onCreate; when true and a saved order exists, dataObtained moves the saved
     * categories to the front.
     */
    private var isPersonalized: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTabbedCategoryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        isPersonalized = localStorage.isPersonalized

        binding.backBtn.setOnClickListener {
            finish()
        }

        //Get the passed data
        if (intent.hasExtra("catId"))
            // Starting page by index; a catName extra, if present, replaces this value in
            // setFinalizedData.
            currentlySelectedCategory = intent.getIntExtra("catId", -1)

        if (intent.hasExtra("superCatName"))
            // The !! throws if the extra is present but holds no string.
            currentlySelectedSuperCategory = intent.getStringExtra("superCatName")!!

        // Initialize ViewModel to provide data
        val viewModel = ViewModelProvider(this)[MainOptionsViewModel::class.java]

        // Observe the appropriate LiveData based on currentlySelectedSuperCategory
        when (currentlySelectedSuperCategory) {
            "SVG" -> viewModel.svgCategories.observe(this) { dataObtained(it) }
            "Shapes" -> viewModel.shapesCategories.observe(this) { dataObtained(it) }
            "Monograms" -> viewModel.monogramsCategories.observe(this) { dataObtained(it) }
            "Watercolor" -> viewModel.watercolorCategories.observe(this) { dataObtained(it) }
            "Stickers" -> viewModel.stickersCategories.observe(this) { dataObtained(it) }
        }


        // For any other super category this observer filters out every emission, so it only
        // delivers data when SVG is selected.
        viewModel.svgCategories.observe(this, Observer {
            if (currentlySelectedSuperCategory == "SVG") dataObtained(it)
        })
    }

    private fun dataObtained(categories: List<CategoryModel>) {

        // Only the first list delivered is used: the activity observes one LiveData per super
        // category and svgCategories a second time (used for SVG alone), so later emissions from
        // any of them are ignored once the pager is built.
        if (isFirstTimeDone.not()) {
            isFirstTimeDone = true
        } else {
            return
        }
        // personalizedCategories holds category names separated by commas; an empty value keeps
        // the incoming order.
        if (isPersonalized && localStorage.personalizedCategories.isNotEmpty()) {
            val personalizedList = localStorage.personalizedCategories.split(",").toList()
            // Works on a copy so the list delivered by the LiveData is left unchanged.
            val categoriesMutableList = categories.toMutableList()
            val personalizedCategoryList = mutableListOf<CategoryModel>()

            // Example: saved "Love,Baby" with incoming [Animals, Baby, Love] gives [Love, Baby,
            // Animals]; saved names with no match are skipped and the remaining categories keep
            // their order.
            personalizedList.forEach { categoryName ->
                val category = categoriesMutableList.find { it.name == categoryName }
                category?.let {
                    personalizedCategoryList.add(it)
                    // Removes every entry with that name, so a repeated saved name finds nothing
                    // the second time and is not added twice.
                    categoriesMutableList.removeAll { it.name == category.name }
                }
            }

            personalizedCategoryList.addAll(categoriesMutableList)
            categoryList.update(personalizedCategoryList)
            setFinalizedData()
        } else {
            categoryList.update(categories)
            setFinalizedData()
        }
    }

    private fun setFinalizedData() {

        // find the category which has previously been opened
        if (intent.hasExtra("catName")) {
            // Gives -1 when no category carries that name, and that -1 replaces any catId value.
            currentlySelectedCategory = categoryList.indexOfFirst {
                it.name == intent.getStringExtra("catName")
            }
        }

        mAdapter = TabbedCategoriesAdapter(
            supportFragmentManager,
            categoryList,
            currentlySelectedSuperCategory
        )
        binding.viewPager.adapter = mAdapter
        binding.indicator.attachToPager(binding.viewPager)
        // Swipes keep currentlySelectedCategory in step with the visible page so the title follows
        // it.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentlySelectedCategory = position
                setCategoryName()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // setCategoryName is called directly here so the title is set whether or not moving to the
        // starting page reports a selection.
        runOnUiThread {
            binding.viewPager.currentItem = currentlySelectedCategory
            setCategoryName()

        }
    }

    private fun setCategoryName() {

        val size = categoryList.size
        // The bounds check covers the -1 "none" value and an index past the list; the progress bar
        // is hidden only once a valid title is shown.
        if (currentlySelectedCategory >= 0 && currentlySelectedCategory < size) {
            val catModel = categoryList[currentlySelectedCategory]
            binding.categoryName.text = catModel.displayName
            binding.progressBar.visibility = View.GONE

        }
    }

    /**
     * data is the item's index within modelToSend. Premium users never get the flag. In premium
     * locales, items from index 4 on are flagged; elsewhere, items past half the count are
     * flagged. With count 10, half is 5, so index 5 is free and index 6 is flagged.
     */
    override fun sendData(data: Int, modelToSend: CategoryModel) {
        val isPremium =
            if (Properties.premiumLocales.contains(Properties.userCountry)) {
                if (data > 3 && !Constants.isPremiumUser) true
                else false
            } else {
                if (data > (modelToSend.count / 2).toInt() && !Constants.isPremiumUser) true else false
            }

        // The index is passed on and becomes the template's file name part in both dialog actions.
        saveCustomizeBottomDialog(modelToSend, isPremium, data)
    }

    private fun showPremiumActivity() {
        startActivity(getPremiumIntent())
        overridePendingTransition(R.anim.slide_in_to_top, 0)
    }

    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Environment.isExternalStorageManager()
        else
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
    }

    private fun askPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            }
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, 1313)
        } else {
            //request for the permission
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                1212
            )
        }
    }

    private fun saveCustomizeBottomDialog(catModel: CategoryModel, isPremium: Boolean, index: Int) {
        val saveDialog = SaveCustomizeDialogFragment()
        // The dialog reports 0 for save and 1 for edit; any other value does nothing.
        saveDialog.listener = { type ->
            when (type) {
                // 0: save the template's zip file through the document picker
                0 -> TemplateUtils.loadTemplate(
                    this@TabbedCategoryActivity,
                    CategoryTemplatedModel(catModel.name, "" + index),
                    currentlySelectedSuperCategory, isPremium,
                    object : TemplateUtils.TemplateListener {
                        override fun onCompletion(path: String) {
                            val template = CategoryTemplatedModel(catModel.name, "" + index)
                            // Built from the template's names and the super category rather than
                            // from the path argument, ending in ".zip".
                            var zipFilePath = Properties.storagePath + "/" +
                                    currentlySelectedSuperCategory + "/" +
                                    template.categoryName + "/" + template.fileName + ".zip"

                            Log.v("zipFileCheck__", "Here Path:: ${zipFilePath}")

                            try {
                                saveDialog.dismiss()
                                // The dialog is dismissed before the picker opens. fileSaver
                                // receives the category name and the source zip path. A failure
                                // here is only printed.
                                fileSaver.launch(Pair(catModel.name, zipFilePath))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })

                // 1: open the template's image in the editor
                1 ->
                    TemplateUtils.loadTemplate(
                        this@TabbedCategoryActivity,
                        CategoryTemplatedModel(catModel.name, "" + index),
                        currentlySelectedSuperCategory, isPremium,
                        object : TemplateUtils.TemplateListener {
                            override fun onCompletion(path: String) {
                                // Removes the storage root to make the path relative. Example:
                                // storagePath + "/SVG/Love/3.svg" becomes "/SVG/Love/3.svg", and
                                // the replace below turns it into "/SVG/Love/3.png". The replace
                                // is case-sensitive, so "SVG" folders are untouched.
                                val onlyPath = path.replace(Properties.storagePath, "")

                                var templateViewModel =
                                    TemplateViewModel().apply {
                                        category = CategoryTemplatedModel(
                                            "Custom", "0"
                                        )

                                        views.add(ImageModel().apply {
                                            this.imagePath = onlyPath.replace("svg", "png")
                                            this.id = System.currentTimeMillis().toString()
                                            // An 810-unit square offset by 135 on each axis leaves
                                            // 135 on both sides of the 1080 canvas set below (135
                                            // + 810 + 135 = 1080).
                                            this.rect = CGRect(135.0,135.0,810.0,810.0)
                                            this.tx= 135f
                                            this.ty= 135f
                                        })
                                        this.size = CGSize(1080, 1080)
                                    }

                                // The whole model is handed over through Constants.templateModel;
                                // only the image path travels as the pngPath extra.
                                Constants.templateModel = templateViewModel
                                startActivity(
                                    Intent(
                                        this@TabbedCategoryActivity,
                                        EditingActivity::class.java
                                    )
                                        .putExtra(
                                            "pngPath",
                                            (templateViewModel.views.first() as ImageModel).imagePath
                                        )
                                )
                                saveDialog.dismiss()
                            }
                        })
            }
        }
        saveDialog.show(supportFragmentManager, saveDialog.tag)
    }

    //---------------------------------------File Saver------------------------------------------------------------
    val fileSaver = registerForActivityResult(CreateDocumentContract()) { result ->
        result.second?.let { pickedDir ->
            try {
                val file = File(result.first)
                contentResolver?.openOutputStream(pickedDir)?.use { outputStream ->
                    outputStream.write(file.readBytes())
                    outputStream.flush()
                }

                val snack = Snackbar.make(binding.root, "Saving Successful!", Snackbar.LENGTH_LONG)
                    .setAction("Open folder", View.OnClickListener {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // Any failure to find a viewer is caught and reported with a toast.
                            intent.setDataAndType(pickedDir, DocumentsContract.Document.MIME_TYPE_DIR);
                            startActivity(intent)
                        } catch (e: Exception) {
                            print(e.localizedMessage)

                            showToast("Failed to open")
                        }
                    }).setActionTextColor(Color.WHITE)

                val snackbarView = snack.view
                val textView =
                    snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
                // Gives the snackbar a fixed background tint and white message text.
                snackbarView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#696969"))
                textView.setTextColor(Color.WHITE)
                snack.show()

            } catch (e: Exception) {
                // Any failure while reading or writing the file ends here with only a toast.
                showToast("Something went wrong...")
            }
        }
    }
}
