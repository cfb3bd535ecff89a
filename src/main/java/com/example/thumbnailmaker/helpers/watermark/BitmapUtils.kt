/*
 * Renders and saves bitmaps: it turns a layout into a bitmap and lays it over a source image as a
 * watermark, draws images onto a PDF page or plain canvases, and writes results to public folders,
 * the media store, the cache or the app's storage path. Each watermark entry point sizes the
 * layout to the source, renders it with loadBitmapFromView, then merges both with addWaterMark,
 * returning null if either step fails. Save methods report through callbacks with a success flag
 * and a URI string, file or name. Apart from the shared instance, no state is kept between calls.
 */
package com.example.thumbnailmaker.helpers.watermark

import android.content.ContentResolver
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landaren.cricuttoolbox.extensions.getFileName
import com.landaren.cricuttoolbox.helpers.MyApplication
import com.landaren.cricuttoolbox.helpers.Properties
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date

class BitmapUtils {

    companion object {
        /**
         * Single instance used by callers; the class holds no per-call state, so sharing it across
         * calls is what the code relies on.
         */
        val shared = BitmapUtils()
    }

    private val FILE = "mnt/sdcard/FirstPdf.pdf"

    fun doInUiThread(block: () -> Unit) {
        // Posts to the main looper's queue, so the block runs later even when the caller is
        // already on the main thread.
        Handler(Looper.getMainLooper()).post(block)
    }

    /**
     * The view must be a ViewGroup, or the cast below throws ClassCastException; its direct
     * children are changed in place.
     */
    fun getImageWaterMarkFromView(
        src: Bitmap,
        view: View
    ): Bitmap? {
        var waBitmap: Bitmap?
        view as ViewGroup

        for (i in 0 until view.childCount) {

            val lp = view.getChildAt(i).layoutParams
            // Only direct children asking for MATCH_PARENT get a fixed width equal to the source,
            // because unspecified measuring has no parent width to fill; e.g. a 1080-pixel source
            // gives such a child 1080.
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.width = src.width
                view.getChildAt(i).layoutParams = lp
            }
        }

        // Minimum sizes make the measured layout at least as large as the source, so the rendered
        // overlay covers it; a larger layout is cropped by addWaterMark.
        view.minimumWidth = src.width
        view.minimumHeight = src.height


