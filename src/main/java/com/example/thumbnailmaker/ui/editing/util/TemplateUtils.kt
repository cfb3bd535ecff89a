/*
 * Decides how a template is opened. A premium template sends the user to the premium screen. Any
 * other template is downloaded through FileManager while a NewProgressBar shows progress. After a
 * successful download, extractTemplate builds the local SVG path from the storage path, super
 * category, category and file name, and passes it to the TemplateListener on the activity's
 * main-thread lifecycle scope. Download failures and errors appear as toasts, and a separate
 * helper can show a custom error dialog.
 */
package com.example.thumbnailmaker.ui.editing.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.append
import com.landaren.cricuttoolbox.extensions.showToast
import com.landaren.cricuttoolbox.extensions.startPremiumIntent
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.utils.NewProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

object TemplateUtils {

    interface TemplateListener {
        fun onCompletion(path: String)
    }

    fun loadTemplate(
        context: Activity,
        model: CategoryTemplatedModel,
        superCategory: String,
        premium: Boolean,
        listener: TemplateListener
    ) {
        // When premium is true nothing is fetched, so the listener is never called on this path.
        if (premium)
            context.startPremiumIntent()
        else {
            fetchTemplate(context, model, superCategory, listener)
        }

    }

    private fun fetchTemplate(
        context: Activity, model: CategoryTemplatedModel,
        superCategory: String, listener: TemplateListener
    ) {
        val newProgressBar = NewProgressBar(context)
        newProgressBar.show()

        // Both onCompletion and onError dismiss the progress bar, so it is shown before the fetch
        // starts and closed on either outcome.
        FileManager.shared.fetchTemplate(
            model, superCategory,
            object : FileManager.StorageFileListener {
                override fun onCompletion(success: Boolean) {
                    newProgressBar.dismiss()
                    if (success) {
                        extractTemplate(
                            context, model, superCategory, listener
                        )
                    } else {
                        context.showToast("Something went wrong")
                    }
                }

                override fun onProgress(progress: Long) {
                    // Progress arrives as a Long and is truncated to Int for the progress bar.
                    newProgressBar.progress = progress.toInt()
                }

                override fun onError(title: String, message: String) {
                    newProgressBar.dismiss()
                    context.showToast(message)
                }

            }, context
        )


    }

    /**
     * The context must be an AppCompatActivity. For any other context the as? cast yields null, no
     * coroutine is launched and the listener is not called.
     */
    internal fun extractTemplate(
        context: Context,
        model: CategoryTemplatedModel,
        superCategory: String,
        listener: TemplateListener
    ) {
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
            try {
                // The folder path repeats fileName as its last segment. For example, superCategory
                // "SVG", categoryName "Animals" and fileName "cat" give storagePath +
                // "/SVG/Animals/cat".
                val rootPath: String = Properties.storagePath + "/" + superCategory +
                        "/" + model.categoryName + "/" + model.fileName

                // java.io.File joins the child to the parent, so the leading "/" still resolves
                // inside rootPath. The child name comes from fileName and ".svg" through the
                // append extension.
                val file = File(rootPath, "/" + model.fileName.append(".svg"))

                System.out.print(file.exists())
                // The absolute path is passed on whether or not file.exists() is true.
                listener.onCompletion(file.absolutePath)

            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception while building the path ends in a main-thread toast instead of a
                // listener call.
                launch(Dispatchers.Main) {
                    context.showToast("Something went wrong")
                }
            }
        }
    }


    /**
     * Inflates layout_error_dialog, fills its heading and body with the given texts, and wires the
     * retry button only to dismiss the dialog.
     */
    private fun showErrorDialog(
        context: Activity,
        errorTitle: String,
        errorMessage: String,
        model: CategoryTemplatedModel,
        premium: Boolean
    ) {
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_error_dialog, null, false)
        builder.setView(dialogView)
        val dialog = builder.create()

        dialogView.findViewById<AppCompatTextView>(R.id.errorHeading).text = errorTitle
        dialogView.findViewById<AppCompatTextView>(R.id.errorBody).text = errorMessage

        val retry = dialogView.findViewById<AppCompatTextView>(R.id.retryBtn)

        retry.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)

        try {
            // A transparent window background lets the inflated layout's own shape show. Any
            // exception from showing is printed and not rethrown.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
