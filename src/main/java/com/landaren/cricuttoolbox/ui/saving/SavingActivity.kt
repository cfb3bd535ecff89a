package com.landaren.cricuttoolbox.ui.saving

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.ActivitySavingBinding
import com.landaren.cricuttoolbox.extensions.getPremiumIntent
import com.landaren.cricuttoolbox.extensions.launchShareIntent
import com.landaren.cricuttoolbox.extensions.printPDF
import com.landaren.cricuttoolbox.extensions.sharePdf
import com.landaren.cricuttoolbox.extensions.showRateUsDialog
import com.landaren.cricuttoolbox.extensions.showToast
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.ui.main.MainActivity
import com.landaren.cricuttoolbox.ui.saving.model.SaveTemplateModel
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils

/**
 * Exports the design that EditingActivity hands over in Constants.saveTemplateModel: to the gallery
 * as PNG or JPG, as a PDF, to the printer or to a share target. Unpaid users get the watermark.
 */
class SavingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySavingBinding
    private lateinit var model: SaveTemplateModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        model = Constants.saveTemplateModel ?: return finish()
        if (model.bitmap == null) model.bitmap = BitmapFactory.decodeFile(model.thumbPath)
        binding.savingImg.setImageBitmap(model.bitmap)

        binding.watermarkSaveActivity.visibility = if (Constants.isPremiumUser) View.GONE else View.VISIBLE
        binding.watermarkSaveActivity.setOnClickListener { startActivity(getPremiumIntent()) }

        binding.saveToGalleryBtn.setOnClickListener {
            // Segment 0 is PNG, 1 is JPG.
            val format = if (binding.saveFormatBtnGroup.position == 0) "png" else "jpg"
            BitmapUtils.shared.saveTemplateBitmap(exportBitmap(), format) { success, _ ->
                showToast(if (success) "Saved to gallery" else "Something went wrong")
            }
        }
        binding.saveAsPdfBtn.setOnClickListener {
            BitmapUtils.shared.sharePDF(this, exportBitmap(), "pdf") { success, file ->
                if (success) sharePdf(file, this)
            }
        }
        binding.printBtn.setOnClickListener {
            BitmapUtils.shared.sharePDF(this, exportBitmap(), "pdf") { success, file ->
                if (success) printPDF(file)
            }
        }
        binding.shareBtn.setOnClickListener {
            BitmapUtils.shared.shareTemplateBitmap(contentResolver, exportBitmap()) { success, url ->
                if (success) launchShareIntent(url)
            }
        }
        binding.rateUsBtn.setOnClickListener { showRateUsDialog(false) }
        binding.homeBtn.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        binding.backBtn.setOnClickListener { finish() }
    }

    /**
     * The design at the chosen quality: segment 0 is the design's own size, or the size it had on
     * screen where that is the larger; 1 the size it had on screen. Unpaid users get the watermark
     * layout drawn over it.
     */
    private fun exportBitmap(): Bitmap {
        val high = model.maxSize.width * model.maxSize.height >= model.size.width * model.size.height
        val size = if (binding.saveQualityBtnGroup.position == 0 && high) model.maxSize else model.size
        val bitmap = Bitmap.createScaledBitmap(model.bitmap!!, size.width, size.height, true)
        if (Constants.isPremiumUser) return bitmap
        return BitmapUtils.shared.getImageWaterMarkFromView(this, bitmap, R.layout.layout_watermark) ?: bitmap
    }
}
