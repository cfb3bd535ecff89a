/*
 * Robolectric tests of the settings, create and cover-size fragments, each added by host to a bare
 * AppCompatActivity, plus the background picker and editor that the cover-size flow opens. Clicks
 * are made on real views, and started intents are read from the host's shadow. await polls a
 * condition for work that finishes later. reset restores the night mode, the billing store and
 * Constants.templateModel, which are global and which these tests change.
 */
package com.landaren.cricuttoolbox.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.example.thumbnailmaker.ui.coverMaker.presentation.CoverSizeFragment
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.helpers.AWSClient
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.ui.coverMaker.BackgroundChoosingActivity
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.main.fragments.CreateFragment
import com.landaren.cricuttoolbox.ui.main.fragments.SettingsFragment
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings, create and cover-size fragments hosted in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class HostedScreensTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(done: () -> Boolean) {
        // Up to 250 passes, each sleeping 20 ms and then idling the main looper, which is about
        // five seconds before it gives up.
        repeat(250) { if (done()) return; Thread.sleep(20); idle() }
        throw AssertionError("timed out")
    }

    private fun host(fragment: Fragment): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            // commitNow attaches the fragment at once, so its views can be found through the
            // activity right after host returns.
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idle()
        }

    @After
    fun reset() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // The banner test swaps in a paid store, so later tests start unpaid again.
        BillingClient.store = BillingClient.UNPAID_STORE
        Constants.templateModel = null
    }

    @Test
    fun settingsThemeSwitchStoresTheOtherTheme() {
        val activity = host(SettingsFragment.newInstance())
        // Before the click, the label offers dark mode.
        assertEquals("Dark Mode", activity.findViewById<TextView>(R.id.changeThemeText).text)
        activity.findViewById<View>(R.id.themeBtn).performClick()
        assertEquals(LocalStorage.darkTheme, LocalStorage(activity).currentTheme)
    }

    @Test
    fun settingsBannerShowsTheBillingStatus() {
        assertEquals("Upgrade to Pro", host(SettingsFragment.newInstance()).findViewById<TextView>(R.id.premiumTitle).text)
        val paid = Purchase("{\"purchaseState\":${Purchase.PurchaseState.PURCHASED}}", "")
        // The stub store reports the paid purchase and ignores billing launches.
        BillingClient.store = object : BillingClient.Store {
            override fun launchBillingFlow(activity: Activity, params: BillingFlowParams, listener: PurchasesUpdatedListener) = Unit
            override fun queryPurchases(productType: String) = listOf(paid)
        }
        // A new fragment is hosted after the swap, and it shows the paid state.
        assertEquals("Premium User", host(SettingsFragment.newInstance()).findViewById<TextView>(R.id.premiumTitle).text)
    }

    @Test
    fun settingsLinksOpenTheStoreTheSupportMailAndTheRating() {
        val activity = host(SettingsFragment.newInstance())
        activity.findViewById<View>(R.id.moreAppsBtn).performClick()
        // nextStartedActivity removes each intent, so every check sees the intent of the click
        // just before it.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.supportBtn).performClick()
        // The support button starts a chooser, and the mail intent is carried inside it under
        // EXTRA_INTENT.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("Version : 3.1"))
        activity.findViewById<View>(R.id.rateUsBtn).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun createPresetChangesThePreviewRatio() {
        val activity = host(CreateFragment.newInstance())
        val sizes = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sizesRecycler)
        // Taps the preset at adapter position 1. Its holder exists because host idled after the
        // layout.
        sizes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.bgCardView).performClick()
        val preview = activity.findViewById<View>(R.id.mainView)
        // Preset 1 is expected to set the preview to a 1075:475 ratio.
        assertEquals("1075:475", (preview.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
    }

    @Test
    fun coverSizeReturnsFromTheBackgroundPickerAndOpensTheEditorAtThatSize() {
        // The shared client is set up on the Robolectric application before the background picker
        // that this flow opens.
        AWSClient.shared.initClient(RuntimeEnvironment.getApplication())
        val activity = host(CoverSizeFragment.newInstance())
        activity.findViewById<View>(R.id.coverSizeBgCard).performClick()
        val picking = shadowOf(activity).nextStartedActivityForResult
        // The picker is started for a result and receives the 2560 by 1440 cover size as its
        // "model" extra.
        assertEquals(CGSize(2560, 1440), picking.intent.getSerializableExtra("model"))

        // The picker is built from the same intent, so it receives that size.
        val picker = Robolectric.buildActivity(BackgroundChoosingActivity::class.java, picking.intent).setup().get()
        // The test waits until the picker's background cards have appeared.
        await { picker.findViewById<View>(R.id.bgCard) != null }
        picker.findViewById<View>(R.id.bgCard).performClick()
        await { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result is delivered back to the host by hand, matched to the request
        // through the intent that started the picker.
        shadowOf(activity).receiveResult(picking.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val editing = shadowOf(activity).nextStartedActivity
        assertEquals(EditingActivity::class.java.name, editing.component!!.className)
        // The host is expected to leave a template with a single image in Constants, set to the
        // chosen background.
        assertEquals("Backgrounds/Paper/1.png", (Constants.templateModel!!.views.single() as ImageModel).imagePath)
        val editor = Robolectric.buildActivity(EditingActivity::class.java, editing).setup().get()
        // The editor's sticker view takes the 2560:1440 ratio of the size sent to the picker.
        assertEquals("2560:1440", (editor.findViewById<View>(R.id.sticker_view).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
    }
}
