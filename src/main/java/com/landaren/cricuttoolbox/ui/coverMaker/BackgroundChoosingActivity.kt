/*
 * Reads the cover size and shows one tab per background category once BackgroundsViewModel's
 * LiveData delivers the list. It also offers a cropper launch locked to the cover's ratio. Both
 * paths, a background tapped in a fragment or a cropped import, end in returnBackground, which
 * sets the result and closes the screen.
 */
package com.landaren.cricuttoolbox.ui.coverMaker

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.landaren.cricuttoolbox.databinding.ActivityBackgroundChoosingBinding
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils
import com.example.thumbnailmaker.ui.background.vm.BackgroundsViewModel

/**
 * Picks the background of a cover of the size in the "model" extra: one tab per background
 * category, or an own image cropped to the cover's ratio. Returns RESULT_OK with the background's
 * path, relative to Properties.storagePath, in the "data" extra.
 */
class BackgroundChoosingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBackgroundChoosingBinding
    private lateinit var size: CGSize

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundChoosingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The caller must put a CGSize under "model"; without it the cast fails and onCreate
        // throws.
        size = intent.getSerializableExtra("model") as CGSize

        binding.backBtn.setOnClickListener { finish() }
        binding.importBtnStickers.setOnClickListener {
            // The cover's width and height become the crop ratio: a cover of width 3 and height 2
            // crops at 3:2.
            imagePickerLauncher.launch(
                CropImageContractOptions(
                    null, CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON, fixAspectRatio = true,
                        aspectRatioX = size.width, aspectRatioY = size.height
                    )
                )
            )
        }

        // Each new emission replaces the adapter, so the tabs are rebuilt from the latest category
        // list.
        ViewModelProvider(this)[BackgroundsViewModel::class.java].backgrounds.observe(this) { categories ->
            binding.backgroundsViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = categories.size
                override fun getItem(position: Int): Fragment =
                    BackgroundChoosingFragment.newInstance(categories[position], size)
                override fun getPageTitle(position: Int): CharSequence = categories[position].displayName
            }
            // Tab titles come from getPageTitle and show displayName, while each fragment keeps
            // the category's name for building file paths.
            binding.stickersTabLayout.setupWithViewPager(binding.backgroundsViewPager)
            // The loading indicator is hidden only once the first category list arrives.
            binding.backgroundLoadingIndicator.visibility = View.GONE
        }
    }

    /**
     * Called by the fragments' adapters and by the crop callback; the path it receives goes
     * unchanged into the result.
     */
    fun returnBackground(path: String) {
        setResult(RESULT_OK, Intent().putExtra("data", path))
        finish()
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * activity result API requires. A cancelled crop has no uriContent and leaves the screen open.
     */
    private val imagePickerLauncher = registerForActivityResult(CropImageContract()) { result ->
        // The cropped image is kept under storagePath like the app's own custom images.
        result.uriContent?.let { uri ->
            contentResolver.openInputStream(uri)?.use { stream ->
                returnBackground(BitmapUtils.shared.saveCustomStickerBitmap(BitmapFactory.decodeStream(stream)))
            }
        }
    }
}