        val bitmapFromView = loadBitmapFromView(view)
        if (bitmapFromView == null) {
            Log.e(TAG, "loadBitmapFromView error !!, bitmapView is null")
            return null
        }
        waBitmap = addWaterMark(src, bitmapFromView)
        if (waBitmap == null) {
            Log.e(TAG, "addWaterMark error !!, waBitmap is null")
            return null
        }
        return waBitmap
    }

    fun getImageWaterMarkFromView(
        context: Context,
        src: Bitmap,
        viewId: Int
    ): Bitmap? {
        var waBitmap: Bitmap?
        if (viewId == 0) {
            Log.e(TAG, "view or src is null !!")
            return null
        }
        // Inflated with no parent, so the root's own layout params are dropped; children keep
        // theirs.
        val viewLayout = LayoutInflater.from(context).inflate(viewId, null)
        if (viewLayout == null) {
            Log.e(TAG, "viewLayout is null !!")
        }
        viewLayout as ViewGroup

        for (i in 0 until viewLayout.childCount) {

            val lp = viewLayout.getChildAt(i).layoutParams
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.width = src.width
                viewLayout.getChildAt(i).layoutParams = lp
            }
        }

        viewLayout.minimumWidth = src.width
        viewLayout.minimumHeight = src.height


        val bitmapFromView = loadBitmapFromView(viewLayout)
        if (bitmapFromView == null) {
            Log.e(TAG, "loadBitmapFromView error !!, bitmapView is null")
            return null
        }
        waBitmap = addWaterMark(src, bitmapFromView)
        if (waBitmap == null) {
            Log.e(TAG, "addWaterMark error !!, waBitmap is null")
            return null
        }
        return waBitmap
    }

    /**
     * Copies the background and draws the foreground near its bottom-right corner, 30 pixels in
     * from the right and 20 up from the bottom.
     */
    fun overlayBitmapToPosition(background: Bitmap, foreground: Bitmap): Bitmap {
        val bgWidth = background.width
        val bgHeight = background.height
        val fgWidth = foreground.width
        val fgHeight = foreground.height

        // The copy keeps the background's size and pixel config; the foreground is not scaled.
        val newBitmap = Bitmap.createBitmap(bgWidth, bgHeight, background.config)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(background, Matrix(), null)

        // Example: a 1000x800 background and a 200x100 foreground put the foreground's top-left at
        // (770, 680). A foreground larger than the background gives negative coordinates and is
        // drawn partly off the canvas.
        val fgPosition = Point(bgWidth - fgWidth - 30, bgHeight - fgHeight - 20)

        canvas.drawBitmap(
            foreground,
            fgPosition.x.toFloat(),
            fgPosition.y.toFloat(),
            null
        )

        return newBitmap
    }

    fun getImageWaterMarkFromView(
        context: Context,
        uri: Uri,
        viewId: Int
    ): Bitmap? {
        var waBitmap: Bitmap?
        if (viewId == 0) {
            Log.e(TAG, "view or uri is null !!")
            return null
        }
        val viewLayout = LayoutInflater.from(context).inflate(viewId, null)
        if (viewLayout == null) {
            Log.e(TAG, "viewLayout is null !!")
        }
        // Decodes the full image behind the URI; an IOException ends the call with null, while a
        // null result fails the non-null assertion and throws to the caller.
        val srcBitmap = try {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)!!
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        viewLayout as ViewGroup

        for (i in 0 until viewLayout.childCount) {

            val lp = viewLayout.getChildAt(i).layoutParams
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.width = srcBitmap.width
                viewLayout.getChildAt(i).layoutParams = lp
            }
        }

        viewLayout.minimumWidth = srcBitmap.width
        viewLayout.minimumHeight = srcBitmap.height


        val bitmapFromView = loadBitmapFromView(viewLayout)
        if (bitmapFromView == null) {
            Log.e(TAG, "loadBitmapFromView error !!, bitmapView is null")
            return null
        }
        waBitmap = addWaterMark(srcBitmap, bitmapFromView)
        if (waBitmap == null) {
            Log.e(TAG, "addWaterMark error !!, waBitmap is null")
            return null
        }
        return waBitmap
    }

    /**
     * Measures with no size limit, so the view takes its own wanted size, then lays it out at the
     * origin and draws it into a new ARGB_8888 bitmap of exactly that size.
     */
    fun loadBitmapFromView(view: View): Bitmap? {
        var bitmapView: Bitmap?
        try {
            view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // A zero measured width or height makes createBitmap throw; the catch turns that, and
            // any drawing failure, into a null result.
            bitmapView = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(bitmapView)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.draw(c)
        } catch (e: Exception) {
            bitmapView = null
            Log.e(TAG, "loadBitmapFromView error !! ", e)
        }
        return bitmapView
    }

    /**
     * The result always has the source's size and config; the watermark is drawn unscaled at the
     * top-left, so any part beyond the source edges is cut off.
     */
    fun addWaterMark(
        src: Bitmap,
        waterMark: Bitmap
    ): Bitmap? {
        var watermarkBitmap: Bitmap?
        try {
            watermarkBitmap = Bitmap.createBitmap(src.width, src.height, src.config)
            val canvas = Canvas(watermarkBitmap)
            canvas.drawBitmap(src, 0f, 0f, null)
            canvas.drawBitmap(waterMark, 0f, 0f, null)
        } catch (e: Exception) {
            watermarkBitmap = null
            Log.e(TAG, "addWaterMark error !! ", e)
        }
        return watermarkBitmap
    }

    /**
     * Builds a one-page PDF whose page size in points equals the bitmap's size in pixels, writes
     * it under Documents/Design Space with a millisecond-timestamp name, and calls the listener on
     * the calling thread.
     */
    fun sharePDF(
        context: Context,
        bitmap: Bitmap,
        format: String,
        listener: (Boolean, File) -> Unit
    ) {
        val document = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        val page = document.startPage(pageInfo)

        val canvas = page.canvas
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        document.finishPage(page)

        val rootPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath +"/Design Space")
        if (!rootPath.exists())
            rootPath.mkdirs()

        val file = File(rootPath, "${System.currentTimeMillis()}.pdf")

        try {
            // use closes the file stream, while the document is closed on both paths; the listener
            // gets the file even on failure, when it may be partly written or absent.
            FileOutputStream(file).use { document.writeTo(it) }
            document.close()
            listener.invoke(true, file)
        } catch (e: Exception) {
            e.printStackTrace()
            document.close()
            listener.invoke(false, file)
        }
    }

    /**
     * The format string picks both the extension and the encoder: exactly "jpg" gives JPEG,
     * anything else gives PNG while keeping the given extension.
     */
    fun saveTemplateBitmap(
        bitmap: Bitmap,
        format: String,
        listener: (Boolean, String) -> Unit
    ) {
        // The outer catch covers folder and stream creation, where there is no stream to close
        // yet; the inner one closes the open stream before reporting failure.
        try {
            val folderPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Design Space")
            if (!folderPath.exists()) {
                folderPath.mkdirs()
            }
            val fileName = "${Date().getFileName()}.${format}"
            val file = File(folderPath, fileName)
            val outputStream = FileOutputStream(file)
            try {
                // JPEG has no alpha channel, so the bitmap is first drawn over an opaque white
                // canvas; transparent pixels come out white.
                if (format == "jpg") {
                    val background = Bitmap.createBitmap(
                        bitmap.width,
                        bitmap.height,
                        Bitmap.Config.ARGB_8888
                    ).apply { eraseColor(Color.WHITE) }
                    val canvas = Canvas(background)
                    canvas.drawBitmap(background, 0f, 0f, null)
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    background.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
                else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }
                outputStream.flush()
                outputStream.close()

                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(file)
                MyApplication.instance.sendBroadcast(intent)

                val uri = Uri.fromFile(file)

                listener.invoke(true, uri.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                outputStream.close()
                listener.invoke(false, "")
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            listener.invoke(false, "")
        }
    }

    /**
     * Draws the drawable stretched to fill the given size, 1920x1080 by default.
     */
    fun convertDrawableToBitmap(drawable: GradientDrawable, width: Int = 1920, height: Int = 1080): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Always writes PNG, keeping transparency, under Pictures/Thumbnail Maker/Background Eraser,
     * using the same save, scan and callback steps as saveTemplateBitmap.
     */
    fun saveBgErasedImage(
        bitmap: Bitmap,
        listener: (Boolean, String) -> Unit
    ) {
        try {
            val folderPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Thumbnail Maker/Background Eraser")
            if (!folderPath.exists()) {
                folderPath.mkdirs()
            }
            val fileName = "${Date().getFileName()}.png"
            val file = File(folderPath, fileName)
            val outputStream = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()

                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(file)
                MyApplication.instance.sendBroadcast(intent)

                val uri = Uri.fromFile(file)

                listener.invoke(true, uri.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                outputStream.close()
                listener.invoke(false, "")
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            listener.invoke(false, "")
        }
    }

    fun shareTemplateBitmap(
        contentResolver: ContentResolver,
        bitmap: Bitmap,
        listener: (Boolean, String) -> Unit
    ) {
        try {
            // insertImage returns null when the store rejects the image; the assertion then
            // throws, and the catch reports false with an empty string.
            val url = MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmap, Date().getFileName(), ""
            )!!
            listener.invoke(true, url)
        } catch (e: Exception) {
            e.printStackTrace()
            listener.invoke(false, "")
        }
    }

    /**
     * Copies the stream into one fixed cache file, so each call overwrites the previous copy; the
     * caller keeps ownership of the stream, which is not closed here.
     */
    @Throws(IOException::class)
    fun createTempFileFromInputStream(inputStream: InputStream): File {
        val file = File(MyApplication.instance.cacheDir, "tempImg.png")
        FileOutputStream(file).use { output ->
            val buffer = ByteArray(4 * 1024)
            var read: Int
            // Reads in 4 KB chunks until end of stream; e.g. 10,000 bytes arrive as writes of
            // 4096, 4096 and 1808.
            while (inputStream.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
        }
        return file
    }

    fun getTransparentBitmap(width: Int, height: Int, alpha: Int = 100): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            this.alpha = alpha
        }

        // Draw the transparent bitmap onto the canvas
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return bitmap
    }

    /**
     * Returns a bitmap filled with one color, 1920x1080 unless a size is given.
     */
    fun createColorBitmap(width: Int = 1920, height: Int = 1080, color: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(color)

        return bitmap
    }

    /**
     * Creates any missing parent folders and writes PNG at full quality; any exception yields
     * false, while the boolean from compress is not checked.
     */
    fun saveBitmapToFile(path: String, bitmap: Bitmap): Boolean {
        return try {
            val file = File(path)
            val parent = file.parentFile
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The returned path is relative to Properties.storagePath and is returned whatever
     * saveBitmapToFile reports.
     */
    fun saveCustomStickerBitmap(bitmap: Bitmap) : String {
        val newFileRelPath = "Stickers/Custom/Custom${System.currentTimeMillis()}.png"
        saveBitmapToFile("${Properties.storagePath}/$newFileRelPath", bitmap)

        return newFileRelPath
    }

    fun saveDraftBitmap(
        bitmap: Bitmap,
        completion: (Boolean, String) -> Unit
    ) {
        // mkdir creates only the final folder, so this relies on the storage path already
        // existing.
        val draftDir = File("${Properties.storagePath}/Drafts")
        if (!draftDir.exists())
            draftDir.mkdir()

        val fileName = "${Date().getFileName()}.png"

        val filePath = File(draftDir, fileName).absolutePath

        val result = saveBitmapToFile(filePath, bitmap)

        // On success only the file name is passed back, not the full path; on failure an empty
        // string.
        completion.invoke(result, if (result) fileName else "")
    }
}
