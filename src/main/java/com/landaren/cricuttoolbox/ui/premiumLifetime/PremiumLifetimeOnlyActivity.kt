/*
 * Shows a lifetime-only premium offer made of three parts: a strip of promotional images that
 * scrolls by itself, a single price line, and a button that starts a one-time purchase. onCreate
 * inflates the layout and hands off to initViews. initViews sets up the slider from
 * PremiumScreenViewModel, adds one placeholder package, asks PlayPurchases for product details and
 * sets every click handler. premiumArrayList links the details callback to the continue button. A
 * Handler re-posts the scroll runnable every 25 ms until onDestroy removes it. The free-plan link,
 * the back press and a successful purchase all leave through finishScreen.
 */
package com.landaren.cricuttoolbox.ui.premiumLifetime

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
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.ActivityPremiumLifetimeOnlyBinding
import com.landaren.cricuttoolbox.extensions.openUrl
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.PlayPurchases
import com.landaren.cricuttoolbox.ui.premium.models.PremiumPackageModel
import com.landaren.cricuttoolbox.ui.premium.presentation.PremiumAbSliderAdapter
import com.landaren.cricuttoolbox.ui.premium.vm.PremiumScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumLifetimeOnlyActivity : AppCompatActivity() {

    lateinit var binding: ActivityPremiumLifetimeOnlyBinding
    private var mHandler: Handler? = null
    /**
     * Filled only by the PlayPurchases details callback and empty until then.
     */
    private var premiumArrayList: MutableList<ProductDetails> = arrayListOf()
    /**
     * Holds one entry, added in initViews. Index 0 is the lifetime package that the callback
     * overwrites and the price text reads.
     */
    var premiumPackageList: ArrayList<PremiumPackageModel> = arrayListOf()
    lateinit var premiumSliderAdapter: PremiumAbSliderAdapter

    /**
     * Milliseconds between scroll steps. At 2 px per step this is about 80 px per second.
     */
    private val mInterval = 25

    // Scrolls the slider step by step and jumps back to the start at the end.
    private val mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                // Sets how far the parent can scroll. For example, a 3000 px recycler in a 1080 px
                // parent gives 1920. If the recycler is narrower than the parent, the value is
                // negative and each tick just scrolls to 0.
                val scrollSize = binding.premiumSliderRecycler.width - binding.sliderRecyclerParent.width

                if (binding.sliderRecyclerParent.scrollX >= scrollSize) {
                    binding.sliderRecyclerParent.smoothScrollTo(0, 0)
                } else {
                    binding.sliderRecyclerParent.smoothScrollBy(2, 0)
                }
            } finally {
                // Re-posted in finally, so the next tick is scheduled even when this step throws.
                mHandler?.postDelayed(this, mInterval.toLong())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumLifetimeOnlyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        val viewModel: PremiumScreenViewModel =
                ViewModelProvider(this)[PremiumScreenViewModel::class.java]
        val image = viewModel.getPremiumSliderABTesting(this)

        binding.premiumSliderRecycler.apply {
            premiumSliderAdapter = PremiumAbSliderAdapter(image)
            adapter = premiumSliderAdapter
            // Lays the images out horizontally. The runnable scrolls sliderRecyclerParent, not
            // this recycler.
            layoutManager = LinearLayoutManager(
                    this@PremiumLifetimeOnlyActivity, RecyclerView.HORIZONTAL, false
                                               )
        }

        // Placeholder values shown until product details arrive. The callback replaces the price,
        // span, numeric price and currency code, but not the other fields.
        premiumPackageList.add(
                PremiumPackageModel(
                        "$15.99", false,
                        "50%\nOFF", "", "Lifetime"
                                   )
                              )

        // The price text goes through runOnUiThread, so it is updated on the main thread whichever
        // thread calls this callback.
        PlayPurchases.shared.initializeClass(
                this,
                handlePackagesSuccess = { list ->

                    premiumArrayList = list.toMutableList()

                    val productDetails = list.firstOrNull { it.productId ==  Constants.ONETIME_SECONDARY_ID}

                    if (productDetails!= null) {
                        premiumPackageList[0].price =
                                productDetails.oneTimePurchaseOfferDetails!!.formattedPrice

                        premiumPackageList[0].packageSpan = "Lifetime"

                        // Uses integer division, so 15,990,000 micros becomes 15 and the fraction
                        // is dropped.
                        premiumPackageList[0].packagePriceInDigits =
                                productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros / 1000000

                        premiumPackageList[0].priceCurrencyCode =
                                productDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode

                    }

                    runOnUiThread {
                        // If no product matched, this still shows the placeholder, giving "$15.99
                        // for Lifetime".
                        binding.pricePackageText.text =
                                premiumPackageList[0].price + " for Lifetime"
                    }
                }
                                               )

        binding.acPremiumContinueBtn.setOnClickListener {

            // Matches the same product id as the details callback. Until that callback fills
            // premiumArrayList, the lookup is null and a tap does nothing.
            val productDetails = premiumArrayList.firstOrNull { it.productId == Constants.ONETIME_SECONDARY_ID}
            if (productDetails != null) {
                PlayPurchases.shared.purchasePackageNow(productDetails, this
                ) { status, message ->

                    if (status) {
                        Toast.makeText(
                                this,
                                message, Toast.LENGTH_SHORT
                                      ).show()
                        // The in-memory flag is set at once. Saving it runs in an IO coroutine
                        // that is not tied to this activity, so the save can outlast finishScreen.
                        // If getInstance returns null, nothing is saved.
                        Constants.isPremiumUser = true
                        CoroutineScope(Dispatchers.IO).launch {
                            LocalStorage.getInstance(this@PremiumLifetimeOnlyActivity)
                                    ?.storePremiumStatus(
                                            Constants.isPremiumUser
                                                        )
                        }
                        finishScreen()
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
        // The handler is created before the first run so that postDelayed has somewhere to post.
        // run() takes the first step immediately and then re-posts itself.
        mHandler = Handler()
        mStatusChecker.run()
        shineAnimation()

        binding.continueFreePlanTxtBtn.setOnClickListener {
            finishScreen()
        }

        binding.privacyPolicyBtn.setOnClickListener {
            openUrl("https://www.vendor.example/privacy-policy")
        }

        binding.termsOfUseBtn.setOnClickListener {
            openUrl("https://www.vendor.example/terms-of-usage")
        }
    }

    private fun shineAnimation() {
        val anim: Animation =
                AnimationUtils.loadAnimation(this, R.anim.shine_custom_animation)
        binding.animationIv.startAnimation(anim)

        // Restarting the same animation from onAnimationEnd makes the shine repeat for as long as
        // the view is shown.
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.animationIv.startAnimation(anim)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending scroll step so the loop stops touching the binding once the activity
        // is gone.
        mHandler?.removeCallbacks(mStatusChecker)
    }

    /**
     * Position 1 shows the detail text and any other position hides it. Only position 0 changes
     * the button label.
     */
    private fun updateBuyButton(position: Int) {
        if (position == 1) binding.premiumBtnDetailText.visibility =
                View.VISIBLE else
            binding.premiumBtnDetailText.visibility = View.GONE

        if (position == 0) {
            binding.premiumBtnText.text = "Purchase"
        }
    }

    private fun finishScreen() {
        finish()
        // A 0 enter animation together with the slide-out exit makes the screen drop away downward
        // as it finishes.
        overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
    }

    /**
     * Routes the back press through the same exit so it gets the same transition.
     */
    override fun onBackPressed() {
        finishScreen()
    }

}
