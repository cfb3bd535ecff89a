/*
 * Unzips font archives into the Fonts folder under the storage path, either from a bundled asset
 * or from per-family S3 downloads. downloadFonts stores the list and listener, then
 * startDownloading walks the list by index. A font already present, a failed transfer or a missing
 * client moves straight to the next index. A completed transfer is unzipped on an IO coroutine
 * before the next index starts on Main. Past the last index, the listener gets one completion
 * call.
 */
package com.landaren.cricuttoolbox.data

import android.content.Context
import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.landaren.cricuttoolbox.extensions.update
import com.landaren.cricuttoolbox.helpers.AWSClient
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lingala.zip4j.ZipFile

/**
 * Downloads fonts one at a time. Each finished, failed or skipped font starts the next index, and
 * passing the last index reports completion. Without an S3 client every font is skipped.
 */
class FontDownloader {

    /**
     * Fonts from the latest downloadFonts call. The chain reads them by index and checks them all
     * again at the end.
     */
    private val fonts = mutableListOf<Font>()
    /**
     * Receives progress percentages and the final result. When it is null, both are dropped.
     */
    private var fontsListener: FileManager.StorageFileListener? = null

    // region Get Fonts from assets folder
    fun extractFontsFromAssets(context: Context, completion: (Boolean) -> Unit) {
        // Runs on an IO coroutine, so completion is invoked off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            FileManager.shared.createRootDirectory()
            // Receives true only when copying and extraction succeeded.
            completion(runCatching {
                // The asset is copied to a temp file because ZipFile here opens a File, not a
                // stream.
                val file = File.createTempFile("fonts", ".zip")

                context.assets.open("fonts.zip").use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream, 1024)
                    }
                }
                // The temp copy is deleted after extraction, whatever extraction returned, and
                // that result is passed on.
                extractFontFile(file).also { file.delete() }
            }.getOrDefault(false))
        }
    }
    // endregion

    // region Get Custom Fonts from S3
    fun downloadFonts(context: Context, list: List<Font>, listener: FileManager.StorageFileListener? = null) {
        // The listener is set before the chain starts, so progress from the first transfer reaches
        // it.
        this.fonts.update(list)
        fontsListener = listener
        startDownloading(context, 0)
    }

    private fun startDownloading(context: Context, index: Int) {
        // With three fonts, index 3 fails this check and ends the chain with the completion
        // report.
        if (index < this.fonts.size) {
            val font = this.fonts[index]
            Log.v("Downloading", font.fontFamily)

            // Fonts already present are skipped synchronously, so a run of them advances within
            // this same call.
            if (font.exists) {
                startDownloading(context, index + 1)
                return
            }

            try {
                // Each font gets its own temp zip, which is removed after extraction or on error.
                val file = File.createTempFile("file", ".zip")
                AWSClient.shared.s3Client?.let {
                    // The key is ThumbnailMaker/Fonts/ plus fontFamily plus .zip, so fontFamily,
                    // not path, selects the archive.
                    TransferUtility.builder()
                        .context(context)
                        .awsConfiguration(AWSMobileClient.getInstance().configuration)
                        .s3Client(it)
                        .build().download(
                            AWSClient.defaultBucket,
                            "ThumbnailMaker/Fonts/${font.fontFamily}.zip",
                            file
                        )
                        .setTransferListener(object : TransferListener {
                            override fun onStateChanged(id: Int, state: TransferState) {
                                // Only COMPLETED advances the chain from here. Errors advance it
                                // through onError.
                                if (state == TransferState.COMPLETED) {
                                    runCatching {
                                        // Extraction runs in the background. The next download
                                        // starts on Main once it is done.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            // The extraction result is ignored. The final
                                            // completion flag checks exists for each font instead.
                                            extractFontFile(file)
                                            file.delete()
                                            launch(Dispatchers.Main) {
                                                startDownloading(context, index + 1)
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onProgressChanged(
                                id: Int,
                                bytesCurrent: Long,
                                bytesTotal: Long
                            ) {
                                // Bytes are converted to Double before multiplying. 512 of 2048
                                // gives 25.0, truncated to 25.
                                val percent = (bytesCurrent.toDouble() * 100 / bytesTotal).toLong()
                                fontsListener?.onProgress(percent)
                            }

                            override fun onError(id: Int, ex: Exception?) {
                                // The font counts as skipped. It fails the final check unless its
                                // file is already on disk.
                                file.delete()
                                startDownloading(context, index + 1)
                            }
                        })
                } ?: startDownloading(context, index + 1)
            } catch (e: Exception) {
                // A failure creating the temp file or setting up the transfer also skips to the
                // next font.
                startDownloading(context, index + 1)
            }
        } else {
            // Success means every font of the list is now on disk.
            fontsListener?.onCompletion(this.fonts.all { it.exists })
        }
    }
    // endregion

    // region Extract Font Files
    private fun extractFontFile(file: File): Boolean {
        // Any extraction failure becomes false instead of an exception, so callers just get a
        // plain flag.
        return try {
            val zipFile = ZipFile(file, "".toCharArray())
            zipFile.extractAll(Properties.storagePath + "/Fonts")
            true
        } catch (e: Exception) {
            false
        }
    }
    // endregion
}
