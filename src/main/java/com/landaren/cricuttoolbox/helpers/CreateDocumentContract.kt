/*
 * Opens the system create-document picker for a zip file and pairs the chosen Uri with a path
 * string the caller supplies. createIntent stores the input's second value in path and parseResult
 * returns it, so the same instance must build the intent before its result is parsed.
 */
package com.landaren.cricuttoolbox.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateDocumentContract : ActivityResultContract<Pair<String,String>, Pair<String, Uri?>>() {
    var path = ""
   override fun createIntent(context: Context, input: Pair<String,String>): Intent {
        path = input.second
        val timeStamp: String =
            SimpleDateFormat("mmssSSS", Locale.getDefault()).format(Date())
        return Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/zip")
            .putExtra(Intent.EXTRA_TITLE, input.first+"_"+timeStamp+ ".zip")
    }

    override fun getSynchronousResult(
        context: Context,
        input: Pair<String,String>
    ): SynchronousResult<Pair<String, Uri?>>? {
        // Returning null means every launch goes through the picker activity.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, Uri?>{
        return if (intent != null && resultCode == Activity.RESULT_OK) {
            Pair(path, intent.data)
        } else {
            // A cancelled or empty result still returns the stored path, with a null Uri to show
            // no document was created.
            Pair(path, null)
        }
    }
}
