/*
 * Shows a premium upsell screen with a two-column grid of six feature tiles and four plans
 * (weekly, monthly, yearly, lifetime) that start with hard-coded prices. onCreate inflates the
 * layout and hands off to initViews, which builds both lists and then asks PlayPurchases.shared to
 * load products. The load callback copies the store's prices into the plans by fixed list index
 * and enables the continue button. Continue buys the yearly product directly, while the view-all
 * link opens a dialog over the same plan and product lists. Both purchase paths show the result in
 * a toast and, on success, mark the user premium and close the screen.
 */
package com.landaren.cricuttoolbox.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.ProductDetails
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.ActivityNewPremiumBinding
import com.landaren.cricuttoolbox.extensions.openUrl
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.PlayPurchases
import com.landaren.cricuttoolbox.helpers.getPricingPhase
import com.landaren.cricuttoolbox.ui.premium.models.PremiumFeaturesModel
import com.landaren.cricuttoolbox.ui.premium.models.PremiumPackageModel
import com.landaren.cricuttoolbox.ui.premium.presentation.BackgroundPremiumPackagesDialog
import com.landaren.cricuttoolbox.ui.premium.presentation.PremiumFeatureAdapter

class NewPremiumActivity : AppCompatActivity() {

    lateinit var binding: ActivityNewPremiumBinding
    lateinit var premiumFeaturesAdapter: PremiumFeatureAdapter
    var premiumFeaturesList = ArrayList<PremiumFeaturesModel>()
    /**
     * Holds exactly four plans in the order weekly, monthly, yearly, lifetime; the price callback
     * and the dialog rely on indices 0 to 3 matching that order.
     */
    private var premiumPackageList = ArrayList<PremiumPackageModel>()
    /**
     * Empty until the store callback replaces it, so before then the continue button finds no
     * yearly product and the dialog gets an empty product list.
     */
    private var premiumArrayList: List<ProductDetails> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPremiumBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The binding must be set before initViews runs, because initViews attaches listeners and
        // adapters through it.
        initViews()
    }


    private fun initViews() {
        binding.viewAllPlansTxtBtn.setOnClickListener {
            showAllPlans()
        }
        premiumFeaturesList.add(
            PremiumFeaturesModel(
                featureTitle = "Unlimited Access\nto Every Design",
                featureImage = R.drawable.ic_features_one
            )
        )
        premiumFeaturesList.add(
            PremiumFeaturesModel(
                featureTitle = "1000+ New Designs\nAdded Monthly",
                featureImage = R.drawable.ic_features_two
            )
        )

        premiumFeaturesList.add(
            PremiumFeaturesModel(
                featureTitle = "Request a Custom\nDesign",
                featureImage = R.drawable.ic_features_three
            )
        )

        premiumFeaturesList.add(
            PremiumFeaturesModel(
                featureTitle = "SVG Optimized for\nDesign Space",
                featureImage = R.drawable.ic_features_four
            )
        )

        premiumFeaturesList.add(
            PremiumFeaturesModel(
                featureTitle = "Shapes, Stickers,\nMonograms & More",
                featureImage = R.drawable.ic_features_five
            )
        )

        premiumFeaturesList.add(
            PremiumFeaturesModel(
                featureTitle = "2000+ Exclusive\nDesigns",
                featureImage = R.drawable.ic_features_six
            )
        )

        // With a span count of 2, the six tiles fill three rows.
        with(binding.featuresRecycler) {
            premiumFeaturesAdapter = PremiumFeatureAdapter(premiumFeaturesList)
            adapter = premiumFeaturesAdapter
            layoutManager = GridLayoutManager(this@NewPremiumActivity, 2)
        }


        // These prices, labels and spans are shown until the store callback overwrites them;
        // entries with no matching product keep these values.
        premiumPackageList.add(
            PremiumPackageModel(
                "$0.99",
                false,
                "Basic",
                "",
                "Weekly"
            )
        )

        premiumPackageList.add(
            PremiumPackageModel(
                "$1.99",
                false,
                "Basic",
                "",
                "Monthly"
            )
        )

        premiumPackageList.add(
            PremiumPackageModel(
                "$8.99",
                true,
                "82% OFF",
                "3 days free trial",
                "Yearly"
            )
        )


        premiumPackageList.add(
            PremiumPackageModel(
                "$10.99",
                false,
                "50% OFF",
                "",
                "Lifetime"
            )
        )

        // Replace the placeholder prices with the store's prices once the products are loaded
        val playPurchases = PlayPurchases.shared.also {
            // The callback receives the loaded product list; it is copied into premiumArrayList so
            // the click handlers can look up products later.
            it.initializeClass(this) { available ->
                premiumArrayList = ArrayList(available)
                available.firstOrNull {
                    it.productId == Constants.WEEKLY_SUB_ID
                }?.let {
                    // The weekly price comes from the first pricing phase of the first
                    // subscription offer.
                    premiumPackageList[0].price =
                        it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                    premiumPackageList[0].packageSpan =
                        "Weekly"
                    // priceAmountMicros is a Long, so dividing by 1000000 truncates to whole
                    // units; for example, 990000 micros becomes 0 and 1990000 becomes 1.
                    premiumPackageList[0].packagePriceInDigits =
                        it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0]
                            .priceAmountMicros.div(1000000)
                    premiumPackageList[0].priceCurrencyCode =
                        it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode
                }

                available.firstOrNull {
                    it.productId == Constants.MONTHLY_SUB_ID
                }?.let {
                    premiumPackageList[1].price =
                        it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                    premiumPackageList[1].packageSpan =
                        "Monthly"
                    premiumPackageList[1].packagePriceInDigits =
                        it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0]
                            .priceAmountMicros.div(1000000)
                    premiumPackageList[1].priceCurrencyCode =
                        it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode
                }

                available.firstOrNull {
                    it.productId == Constants.YEARLY_SUB_ID
                }?.let {
                    // Unlike weekly and monthly, the yearly plan takes its phase from
                    // getPricingPhase instead of index 0 of pricingPhaseList.
                    premiumPackageList[2].price =
                        it.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().formattedPrice

                    premiumPackageList[2].packageSpan =
                        "Yearly"
                    premiumPackageList[2].packagePriceInDigits =
                        it.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase()
                            .priceAmountMicros.div(1000000)
                    premiumPackageList[2].priceCurrencyCode =
                        it.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().priceCurrencyCode

                    // Views are changed inside runOnUiThread so the update runs on the main thread
                    // whichever thread delivers the callback.
                    runOnUiThread {
                        binding.tryFreeDaysText.text =
                            "Try 3 days free, then ${
                                it.subscriptionOfferDetails!![0].pricingPhases.getPricingPhase().formattedPrice
                            }/Year"
                    }

                }
                available.firstOrNull {
                    it.productId == Constants.ONETIME_ID
                }?.let {
                    // The lifetime plan is a one-time product, so its price comes from
                    // oneTimePurchaseOfferDetails instead of a subscription offer.
                    premiumPackageList[3].price =
                        it.oneTimePurchaseOfferDetails!!.formattedPrice
                    premiumPackageList[3].packageSpan =
                        "Lifetime"
                    premiumPackageList[3].packagePriceInDigits =
                        it.oneTimePurchaseOfferDetails!!.priceAmountMicros.div(1000000)
                    premiumPackageList[3].priceCurrencyCode =
                        it.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                }

                // The continue button is enabled only once products have been delivered, whether
                // or not any of the four IDs were found.
                runOnUiThread {
                    binding.acPremiumContinueBtn.isEnabled = true
                }
            }
        }


        // Continue always buys the yearly product; if that product is absent from the loaded list,
        // the click does nothing.
        binding.acPremiumContinueBtn.setOnClickListener {
            premiumArrayList.firstOrNull {
                it.productId == Constants.YEARLY_SUB_ID
            }?.let {
                playPurchases.purchasePackageNow(
                    it,
                    this@NewPremiumActivity
                ) { available, message ->
                    if (!available) {
                        // Both outcomes show the message supplied by purchasePackageNow, but only
                        // the success branch changes state.
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        // Sets the shared premium flag before the screen closes, so other screens
                        // can read the new status.
                        Constants.isPremiumUser = true
                        finishScreen()
                    }
                }
            }
        }
        binding.acBackPremium.setOnClickListener {
            finishScreen()
        }

        binding.privacyPolicyBtn.setOnClickListener {
            openUrl("https://www.studio-one.example/privacy-policy")
        }

        binding.termsOfUseBtn.setOnClickListener {
            openUrl("https://www.studio-one.example/terms-of-usage")
        }

    }

    /**
     * Passing 0 as the enter animation means no animation for the screen being returned to, while
     * this screen leaves with the slide-out-to-bottom animation.
     */
    fun finishScreen() {
        finish()
        overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
    }

    private fun showAllPlans() {
        try {
            // The dialog receives the same list objects, so it sees store prices if they have
            // loaded and placeholders otherwise. The cast works because premiumArrayList is only
            // ever assigned ArrayList instances.
            BackgroundPremiumPackagesDialog(
                premiumPackageList,
                premiumArrayList as ArrayList<ProductDetails>,
            ) { itemToPurchase ->
                PlayPurchases.shared.purchasePackageNow(
                    itemToPurchase,
                    this@NewPremiumActivity
                ) { available, message ->
                    if (!available) {
                        // This callback matches the continue button's: a toast on both paths, and
                        // on success the premium flag is set and the screen closes.
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        Constants.isPremiumUser = true
                        finishScreen()
                    }
                }

            }.show(supportFragmentManager, "")
        } catch (_: Exception) {

        }
    }
}
