/*
 * Checks the four premium screens against BillingClient.store, which tests can replace. The
 * default store leaves screens showing catalogue prices and refusing to buy with a toast. A test
 * store records each product bought and reports it as purchased. Tests open a screen, read every
 * label with texts, click through idle so queued billing answers arrive, and reach sheets and
 * dialogs through the last DialogFragment. Frames are paused before each test, and the store,
 * premium flag and discount flag are restored afterwards, because all of them are static state
 * shared across tests.
 */
package com.landaren.cricuttoolbox.premium

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.design.space.sublimation.data.room.AppDatabase
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.ui.premium.DiscountOfferDialog
import com.landaren.cricuttoolbox.ui.premium.NewPremiumActivity
import com.landaren.cricuttoolbox.ui.premium.PremiumActivity
import com.landaren.cricuttoolbox.ui.premium.PremiumActivityWSubsAB
import com.landaren.cricuttoolbox.ui.premium.ViewAllPackagesDialog
import com.landaren.cricuttoolbox.ui.premium.presentation.BackgroundPremiumPackagesDialog
import com.landaren.cricuttoolbox.ui.premiumLifetime.PremiumLifetimeOnlyActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * Product ids that the test store received, in order; assertions read the last one.
     */
    private val bought = mutableListOf<String>()
    /**
     * The four package prices expected in the lists that show every package.
     */
    private val prices = listOf("$2.99", "$7.99", "$39.99", "$59.99")

    /** The paywalls' shine and slider loop for ever: frames run only when a test moves the clock. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun reset() {
        ShadowChoreographer.setPaused(false)
        BillingClient.store = BillingClient.UNPAID_STORE
        Constants.isPremiumUser = false
        Constants.discountEnabled = true
    }

    @Test
    fun eachPaywallShowsTheCataloguePricesAndContinueStaysUnpaid() {
        for ((screen, shown) in listOf(PremiumActivity::class.java to prices, NewPremiumActivity::class.java to listOf("$39.99/Year"),
                PremiumActivityWSubsAB::class.java to listOf("$39.99/Year"), PremiumLifetimeOnlyActivity::class.java to listOf("$49.99 for Lifetime"))) {
            val paywall = open(screen)
            val texts = texts(paywall.window.decorView)
            // Substring matching, because labels wrap prices in extra words such as /Year or for
            // Lifetime.
            assertTrue("${screen.simpleName} $texts", shown.all { price -> texts.any { price in it } })
            click(paywall, R.id.ac_premium_continue_btn)
            // The unpaid store refuses with this toast, leaves the user not premium and keeps the
            // screen open.
            assertEquals("Not paid: purchases are not available", ShadowToast.getTextOfLatestToast())
            assertFalse(Constants.isPremiumUser || paywall.isFinishing)
        }
        // The all-plans sheet and the view-all dialog list every package at the catalogue's price.
        for ((screen, button) in listOf(NewPremiumActivity::class.java to R.id.viewAllPlansTxtBtn, PremiumActivityWSubsAB::class.java to R.id.view_more_packages)) {
            // Opens the screen, clicks the button that shows all packages, and reads the dialog
            // that appears.
            val texts = texts(dialogOf(open(screen).also { click(it, button) }))
            assertTrue("$texts", prices.all { price -> texts.any { price in it } })
        }
    }

    @Test
    fun paidContinueBuysThePickedPackageStoresPremiumAndCloses() {
        BillingClient.store = object : BillingClient.Store {
            override fun launchBillingFlow(activity: Activity, params: BillingFlowParams, listener: PurchasesUpdatedListener) {
                // Reads the product id by reflection: the first entry of productDetailsParamsList,
                // then its productDetails.
                bought += (field(field(params, "productDetailsParamsList").let { (it as List<*>)[0]!! }, "productDetails") as ProductDetails).productId
                // Answers at once with OK and a single purchase whose JSON purchaseState is
                // PURCHASED, with an empty signature.
                listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    mutableListOf(Purchase("{\"purchaseState\":${Purchase.PurchaseState.PURCHASED}}", "")))
            }
            override fun queryPurchases(productType: String) = listOf<Purchase>()
        }
        // Checks where each screen keeps premium status; null leaves storage unchecked for that
        // screen.
        val stored = { activity: Activity -> LocalStorage(activity).premiumStatus }
        val cases = listOf(
            Triple(PremiumActivity::class.java, Constants.MONTHLY_SUB_ID, stored),
            Triple(NewPremiumActivity::class.java, Constants.YEARLY_SUB_ID, null),
            Triple(PremiumActivityWSubsAB::class.java, Constants.YEARLY_SUB_ID, { a: Activity -> var premium = false
                // The database is read on a joined worker thread, since Room refuses main-thread
                // queries by default.
                thread { premium = AppDatabase.getInstance(a).daoPref().getPrefDataModel().premium }.join(); premium }),
            Triple(PremiumLifetimeOnlyActivity::class.java, Constants.ONETIME_SECONDARY_ID, stored))
        for ((screen, product, storedPremium) in cases) {
            // Cleared before each case so the check below proves this screen set the flag.
            Constants.isPremiumUser = false
            val paywall = open(screen)
            // Only PremiumActivity has a row picked, row 1 for monthly; the other screens buy
            // their default selection.
            if (screen == PremiumActivity::class.java) pickRow(paywall.window.decorView, 1)
            click(paywall, R.id.ac_premium_continue_btn)
            assertEquals(product, bought.last())
            assertTrue(screen.simpleName, Constants.isPremiumUser && paywall.isFinishing)
            // Storage may be written after the screen closes, so it is polled rather than asserted
            // once.
            if (storedPremium != null) waitFor { storedPremium(paywall) }
        }
        // The sheet and the dialogs buy the row picked in them.
        for ((button, product) in listOf(R.id.viewAllPlansTxtBtn to Constants.MONTHLY_SUB_ID, R.id.view_more_packages to Constants.ONETIME_ID)) {
            val paywall = open(if (button == R.id.viewAllPlansTxtBtn) NewPremiumActivity::class.java else PremiumActivityWSubsAB::class.java)
            click(paywall, button)
            val sheet = dialogOf(paywall)
            // Row 3 of the view-all dialog is the one-time package, and row 1 of the all-plans
            // sheet is the monthly one.
            pickRow(sheet, if (product == Constants.ONETIME_ID) 3 else 1)
            sheet.findViewById<View>(R.id.ac_premium_continue_btn).performClick()
            idle()
            assertEquals(product, bought.last())
            assertTrue(paywall.isFinishing)
        }
    }

    @Test
    fun closeOffersTheDiscountWhenEnabledElseCloses() {
        for (screen in listOf(PremiumActivity::class.java, PremiumActivityWSubsAB::class.java)) {
            // The two screens close through different buttons.
            val close = if (screen == PremiumActivity::class.java) R.id.continueFreePlanTxtBtn else R.id.ac_back_premium
            val paywall = open(screen)
            click(paywall, close)
            val offer = dialogOf(paywall)
            // The offer shows both the full and the discounted yearly price.
            assertTrue(listOf("$39.99/Year", "$19.99/Year").all { it in texts(offer) })
            offer.findViewById<View>(R.id.missOfferTxtBtn).performClick()
            assertTrue(paywall.isFinishing)
            Constants.discountEnabled = false
            // With the discount off, closing finishes the screen directly without an offer.
            assertTrue(open(screen).also { click(it, close) }.isFinishing)
            Constants.discountEnabled = true
        }
        // The privacy and terms links open in the browser.
        val links = listOf(R.id.privacyPolicyBtn, R.id.termsOfUseBtn)
        for ((screen, ids) in listOf(PremiumActivity::class.java to links, NewPremiumActivity::class.java to links,
                PremiumActivityWSubsAB::class.java to listOf(R.id.privacyPolicyTxt, R.id.termsConditionsTxt), PremiumLifetimeOnlyActivity::class.java to links)) {
            val paywall = open(screen)
            for (id in ids) {
                click(paywall, id)
                // Only the https scheme of each opened link is checked.
                assertTrue(shadowOf(paywall).nextStartedActivity.dataString!!.startsWith("https://"))
            }
        }
    }

    /** Frame by frame, so the billing answers queued behind each layout pass come through. */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * setup runs the activity up to resumed, and the following idle lets billing answers fill in
     * the prices.
     */
    private fun open(screen: Class<out AppCompatActivity>) = Robolectric.buildActivity(screen).setup().get().also { idle() }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The dialog's window decor view, so its views can be searched and measured; it throws if no
     * dialog is showing.
     */
    private fun dialogOf(activity: AppCompatActivity): View =
        (activity.supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment).dialog!!.window!!.decorView

    private fun pickRow(root: View, position: Int) {
        // Called only for its layout side effect, so the recycler has bound its rows and the row
        // holder below is found.
        texts(root)
        val rows = root.findViewById<RecyclerView>(R.id.premiumPackagesRecycler)
        val row = rows.findViewHolderForAdapterPosition(position)!!.itemView
        (row.findViewById<View>(R.id.card_package_bg_layout) ?: row).performClick()
        idle()
    }

    /** Every text under the view, laid out at a phone's size with every package row bound. */
    private fun texts(root: View): List<String> {
        // A fixed 1080 by 4000 exact size, so every screen lays out the same way regardless of the
        // shadow display.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        fun collect(view: View): List<String> = when (view) {
            is RecyclerView -> {
                // Measured again with unspecified height, so the recycler lays out every row
                // instead of only those that fit.
                view.measure(MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
                view.layout(view.left, view.top, view.right, view.top + view.measuredHeight)
                (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            }
            is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            is TextView -> listOf(view.text.toString())
            else -> listOf()
        }
        return collect(root)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Each round sleeps 20 ms and then runs 200 ms of looper time, for up to 100 rounds; the
        // final assertion fails if the condition never held.
        repeat(100) { if (condition()) return; Thread.sleep(20); idle() }
        assertTrue(condition())
    }

    /**
     * Reads a field declared on the object's own class only, not on its superclasses, after making
     * it accessible.
     */
    private fun field(owner: Any, name: String): Any? = owner.javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(owner)
}
