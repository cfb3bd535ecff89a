/*
 * Copies bundled zip archives from the app assets, or downloads them from an S3 bucket through
 * TransferUtility, then unpacks each one with zip4j into a sibling folder named after the zip.
 * Results go back through the two listener interfaces. Asset copies and cached unpacks run on an
 * IO coroutine and post the result on the main dispatcher, while downloads report from the
 * transfer callbacks. The presence of a target folder under Properties.storagePath works as the
 * cache check: when the folder exists, copying is skipped. The class also reads JSON text and
 * fetches images as bitmaps.
 */
package com.landaren.cricuttoolbox.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.landaren.cricuttoolbox.extensions.append
import com.landaren.cricuttoolbox.extensions.isNetworkAvailable
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.TemplateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lingala.zip4j.ZipFile
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.math.roundToLong

class FileManager {

    /**
     * Progress arrives as a whole percent. onError is raised only when there is no network, before
     * any download starts.
     */
    interface StorageFileListener {
        fun onCompletion(success: Boolean)
        fun onError(title: String, message: String)
        fun onProgress(progress: Long)
    }

    /**
     * onCompletion gets true when the target folder already exists or unpacking succeeded, and
     * false when copying or unpacking threw.
     */
    interface TagsExtractionListener {
        fun onCompletion(success: Boolean)
    }

    /**
     * When storagePath/tags1 already exists, the listener is called at once on the caller's
     * thread. Otherwise the asset is copied to tags1.zip, overwriting any earlier copy, and
     * extractFile unpacks it into tags1, the same folder the check looks for. If the asset itself
     * can't be opened, runCatching absorbs the error and the listener is not called.
     */
    fun copySvgTagsFileToStorage(ctx: Context, listener: TagsExtractionListener) {
        this.createRootDirectory()
        val dstFolder = File(Properties.storagePath, "tags1")
        if (dstFolder.exists() && dstFolder.isDirectory) {
            listener.onCompletion(true)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val dstFile = File(Properties.storagePath, "tags1.zip")
            kotlin.runCatching {
                ctx.assets.open("svg_tags.zip").use { inputStream ->
                    try {
                        FileOutputStream(dstFile).use { outputStream ->
                            inputStream.copyTo(outputStream, bufferSize = 1024)
                        }
                        val isExtracted = extractFile(dstFile)
                        // The listener is called on the main dispatcher. This launch is a child of
                        // the IO coroutine.
                        launch (Dispatchers.Main) {
                            listener.onCompletion(isExtracted)
                        }
                    } catch (e: Exception) {
                        launch (Dispatchers.Main) {
                            listener.onCompletion(false)
                        }
                    }
                }
            }
        }

    }



    /**
     * Same flow as copySvgTagsFileToStorage, for monogram_tags.zip into storagePath/tags2.
     */
    fun copyMonogramTagsFileToStorage(ctx: Context, listener: TagsExtractionListener) {
        this.createRootDirectory()
        val dstFolder = File(Properties.storagePath, "tags2")
        if (dstFolder.exists() && dstFolder.isDirectory) {
            listener.onCompletion(true)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val dstFile = File(Properties.storagePath, "tags2.zip")
            kotlin.runCatching {
                ctx.assets.open("monogram_tags.zip").use { inputStream ->
                    try {
                        FileOutputStream(dstFile).use { outputStream ->
                            inputStream.copyTo(outputStream, bufferSize = 1024)
                        }
                        val isExtracted = extractFile(dstFile)
                        launch (Dispatchers.Main) {
                            listener.onCompletion(isExtracted)
                        }
                    } catch (e: Exception) {
                        launch (Dispatchers.Main) {
                            listener.onCompletion(false)
                        }
                    }
                }
            }
        }

    }

