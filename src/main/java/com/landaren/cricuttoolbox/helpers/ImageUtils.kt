package com.landaren.cricuttoolbox.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.example.thumbnailmaker.helpers.watermark.BitmapUtils
import com.landaren.cricuttoolbox.extensions.getFileName
import java.io.File
import java.util.Date
import kotlin.math.max
import kotlin.math.min

class ImageUtils {

    companion object {
        val shared: ImageUtils = ImageUtils()
    }

    /**
     * Decodes the image at path, halved until its longer side is at most 2048; null when the file
     * is no image.
     */
    fun getCompressedBitmap(path: String): Bitmap? = decodeSampled(path, 2048)

    fun compressNewCapturedSticker(path: String): Bitmap? = decodeSampled(path, 1024)

    /**
     * The picked image scaled to cover a sticker of width by height, no taller than maxHeight.
     */
    fun compressChangeCapturedSticker(path: String, height: Int, width: Int, maxHeight: Int): Bitmap {
        val bitmap = decodeSampled(path, maxHeight)!!
        val cover = max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val scale = min(cover, maxHeight.toFloat() / bitmap.height)
        return Bitmap.createScaledBitmap(
            bitmap, max(1, (bitmap.width * scale).toInt()), max(1, (bitmap.height * scale).toInt()), true
        )
    }

    /**
     * Writes the bitmap as a PNG into the cache folder and returns the file's path.
     */
    fun saveBitmapToCache(context: Context, bitmap: Bitmap): String {
        val path = File(context.cacheDir, "${Date().getFileName()}.png").absolutePath
        BitmapUtils.shared.saveBitmapToFile(path, bitmap)
        return path
    }

    private fun decodeSampled(path: String, maxSide: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        while (max(bounds.outWidth, bounds.outHeight) / sampleSize > maxSide) sampleSize *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }
}
