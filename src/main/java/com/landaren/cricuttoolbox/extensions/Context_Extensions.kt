/*
 * Extension functions on Context that build and show custom dialogs, launch other screens and
 * system intents, and load colors, drawables and fonts from resources, APK assets or files under
 * Properties.storagePath. The rating flow runs from showAppQuitDialog to showRateUsDialog to
 * onRatingSubmit, which stores hasUserRated_Key in LocalStorage so that later calls to
 * showRateUsDialog return early unless forced. startEditing puts the model in the shared
 * Constants.templateModel field before starting EditingActivity, and getPremiumIntent reads the
 * shared Constants.premiumScreenType to pick a screen. Most helpers catch exceptions and then
 * print, log, toast or drop them, so the caller is never told about a failure.
 */
package com.landaren.cricuttoolbox.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.helpers.AnalyticsManager
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.PdfDocumentAdapterNew
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.premium.NewPremiumActivity
import com.landaren.cricuttoolbox.ui.premium.PremiumActivity
import com.landaren.cricuttoolbox.ui.premium.PremiumActivityWSubsAB
import com.landaren.cricuttoolbox.ui.premiumLifetime.PremiumLifetimeOnlyActivity
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel

import java.io.File

/**
 * Returns a ring drawable that is already spinning; the default tint is read from
 * R.color.textColorMain at each call, and SRC_ATOP paints that color over the ring's own pixels.
 */
fun Context.circleProgressDrawable(
    color: Int = resources.getColor(R.color.textColorMain)
) = CircularProgressDrawable(this).apply {
    strokeWidth = 4f
    centerRadius = 20f
    setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    start()
}

/**
 * Both lookups resolve through this context's theme, so color and drawable resources that depend
 * on theme attributes match the current screen.
 */
@ColorInt
fun Context.loadColor(@ColorRes id: Int): Int = ResourcesCompat.getColor(resources, id, theme)
/**
 * Returns null when ResourcesCompat cannot load the drawable.
 */
fun Context.loadDrawable(@DrawableRes id: Int): Drawable? = ResourcesCompat.getDrawable(resources, id, theme)

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Starts whichever premium screen getPremiumIntent selects for the current
 * Constants.premiumScreenType.
 */
fun Context.startPremiumIntent() {
    startActivity(this.getPremiumIntent())
}

/**
 * notBtn dismisses and then runs the negative callback, saveBtn dismisses and then runs the
 * positive one, and cancelBtn only dismisses; any exception while inflating or showing is printed
 * and no dialog appears.
 */
fun Context.showBackPressedDialog(positiveButtonListener: (() -> Unit)? = null, negativeButtonListener: (() -> Unit)? = null){
    try {
        val builder = AlertDialog.Builder(this)
        // The parent is null because the AlertDialog supplies the container once setView is
        // called.
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_go_back_dialog, null, false)
        builder.setView(view)
        val dialog: AlertDialog = builder.create()

        view.findViewById<TextView>(R.id.notBtn).setOnClickListener {
            dialog.dismiss()
            negativeButtonListener?.invoke()
        }
        view.findViewById<TextView>(R.id.saveBtn).setOnClickListener {
            dialog.dismiss()
            positiveButtonListener?.invoke()
        }

        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener { dialog.dismiss() }

        dialog.setCancelable(true)
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    }catch (e : Exception){
        e.printStackTrace()
    }
}

/**
 * yesBtn runs the caller's callback, cancelBtn only closes, and rateBtn opens the rating dialog
 * with force set to true, so it appears even for a user already marked as rated.
 */
fun Context.showAppQuitDialog(
    yesButtonListener: () -> Unit
) {
    try {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_close_app, null, false)
        builder.setView(view)
        val dialog: AlertDialog = builder.create()


        view.findViewById<TextView>(R.id.yesBtn).setOnClickListener {
            dialog.dismiss()
            yesButtonListener.invoke()
        }
        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.rateBtn).setOnClickListener {
            dialog.dismiss()
            showRateUsDialog(true)
        }

        dialog.setCancelable(true)
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()

    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}