    /**
     * Makes sure a template zip under storagePath/superCategory/categoryName is unpacked, and
     * downloads it first when it is missing. A zip already on disk is unpacked again on an IO
     * coroutine, with the result posted to the main dispatcher. A download needs network access,
     * and the zip is then unpacked in the completion callback.
     */
    fun fetchTemplate(model: CategoryTemplatedModel, superCategory: String, listener: StorageFileListener, context: Context) {
        val dstFolder = File(Properties.storagePath + "/" + superCategory+ "/" + model.categoryName)
        if (!dstFolder.exists()) dstFolder.mkdirs()
        val zipFile = File(dstFolder, model.fileName.append(".zip"))
        if (zipFile.exists() && !zipFile.isDirectory) {
            //Zip already exist. Start unzipping the file
            CoroutineScope(Dispatchers.IO).launch {
                val success = extractFile(zipFile)
                launch (Dispatchers.Main) {
                    listener.onCompletion(success)
                }
            }
        } else {
            //Zip file does not exits. Download the file
            if (!isNetworkAvailable(context)) {
                listener.onError("Network Error", "Please check your internet connection and try again")
                return
            }

            //s3 bucket path for downloading the file "CricutStudio/SuperCategory/Category/Source/Filename.zip"
            val filePath = "CricutStudio/" + superCategory + "/" + model.categoryName + "/Source/" + model.fileName.append(".zip")

            // When the shared client is null, the method returns without calling any listener
            // method.
            val s3Client = AWSClient.shared.s3Client ?: return

            val transferUtility = TransferUtility.builder()
                .context(context)
                .awsConfiguration(AWSMobileClient.getInstance().configuration)
                .s3Client(s3Client)
                .build()

            // The download writes straight to zipFile. After it completes, later calls take the
            // "zip already exists" branch; a failed download's partial zip is deleted.
            val transferObserver = transferUtility.download("landaren", filePath, zipFile)

            transferObserver.setTransferListener(object: TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    if (state == TransferState.COMPLETED) {
                        // Here unpacking runs inside the transfer callback, not on an IO coroutine
                        // as in the cached branch.
                        val success = extractFile(zipFile)
                        listener.onCompletion(success)
                    } else if (state == TransferState.FAILED) {
                        zipFile.delete()
                        listener.onCompletion(false)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // The percent of bytes received. For example, 512 of 2048 bytes gives 25.0,
                    // which is reported as 25. When both counts are 0, 0/0 is NaN, roundToLong
                    // throws, and the catch reports 0.
                    val progress = (((bytesCurrent.toDouble()) * 100) / bytesTotal)
                    try {
                        listener.onProgress(progress.roundToLong())
                    } catch (e: Exception) {
                        listener.onProgress(0)
                    }
                }

                // Besides the FAILED state, errors also remove the zip and report false.
                override fun onError(id: Int, ex: Exception?) {
                    Log.v("zipFileCheck__", "Error: " + ex.toString())
                    zipFile.delete()
                    listener.onCompletion(false)
                }
            })
        }

    }

    /**
     * Unpacks into a folder at the zip's own path with .zip removed, so /x/tags1.zip goes to
     * /x/tags1. Any exception from extractAll, such as a corrupt or missing archive, gives false
     * instead of propagating.
     */
    internal fun extractFile(file: File): Boolean {
        val zipFile = ZipFile(file, null)
        return try {
            //Unzip into a folder named after the zip file
            val destPath = file.absolutePath
            zipFile.extractAll(destPath.replace(".zip", ""))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * mkdirs also creates missing parent folders. Nothing happens when the folder already exists.
     */
    fun createRootDirectory() {
        val dstFolder = File(Properties.storagePath)
        if (!dstFolder.exists()) dstFolder.mkdirs()
    }

    /**
     * Only directories are removed. A plain file passed in is left in place.
     */
    fun deleteDirectory(file: File) {
        // Each child is deleted with its content, then the folder itself.
        if (file.isDirectory) {
            file.list()?.let {
                for (i in it.indices) {
                    File(file, it[i]).deleteRecursively()
                }
            }
            file.delete()
        }
    }


    /**
     * Reports true on the main dispatcher only when both Fonts.zip and the Fonts folder exist, and
     * calls onError when the zip is missing and there is no network. In the other cases, such as a
     * zip without its folder, or a missing zip with network available, the method returns with no
     * callback.
     */
    fun checkIfFontsExistsOrDownload(listener: StorageFileListener, context: Context) {
        val dstFolder = File(Properties.storagePath)
        if (!dstFolder.exists()) dstFolder.mkdirs()
        val zipFile = File(dstFolder, "Fonts.zip")
        if (zipFile.exists() && !zipFile.isDirectory) {
            //Zip already exists. Report completion if the fonts folder is present
            CoroutineScope(Dispatchers.IO).launch {
                val dstFontsFolder = File(Properties.storagePath + "/Fonts")
                if (dstFontsFolder.exists() && dstFontsFolder.isDirectory) {
                    launch (Dispatchers.Main) {
                        listener.onCompletion(true)
                    }
                }
            }
        } else {
            if (!isNetworkAvailable(context)) {
                listener.onError("Network Error", "Please check your internet connection and try again")
                return
            }
        }
    }


    /**
     * Same flow as the tag copies, for fonts.zip into storagePath/Fonts.
     */
    fun copyFontsFileToStorage(ctx: Context, listener: TagsExtractionListener) {
        this.createRootDirectory()
        val dstFolder = File(Properties.storagePath, "Fonts")
        if (dstFolder.exists() && dstFolder.isDirectory) {
            listener.onCompletion(true)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val dstFile = File(Properties.storagePath, "Fonts.zip")
            val result = kotlin.runCatching {
                ctx.assets.open("fonts.zip").use { inputStream ->
                    try {
                        FileOutputStream(dstFile).use { outputStream ->
                            inputStream.copyTo(outputStream, bufferSize = 1024)
                        }
                        val isExtracted = extractFile(dstFile)
                        launch (Dispatchers.Main) {
                            listener.onCompletion(isExtracted)
                        }
                    } catch (e: Exception) {
                        System.out.print("")
                        launch (Dispatchers.Main) {
                            listener.onCompletion(false)
                        }
                    }
                }
            }
            // An exception from opening the asset ends up here and is printed. The listener is not
            // called in that case.
            result.exceptionOrNull()?.let {
                System.out.print(it.localizedMessage)
            }
            result.onSuccess {
                System.out.print("")
            }
        }

    }

    /**
     * Joins the file's lines and ends each one with '\n'. So a last line without a line break
     * still gets one, and an empty file gives an empty string. Failures to open or read the file
     * propagate as IOException.
     */
    @Throws(IOException::class)
    fun readJsonFile(file: File): String {

        //Read text from file
        val text = StringBuilder()

        val br = BufferedReader(FileReader(file))
        br.use {
            var line: String? = br.readLine()

            while (line != null) {
                text.append(line)
                text.append('\n')
                line = br.readLine()
            }
        }

        return text.toString()

    }

    /**
     * Parses the test.json asset into a TemplateModel and prints it. trimIndent first strips the
     * common indentation and any blank first and last lines. Parse errors are printed and
     * swallowed, but a missing asset throws IOException to the caller.
     */
    @Throws(IOException::class)
    fun verifyTemplateJson(context: Context) {
        val inputStream = context.assets.open("test.json")
        val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
        bufferedReader.use { reader ->
            reader.readText().trimIndent().also {
                try {
                    val template: TemplateModel = TemplateModel.fromJson(it)
                    println(template)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Downloads the object at the prefixed path into a temp file and decodes it. completion runs
     * only when the transfer completes and decoding yields a bitmap. The temp file is deleted on
     * completion or on error. Nothing is reported when the client is null, the transfer fails or
     * decoding returns null.
     */
    fun downloadImage(context: Context, path: String, completion: (Bitmap) -> Unit) {
        try {

            val s3Client = AWSClient.shared.s3Client

            if (s3Client != null) {

                val transferUtility = TransferUtility.builder()
                    .context(context)
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .s3Client(s3Client)
                    .build()

                // If the temp file can't be created, the IOException is absorbed by the outer
                // catch.
                val myFile = File.createTempFile("image", "png")

                transferUtility.download("landaren", "CricutStudio/" + path, myFile)
                    .setTransferListener(object: TransferListener {

                    override fun onStateChanged(id: Int, state: TransferState?) {
                        if(state == TransferState.COMPLETED) {
                            val myBitmap = BitmapFactory.decodeFile(myFile.absoluteFile.toString())
                            myFile.delete()
                            if (myBitmap != null) {
                                completion(myBitmap)
                            }
                        }

                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

                    }

                    override fun onError(id: Int, ex: Exception?) {
                        myFile.delete()
                    }


                })
            }
        } catch (e: Exception) {
            // Download failures are ignored
        }

    }


    fun downloadImageWithGlide(context: Context, path: String, completion: (Bitmap) -> Unit) {

    }

    companion object {
        /**
         * A single instance used by callers. FileManager has no fields, so no state carries over
         * between calls.
         */
        val shared: FileManager = FileManager()
    }
}
