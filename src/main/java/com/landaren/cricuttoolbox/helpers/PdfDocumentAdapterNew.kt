/*
 * Hands an existing file at pathName to the Android print framework as one document. onLayout
 * reports a document of unknown page count without measuring anything, and onWrite then copies the
 * file's bytes unchanged into the destination descriptor that the framework supplies.
 */
package com.landaren.cricuttoolbox.helpers

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileOutputStream

class PdfDocumentAdapterNew( private val pathName: String) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        bundle: Bundle
    ) {
        // A cancel signalled before layout ends the call here, so no layout result is reported.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        val info = PrintDocumentInfo.Builder(" file name")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()
        // The second argument tells the framework whether the layout changed; equal attributes let
        // it reuse earlier output.
        callback.onLayoutFinished(info, newAttributes == oldAttributes)
    }

    override fun onWrite(
        pageRanges: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        try {
            // use closes both streams, even when the copy throws.
            File(pathName).inputStream().use { input ->
                FileOutputStream(
                    destination.fileDescriptor
                ).use { output ->
                    input.copyTo(output)
                }
            }

            // Cancellation is checked only after the whole copy, so a cancelled job still writes
            // every byte first.
            if (cancellationSignal?.isCanceled == true) {
                callback.onWriteCancelled()
                return
            }

            // All pages are reported because the file is never split by page.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))

        } catch (e: Exception) {
            // Any failure, such as a missing file, reaches the framework with the exception's
            // message, which may be null.
            callback.onWriteFailed(e.message)
        }

    }
}
