/*
 * The settings screen. It wires buttons for the store page, a support email, the rate dialog, the
 * premium screen and the theme toggle, and shows premium status. All views are set up in
 * initViews, which onCreateView calls right after inflating the binding, so the listeners exist as
 * soon as the view is returned. The theme choice is saved in LocalStorage and then applied
 * app-wide through AppCompatDelegate.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.landaren.cricuttoolbox.databinding.FragmentSettingsBinding
import com.landaren.cricuttoolbox.extensions.getPremiumIntent
import com.landaren.cricuttoolbox.extensions.showRateUsDialog
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.PlayPurchases

class SettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding
    /**
     * Lazy, so context is read on first use. That happens in initViews, while the fragment is
     * attached.
     */
    private val localStorage by lazy {
        LocalStorage(context)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        initViews()

        return binding.root
    }


    private fun initViews() {

        binding.moreAppsBtn.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
            )
            startActivity(intent)
        }
        binding.supportBtn.setOnClickListener {
            try {
                // Used only for the subject line. If the context or package manager is null, the
                // subject reads "Version : null".
                val packageInfo =
                    context?.packageManager?.getPackageInfo(requireContext().packageName, PackageManager.GET_ACTIVITIES)
                // SENDTO with a bare mailto: URI limits the targets to email apps. The recipient
                // comes from EXTRA_EMAIL.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("support@mail.example")
                )
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Design Studio for Cricut | Version : ${packageInfo?.versionName} | Android"
                )
                emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Enter Your Problem Below: \n"
                )
                startActivity(Intent.createChooser(emailIntent, "Send Support Message"))
            } catch (e: Exception) {
                Toast.makeText(context, "${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
        binding.rateUsBtn.setOnClickListener {
            context?.showRateUsDialog(false)
        }
        binding.upgradeToProBannerLayout.setOnClickListener {
            startActivity(
                context?.getPremiumIntent()

            )
        }

        // Skipped entirely if the fragment has no context at this point. The callback rewrites
        // both labels to match the purchase state.
        context?.let { safeContext ->
            PlayPurchases.shared.getCurrentPremiumStatus(safeContext) { isPremiumUser ->
                if (isPremiumUser) {
                    binding.premiumTitle.text = "Premium User"
                    binding.premiumDescription.text = "You already have access to all Premium Assets."
                } else {
                    binding.premiumTitle.text = "Upgrade to Pro"
                    binding.premiumDescription.text = "Get Unlimited access to all premium content"
                }

            }
        }
        // The label names the mode a tap would switch to, not the current one.
        if (localStorage.currentTheme == LocalStorage.darkTheme) {
            binding.changeThemeText.text = "Light Mode"
        } else {
            binding.changeThemeText.text = "Dark Mode"
        }

        binding.themeBtn.setOnClickListener {
            // Any stored value other than the dark theme counts as light, so a tap in that state
            // always switches to dark.
            if (localStorage.currentTheme == LocalStorage.darkTheme) {
                localStorage.putString(
                    LocalStorage.isTheme(),
                    LocalStorage.lightTheme
                )
                // The preference is saved first and then applied. AppCompat recreates running
                // activities so they pick up the new mode.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                localStorage.putString(
                    LocalStorage.isTheme(),
                    LocalStorage.darkTheme
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }


    companion object {
        /**
         * Takes no arguments, so no bundle is attached to the new fragment.
         */
        @JvmStatic
        fun newInstance() =
            SettingsFragment()
    }
}
