/*
 * Shows a subscription paywall. A fixed list of trial steps fills a RecyclerView, and one yearly
 * package entry starts with a default price that is overwritten once PlayPurchases delivers
 * product details. That billing callback stores the returned ProductDetails in premiumArrayList
 * and enables the continue button; the button later searches that list for the yearly ID before
 * starting a purchase. A successful purchase sets the premium flag, writes it to the Room
 * preference table on an IO coroutine and closes the screen with a slide-out transition. Constants
 * flags decide close-button visibility, back-press behavior and whether closing offers a discount
 * dialog.
 */
package com.landaren.cricuttoolbox.ui.premium

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.ActivityPremiumWsubsAbBinding
import com.landaren.cricuttoolbox.extensions.openUrl
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.PlayPurchases
import com.landaren.cricuttoolbox.helpers.getPricingPhase
import com.landaren.cricuttoolbox.ui.premium.models.PremiumPackageModel
import com.landaren.cricuttoolbox.ui.premium.models.PremiumStepsModel
import com.landaren.cricuttoolbox.ui.premium.presentation.PremiumFeaturesAdapter
import com.design.space.sublimation.data.room.AppDatabase
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumActivityWSubsAB : AppCompatActivity() {
    private lateinit var binding: ActivityPremiumWsubsAbBinding

    /**
     * Holds the products returned by the billing callback and stays empty until then, so a tap
     * before the callback arrives finds no match and starts no purchase.
     */
    private var premiumArrayList: MutableList<ProductDetails> = mutableListOf()
    /**
     * Index 0 is the yearly package; both the billing callback and the free-trial text read that
     * slot directly.
     */
    var premiumPackageList = ArrayList<PremiumPackageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumWsubsAbBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initViews()
    }
    private fun initViews() {
        var premiumStepsArrayList = ArrayList<PremiumStepsModel>()
        premiumStepsArrayList.add(PremiumStepsModel(
            R.drawable.ic_checkmark,
            "Install Design Studio",
            arrayListOf("The first step in your journey"),
            true

        ))

        premiumStepsArrayList.add(PremiumStepsModel(
            R.drawable.ic_lock_open,
            "Today",
            arrayListOf("Full access to Craft Space"),
            true
        ))

        premiumStepsArrayList.add(PremiumStepsModel(
            R.drawable.ic_bell,
            "Day 2",
            arrayListOf("Reminder about the end of your trial"),
            false
        ))

        premiumStepsArrayList.add(PremiumStepsModel(
            R.drawable.ic_star_premium,
            "Day 3",
            arrayListOf("Automatic Account Debiting.",
                "Cancel anytime at least 24 hours before your subscription expires"),
            false
        ))

        var premiumFeaturesAdapter = PremiumFeaturesAdapter(premiumStepsArrayList)
        binding.premiumFeaturesRecycler.adapter = premiumFeaturesAdapter
        binding.premiumFeaturesRecycler.layoutManager = LinearLayoutManager(this)

        if(Constants.showCrossBtnOnPremium)
            binding.acBackPremium.visibility = View.VISIBLE
        else
            binding.acBackPremium.visibility = View.INVISIBLE

        // Seeding slot 0 here means premiumPackageList[0] exists before the callback indexes it;
        // if no yearly product comes back, the text keeps showing this default price.
        premiumPackageList.add(PremiumPackageModel("$8.99",true, "82%\nOFF", "3 Days Free Trial", "Yearly Plan") )
        // The view updates in this callback are wrapped in runOnUiThread, so they reach the main
        // thread whichever thread delivers the list.
        PlayPurchases.shared.initializeClass(this) {

            // Builds a fresh list instead of appending, so a repeated callback replaces the
            // earlier products rather than duplicating them.
            premiumArrayList= mutableListOf<ProductDetails>().apply {
                addAll(it)
            }

            var yearlyProduct = it.firstOrNull {
                (it.productId == Constants.YEARLY_SUB_ID)
            }

            yearlyProduct?.let {
                premiumPackageList[0].apply {
                    // Takes the first offer, uses the phase that getPricingPhase picks from it,
                    // and puts its formatted price in place of the default.
                    price = it.subscriptionOfferDetails!![0]!!.pricingPhases.getPricingPhase().formattedPrice
                    packageSpan = "Yearly Plan"
                    // Micros are converted to whole units by Long division, which drops the
                    // fraction: 8,990,000 micros becomes 8, not 8.99.
                    packagePriceInDigits = it?.subscriptionOfferDetails!![0]!!.pricingPhases.getPricingPhase().priceAmountMicros/1000000

                    priceCurrencyCode = it?.subscriptionOfferDetails!![0]!!.pricingPhases.getPricingPhase().priceCurrencyCode

                }

            }

            runOnUiThread {
                // With the default slot, this reads "Try 3 days free, then $8.99/Year".
                binding.freeTrialText.text = "Try 3 days free, then ${premiumPackageList[0].price}/Year"
                binding.acPremiumContinueBtn.isEnabled = true
            }
        }

        binding.acPremiumContinueBtn.setOnClickListener{


            // The match is found by product ID at tap time, so the purchase gets the real
            // ProductDetails; with no match, the tap does nothing.
            val selectedProduct = premiumArrayList?.firstOrNull {
                (it.productId == Constants.YEARLY_SUB_ID)
            }

            selectedProduct?.let {
                PlayPurchases.shared.purchasePackageNow(it, this) { success, message ->
                    when (success) {
                        true -> {
                            Toast.makeText(this@PremiumActivityWSubsAB, message, Toast.LENGTH_SHORT)
                                .show()

                            // The in-memory flag changes at once, so code that checks it sees
                            // premium before the database write finishes.
                            Constants.isPremiumUser= true


                            // The Room write runs on the IO dispatcher, off the main thread, in a
                            // scope not tied to this activity, so finishScreen does not cancel it.
                            CoroutineScope(Dispatchers.IO).launch {
                                AppDatabase.getInstance(this@PremiumActivityWSubsAB).daoPref()
                                    .updatePrefData(true)
                            }

                            finishScreen()
                        }
                        false -> {
                            Toast.makeText(this@PremiumActivityWSubsAB, message, Toast.LENGTH_SHORT)
                                .show()

                        }
                    }
                }
            }


        }

        binding.acBackPremium.setOnClickListener {
            // When discounts are enabled, closing shows the offer dialog instead of finishing the
            // screen directly.
            if (Constants.discountEnabled) {
                DiscountOfferDialog().apply {
                    show(supportFragmentManager, tag)
                }
            } else {
                finishScreen()
            }
        }

        binding.viewMorePackages.setOnClickListener{
            val premiumPackageDialog = ViewAllPackagesDialog()
            premiumPackageDialog.show(supportFragmentManager, premiumPackageDialog.tag)

        }

        binding.termsConditionsTxt.setOnClickListener {
            this@PremiumActivityWSubsAB.openUrl("https://www.studio.example/terms-of-usage")
        }

        binding.privacyPolicyTxt.setOnClickListener {
            this@PremiumActivityWSubsAB.openUrl("https://www.studio.example/privacy-policy")
        }
        shineAnimation()


    }


      /**
       * Plays the shine animation on animationIv and starts it again from its end callback, so it
       * loops for as long as the screen exists.
       */
      private fun shineAnimation() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.shine_custom_animation)
        binding.animationIv.startAnimation(anim)

        // Restart the animation each time it ends so the shine loops
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.animationIv.startAnimation(anim)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }



    /**
     * Finishes with no enter animation for the screen below and a slide-out-to-bottom exit; it is
     * internal so other classes in the module can close this screen too.
     */
    internal fun finishScreen() {
        finish()
       overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
    }


    /**
     * When the flag is false, the back press is swallowed and the screen stays open, leaving only
     * the close button or a purchase as ways out.
     */
    override fun onBackPressed() {
        if (Constants.backBtnAvailableOnPremiumScreen) {
            super.onBackPressed()
        }
    }


    /**
     * Registers a default-importance channel under the fixed ID channelID; notifications posted
     * with that ID appear under "Daily Alerts".
     */
    fun createNotificationChannel() {
        val name: CharSequence = "Daily Alerts"
        val description = "Channel Description A Brief"
        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel("channelID", name, importance)
        channel.setDescription(description)
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }


    /**
     * Sets one exact RTC_WAKEUP alarm at the calendar's time; the alarm fires even in idle mode
     * and broadcasts the intent with its title and text extras.
     */
    fun scheduleNotification(calendar: Calendar) {
        val intent = Intent(applicationContext, Notification::class.java)
        // The app name and the suffix are joined with no separator between them.
        val title = getString(R.string.app_name)+"Subscription Reminder"
        val message = "Trial Period is about to end in 24 hours"
        intent.putExtra("titleExtra", title)
        intent.putExtra("textExtra", message)


        // Every call uses the fixed request code 1 with FLAG_UPDATE_CURRENT, so each call reuses
        // one PendingIntent with updated extras, and the alarm manager replaces the earlier alarm
        // rather than adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            1,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        )
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager


        alarmManager.setExactAndAllowWhileIdle(

            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )


    }


}