/**
 * The analytics event is logged on every call, including calls that return early because the user
 * has rated and force is false.
 */
fun Context.showRateUsDialog(force: Boolean = false) {

    AnalyticsManager.shared.rateUsTapped()
    val localStorage = LocalStorage(this)
    if (localStorage.getBoolean(Properties.hasUserRated_Key) && !force)
        return

    val builder = AlertDialog.Builder(this)
    val view = LayoutInflater.from(this).inflate(R.layout.layout_rating_dialog, null, false)
    builder.setView(view)
    val dialog: AlertDialog = builder.create()
    val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
    val ratingInstruction = view.findViewById<TextView>(R.id.emptyStarsText)
    // The cast requires the rating bar's progress drawable to be a LayerDrawable with at least
    // three layers; layers 1 and 2 get the gold tint and layer 0 the grey one.
    val stars = ratingBar.progressDrawable as LayerDrawable
    stars.getDrawable(2).setColorFilter(Color.parseColor("#FCC201"), PorterDuff.Mode.SRC_ATOP)
    stars.getDrawable(1).setColorFilter(Color.parseColor("#FCC201"), PorterDuff.Mode.SRC_ATOP)
    stars.getDrawable(0).setColorFilter(Color.parseColor("#cfcfcf"), PorterDuff.Mode.SRC_ATOP)

    // Any change to the rating hides the empty-stars hint that onRatingSubmit shows on a zero
    // rating.
    ratingBar.onRatingBarChangeListener =
        RatingBar.OnRatingBarChangeListener { _, _, _ ->
            try {
                ratingInstruction.visibility = View.GONE
            } catch (e: Exception) {
            }
        }

    view.findViewById<ImageView>(R.id.notReallyLayoutBtn).setOnClickListener { dialog.dismiss() }
    val yesBtn = view.findViewById<AppCompatButton>(R.id.yesRatingDialog)
    yesBtn.setOnClickListener {
        onRatingSubmit(ratingBar, ratingInstruction, this, localStorage, dialog, it)
    }

    dialog.setCancelable(true)
    try {
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * The rating picks the branch. For example, 0 stars shows the hint and keeps the dialog open, 2.5
 * shows a thank-you toast, saves the rated flag and dismisses, and 3.0 or more opens the Play
 * Store listing.
 */
private fun onRatingSubmit(
    ratingBar: RatingBar,
    ratingInstruction: TextView,
    context: Context,
    localStorage: LocalStorage,
    dialog: AlertDialog,
    clickedView: View
) {
    if (ratingBar.rating == 0f) {
        // User did not select a rating, so show the error text
        ratingInstruction.visibility = View.VISIBLE
    } else {
        // User Selected Stars So Hide Text Error Message if visible
        ratingInstruction.visibility = View.GONE
        if (ratingBar.rating >= 3.0f) {
            // User Rating is Satisfactory So open the Play Store and
            // save the User Rated Key so that User Should not be Shown again
            // Dialog to take review
            try {
                Toast.makeText(
                    context,
                    "Please Rate us On Play Store Too. Thank You.",
                    Toast.LENGTH_SHORT
                )
                    .show()
                // Opens the store app through the market scheme; if no activity handles it, the
                // web listing for the same package id is opened instead.
                val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                // The finally block saves the rated flag and dismisses the dialog even if the web
                // fallback also throws; that exception then reaches the outer catch and is
                // printed.
                try {
                    try {
                        context.startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)))
                    }
                } finally {
                    localStorage.putBoolean(Properties.hasUserRated_Key, true)
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // If Rating is less then 3 Stars So just Show Thanks message and
            // save the User Rated Key
            try {
                Toast.makeText(
                    context,
                    "Thank You For Your Rating. Your Rating is Submitted to the Play Store.",
                    Toast.LENGTH_SHORT
                )
                    .show()
                localStorage.putBoolean(Properties.hasUserRated_Key, true)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Both buttons dismiss before calling back, videoBtn running the negative listener and buyBtn the
 * positive one; a null listener just closes the dialog.
 */
fun Context.showPremiumContentDialog(
    positiveButtonListener: (() -> Unit)? = null,
    negativeButtonListener: (() -> Unit)? = null
) {

    val builder = AlertDialog.Builder(this)
    val view =
        LayoutInflater.from(this).inflate(R.layout.layout_pro_content_dialog, null, false)
    builder.setView(view)
    val dialog: AlertDialog = builder.create()
    view.findViewById<RelativeLayout>(R.id.videoBtn).setOnClickListener {
        dialog.dismiss()
        negativeButtonListener?.invoke()

    }
    view.findViewById<RelativeLayout>(R.id.buyBtn).setOnClickListener {
        dialog.dismiss()
        positiveButtonListener?.invoke()

    }

    dialog.setCancelable(true)
    try {
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The model is passed through the shared Constants.templateModel field, and EditingActivity is
 * started with no extras; any exception is dropped silently.
 */
fun Context.startEditing(model: TemplateViewModel){
    try {
        Constants.templateModel = model
        if (Constants.templateModel != null) {
            val intent = Intent(this, EditingActivity::class.java)
            startActivity(intent)
        }
    } catch (e: Exception) {

    }
}

/**
 * Maps Constants.premiumScreenType to a screen; any value not listed falls back to
 * PremiumLifetimeOnlyActivity, the same screen as LIFETIME_ONLY_MODEL.
 */
fun Context.getPremiumIntent(): Intent {
    Log.v("premiumTypeChecking__", "Type:: ${Constants.premiumScreenType}")
    return when (Constants.premiumScreenType) {
        Constants.SUBSCRIPTION_MODEL -> Intent(this, PremiumActivity::class.java)
        Constants.LIFETIME_ONLY_MODEL -> Intent(this, PremiumLifetimeOnlyActivity::class.java)
        Constants.SUBSCRIPTION_VIEW_ALL_NEW -> Intent(this, NewPremiumActivity::class.java)
        Constants.SUBSCRIPTION_STEPS_MODEL -> Intent(this, PremiumActivityWSubsAB::class.java)
        else -> Intent(this, PremiumLifetimeOnlyActivity::class.java)
    }
}

/**
 * Loads the font file at Properties.storagePath joined with name and returns null on any
 * exception, such as a missing or unreadable file.
 */
fun Context.loadFontAsset(name: String): Typeface? {
    return try {
        Typeface.createFromFile(File(Properties.storagePath, "/$name"))
    } catch (e: Exception) {
        null
    }
}

/**
 * A null title shows no title, and both buttons are always added; AlertDialog closes the dialog on
 * either button before or alongside the optional listener.
 */
fun Context.showAlert(
    title: String? = null,
    message: String,
    positiveButton: String = "OK",
    positiveButtonListener: (() -> Unit)? = null,
    negativeButton: String = "Cancel",
    negativeButtonListener: (() -> Unit)? = null

) {
    AlertDialog.Builder(this).apply {
        setTitle(title)
        setMessage(message)
        setPositiveButton(positiveButton) { _, _ -> positiveButtonListener?.invoke() }
        setNegativeButton(negativeButton) { _, _ -> negativeButtonListener?.invoke() }
    }.show()
}

fun Context.checkFontExists(path: String, name: String): Boolean {
    // An empty name returns false without touching the disk; otherwise the check is on the file at
    // storagePath/path/name.
    if (name.isEmpty()) return false
    return File(Properties.storagePath, "/$path/$name").exists()
}
/**
 * Lists only the direct entries of path inside the APK assets, so name must equal one entry
 * exactly; a null listing gives false.
 */
fun Context.checkAssetExists(path: String, name: String): Boolean {
    val children: MutableList<String> = getAssets().list(path)?.toMutableList() ?: return false
    return children.contains(name)
}

/**
 * Works through the context parameter, not the receiver; the read-permission flag lets the
 * receiving app open the FileProvider URI.
 */
fun Context.sharePdf(file: File, context: Context) {

    val shareIntent = Intent()
    val pdfUri = getUriFromFile(file, context)
    if (pdfUri != null) {
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.setType("application/pdf")
        shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser starts only if an exported activity resolves for a PDF send; otherwise the
        // call does nothing.
        val activityInfo = shareIntent.resolveActivityInfo(context.packageManager, shareIntent.flags)

        if (activityInfo != null && activityInfo.exported)
            context.startActivity(Intent.createChooser(shareIntent, "Share PDF file"))
    }
}

/**
 * The mailto data limits handlers to email apps, and the subject includes versionName from the
 * package info; any exception is shown as a toast with its message.
 */
fun Context.sendSupportMail() {
    try {
        AnalyticsManager.shared.supportTapped()
        val info = packageManager.getPackageInfo(packageName , PackageManager.GET_ACTIVITIES)
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.setData(Uri.parse("mailto:"))
        val supportEmail = "support@studio-help.example"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
        val subjectLine =
            "Design Studio For Craft Space" + " " + "| Version : ${info.versionName} | Android"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectLine)
        val message = "Enter Your Problem Below: \n"
        emailIntent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(emailIntent, "Send Support Message"))
    } catch (error: Exception) {
        Toast.makeText(this, "" + error.message, Toast.LENGTH_SHORT).show()
    }
}


/**
 * getSystemService and the cast run outside the try, so a failure there reaches the caller; the
 * print job uses the name Document, default attributes and the file's absolute path.
 */
fun Context.printPDF(file: File){
    val printManager = this.getSystemService(Context.PRINT_SERVICE) as PrintManager
    try {
        val filePath = file.absolutePath
        val printAdapter = PdfDocumentAdapterNew(filePath)
        printManager.print("Document", printAdapter, PrintAttributes.Builder().build())
    } catch (e: Exception) {
        Log.v("ERRORRR", e.toString())
    }
}

/**
 * The authority is the package name plus .provider, so a FileProvider with that authority must be
 * declared for the app.
 */
fun getUriFromFile(file: File, context: Context): Uri? {
    try {
        return FileProvider.getUriForFile(
            context, context.packageName + ".provider",
            file
        )
    } catch (e: Exception) {
        // A message mentioning ProviderInfo.loadXmlMetaData is turned into an Error with a clearer
        // text; every other exception is rethrown unchanged, so a failure never comes back as
        // null.
        e.message?.let {
            if (it.contains("ProviderInfo.loadXmlMetaData")) throw Error("FileProvider is not set or doesn't have needed permissions")
        }
        throw e
    }
}

/**
 * The string is parsed as a URI and shared as a PNG image; no URI read permission is granted,
 * unlike in sharePdf.
 */
fun Context.launchShareIntent(uri: String) {
    try {
        val uriParsed = Uri.parse(uri)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriParsed)
        startActivity(Intent.createChooser(shareIntent, "Share"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * This overload takes a path relative to Properties.storagePath rather than a resource id; an
 * undecodable file or an exception gives null.
 */
fun Context.loadDrawable(path: String): Drawable? {
    return try {
        Drawable.createFromPath(Properties.storagePath + "/$path")
    } catch (e: Exception) {
        null
    }
}

/**
 * Same as the storage-relative overload, except that path is used exactly as given.
 */
fun Context.loadDrawableWithFullPath(path: String): Drawable? {
    return try {
        Drawable.createFromPath(path)
    } catch (e: Exception) {
        null
    }
}

/**
 * Any failure, such as no app able to view the URL, is ignored silently.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }catch (e: Exception){

    }
}

/**
 * The getter returns false on every read.
 */
val debugVariant: Boolean
    get() {
        return false
    }
