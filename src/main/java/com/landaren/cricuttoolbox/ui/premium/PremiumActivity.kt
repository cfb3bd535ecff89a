/*
 * Shows a premium paywall with an auto-scrolling image strip, four purchase packages and a buy
 * button. onCreate inflates the layout and calls initViews, which fills the package list with
 * hard-coded prices and asks PlayPurchases for the store's product details. The callback for those
 * details overwrites each package's price by list index and then refreshes the adapter and button
 * on the UI thread. The continue button maps the selected index to a product id and starts a
 * purchase; on success it marks the user premium, saves that on a background coroutine and closes
 * the screen. Positions 0 to 3 must line up across the package list, the price mapping, the
 * purchase mapping and the button text.
 */
package com.landaren.cricuttoolbox.ui.premium

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.ActivityPremiumBinding
import com.landaren.cricuttoolbox.extensions.openUrl
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.PlayPurchases
import com.landaren.cricuttoolbox.helpers.getPricingPhase
import com.landaren.cricuttoolbox.ui.premium.models.PremiumPackageModel
import com.landaren.cricuttoolbox.ui.premium.presentation.PremiumAbSliderAdapter
import com.landaren.cricuttoolbox.ui.premium.presentation.PremiumPackageAbAdapter
import com.landaren.cricuttoolbox.ui.premium.vm.PremiumScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumActivity : AppCompatActivity() {
    /**
     * Index order is weekly, monthly, yearly, lifetime; the mapping code below reads and writes
     * entries by these fixed positions.
     */
    var premiumPackageList: ArrayList<PremiumPackageModel> = ArrayList()
    lateinit var binding: ActivityPremiumBinding
    lateinit var premiumSliderAdapter: PremiumAbSliderAdapter
    lateinit var premiumPackageAdapter: PremiumPackageAbAdapter
    /**
     * Empty until the store callback fills it, so a tap on continue before then finds no product
     * and does nothing.
     */
    private var premiumArrayList: List<ProductDetails> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val model = ViewModelProvider(this)[PremiumScreenViewModel::class.java]
        val drawables = model.getPremiumSliderABTesting(this)

        binding.premiumSliderRecycler.run {
            premiumSliderAdapter = PremiumAbSliderAdapter(drawables)
            adapter = premiumSliderAdapter
            layoutManager = LinearLayoutManager(this@PremiumActivity, LinearLayoutManager.HORIZONTAL, false)
        }

        // The yearly entry at index 2 is the one flagged true and the only one with a trial label,
        // which updateBuyButton also assumes.
        premiumPackageList.run {
            add(PremiumPackageModel("$0.99", false, "Basic", "", "Weekly"))
            add(PremiumPackageModel("$1.99", false, "Basic", "", "Monthly"))
            add(PremiumPackageModel("$8.99", true, "82%\nOFF", "3 days free trial", "Yearly"))
            add(PremiumPackageModel("$10.99", false, "50%\nOFF", "", "Lifetime"))
        }

        binding.premiumPackagesRecycler.run {
            // The adapter passes the tapped position, so the button text updates on every
            // selection.
            premiumPackageAdapter = PremiumPackageAbAdapter(premiumPackageList) {
                updateBuyButton(it)
            }
            adapter = premiumPackageAdapter
            layoutManager = LinearLayoutManager(this@PremiumActivity)
        }

        PlayPurchases.shared.run {
            // The UI work at the end of this callback is wrapped in runOnUiThread, so the callback
            // is not assumed to run on the main thread.
            initializeClass(this@PremiumActivity) { inAppsList ->
                premiumArrayList = ArrayList(inAppsList)

                inAppsList.find { inApp ->
                    inApp.productId == Constants.WEEKLY_SUB_ID
                }?.let { product ->
                    premiumPackageList[0].run {
                        price = product.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        packageSpan = "Weekly"
                        // Store prices are in micros and Long division truncates: 1,990,000 micros
                        // gives 1, not 1.99.
                        packagePriceInDigits = (product.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000)
                        priceCurrencyCode = (product.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
                    }
                }
                inAppsList.find { inApp ->
                    inApp.productId == Constants.MONTHLY_SUB_ID
                }?.let { product ->
                    premiumPackageList[1].run {
                        price = product.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        packageSpan = "Monthly"
                        packagePriceInDigits = (product.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000)
                        priceCurrencyCode = (product.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
                    }
                }
                inAppsList.find { inApp ->
                    inApp.productId == Constants.YEARLY_SUB_ID
                }?.let { product ->
                    premiumPackageList[2].run {
                        // Yearly reads its phase through getPricingPhase, where weekly and monthly
                        // take the first pricing phase directly.
                        price = product.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().formattedPrice
                        packageSpan = "Yearly"
                        packagePriceInDigits = (product.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().priceAmountMicros / 1000000)
                        priceCurrencyCode = (product.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().priceCurrencyCode)
                    }
                }
                inAppsList.find { inApp ->
                    inApp.productId == Constants.ONETIME_ID
                }?.let { product ->
                    premiumPackageList[3].run {
                        // The lifetime product is a one-time purchase, so its price comes from
                        // oneTimePurchaseOfferDetails rather than subscription offers.
                        price = product.oneTimePurchaseOfferDetails!!.formattedPrice
                        packageSpan = "Lifetime"
                        packagePriceInDigits = (product.oneTimePurchaseOfferDetails!!.priceAmountMicros / 1000000)
                        priceCurrencyCode = (product.oneTimePurchaseOfferDetails!!.priceCurrencyCode)
                    }
                }

                // The button is refreshed as well as the list, because the yearly detail text
                // embeds the price that was just replaced.
                runOnUiThread {
                    updateBuyButton(premiumPackageAdapter.currentlySelectedPosition)
                    premiumPackageAdapter.notifyDataSetChanged()
                }
            }
        }

        binding.acPremiumContinueBtn.setOnClickListener {
            // A position outside 0 to 3 yields null and ends the click below.
            val product = when (premiumPackageAdapter.currentlySelectedPosition) {
                0 -> {
                    premiumArrayList.find { it.productId == Constants.WEEKLY_SUB_ID }
                }

                1 -> {
                    premiumArrayList.find { it.productId == Constants.MONTHLY_SUB_ID }
                }

                2 -> {
                    premiumArrayList.find { it.productId == Constants.YEARLY_SUB_ID }
                }

                3 -> {
                    premiumArrayList.find { it.productId == Constants.ONETIME_ID }
                }

                else -> {
                    null
                }
            }

            // A null product, such as before the store details arrive, returns from the listener
            // without starting a purchase.
            PlayPurchases.shared.purchasePackageNow(product ?: return@setOnClickListener, this@PremiumActivity) { transactionSuccessful: Boolean, trMSG: String ->
                Toast.makeText(this@PremiumActivity, trMSG, Toast.LENGTH_SHORT).show()

                if (transactionSuccessful) {
                    // The in-memory flag is set at once; saving it runs on an IO coroutine that is
                    // not tied to this activity's lifecycle, and a null LocalStorage instance
                    // skips the save.
                    Constants.isPremiumUser = true
                    CoroutineScope(Dispatchers.IO).launch {
                        LocalStorage.getInstance(this@PremiumActivity)?.storePremiumStatus(Constants.isPremiumUser)
                    }
                    finishScreen()
                }
            }
        }
        // The no-argument Handler binds to the looper of the calling thread, the main thread here,
        // so the runnable may touch views.
        mHandler = Handler()
        // Runs the first scroll step directly; each step then schedules the next one itself.
        mStatusChecker.run()
        shineAnimation()
        binding.continueFreePlanTxtBtn.apply {
            if (Constants.showCrossBtnOnPremium)
                visibility = View.VISIBLE
            else
                visibility = View.GONE
            setOnClickListener {
                // With discounts enabled, closing opens the discount dialog instead of leaving the
                // screen.
                if (Constants.discountEnabled) {
                    val discountDialog = DiscountOfferDialog()
                    discountDialog.show(supportFragmentManager, discountDialog.tag)
                } else {
                    finishScreen()
                }
            }
        }
        binding.privacyPolicyBtn.setOnClickListener {
            openUrl("https://www.studio.example/privacy-policy")
        }
        binding.termsOfUseBtn.setOnClickListener {
            openUrl("https://www.studio.example/terms-of-usage")
        }
    }

    private fun shineAnimation() {
        val anim =
            AnimationUtils.loadAnimation(this@PremiumActivity, R.anim.shine_custom_animation)
        binding.animationIv.startAnimation(anim)
        // Restarting the same animation in onAnimationEnd makes the shine loop for as long as the
        // view is shown.
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {


            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.animationIv.startAnimation(anim)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private var mHandler: Handler? = null
    private val mInterval = 25 // delay between slider scroll steps in milliseconds

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable ends the scroll loop; otherwise it would keep reposting
        // itself after the views are gone.
        mHandler?.removeCallbacks(mStatusChecker)
    }

    private var mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                // The farthest useful scroll is content width minus viewport width: with 1200 and
                // 400, reaching scrollX 800 snaps back to the start.
                if (binding.sliderRecyclerParent.scrollX >= (binding.premiumSliderRecycler.width - binding.sliderRecyclerParent.width)) {
                    binding.sliderRecyclerParent.smoothScrollTo(0, 0)
                } else {
                    // At 2 pixels every 25 ms, the strip moves about 80 pixels per second.
                    binding.sliderRecyclerParent.smoothScrollBy(2, 0)
                }
            } finally {
                // Reposting in finally keeps the loop alive even if a scroll step throws.
                mHandler?.postDelayed(this, mInterval.toLong())
            }
        }
    }

    /**
     * Updates the buy button texts and the trial detail text for the selected package position.
     */
    private fun updateBuyButton(position: Int) {
        binding.run {
            // Only the yearly position shows the detail line under the button.
            premiumBtnDetailText.visibility =
                if (position == 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            when (position) {

                0, 1 -> {
                    premiumBtnText.text = "Subscribe"
                }

                2 -> {
                    premiumBtnText.text = "Try 3 days free trial"
                    // Before the store callback this shows the hard-coded price; afterwards it
                    // shows the store's formatted price.
                    premiumBtnDetailText.text = "Then ${premiumPackageList[position].price} / Year After Trial"
                }

                else -> {
                    premiumBtnText.text = "Purchase"
                }
            }
        }
    }

    fun finishScreen() {
        finish()
        // Zero means no enter animation, so only the slide-down exit animation plays.
        overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
    }

    override fun onBackPressed() {

        // Back goes through finishScreen so it uses the same exit animation, even when the close
        // button is hidden.
        finishScreen()

    }
}
