/*
 * Hosts the app's main screen. It records screen size in SizeUtils, starts the AWS client, builds
 * the bottom tab bar that swaps fragments in one container, and sets up the side drawer. It also
 * asks for notification permission, signs new users in anonymously and stores their messaging
 * token, checks for an immediate Play update, and loads remote flags and premium status into
 * Constants. The binding and localStorage fields must be set in onCreate before initViews and
 * onNavigationItemClick run, because both read them. Fragments reach the drawer through the
 * HomeFragment.SendCallback methods at the bottom.
 */
package com.landaren.cricuttoolbox.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.os.StrictMode.VmPolicy
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.data.FontModel
import com.landaren.cricuttoolbox.databinding.ActivityMainBinding
import com.landaren.cricuttoolbox.extensions.getPremiumIntent
import com.landaren.cricuttoolbox.extensions.sendSupportMail
import com.landaren.cricuttoolbox.extensions.showRateUsDialog
import com.landaren.cricuttoolbox.helpers.AWSClient
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.PlayPurchases
import com.landaren.cricuttoolbox.helpers.advanceNavView.Advance3DDrawerLayout
import com.landaren.cricuttoolbox.ui.main.fragments.BackgroundsFragment
import com.landaren.cricuttoolbox.ui.main.fragments.DraftsFragment
import com.landaren.cricuttoolbox.ui.main.fragments.HomeFragment
import com.landaren.cricuttoolbox.ui.utils.SizeUtils
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), HomeFragment.SendCallback {

    lateinit var binding: ActivityMainBinding
    /**
     * Created in onCreate before onNavigationItemClick, which reads the saved theme from it to
     * label the theme button.
     */
    lateinit var localStorage: LocalStorage
    /**
     * Set once in onCreate; checkForAppUpdate tests isInitialized before using it.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        localStorage = LocalStorage(this)

        // Installs a VM policy built with no detections, which replaces any VM policy set earlier,
        // so no VM violations are reported.
        StrictMode.setVmPolicy(
            VmPolicy.Builder()
                .build()
        )

        var screenWidth = 0
        var screenHeight = 0
        val displayMetrics = DisplayMetrics()

        // On API 30 and above the activity's nullable display is used; older versions go through
        // windowManager.defaultDisplay. getRealMetrics gives the full physical size, including
        // system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(displayMetrics)
                screenWidth = displayMetrics.widthPixels
                screenHeight = displayMetrics.heightPixels
        } else {
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                screenWidth = displayMetrics.widthPixels
                screenHeight = displayMetrics.heightPixels
        }

        // These are the raw display sizes; the height is replaced below once the root view has
        // been laid out.
        SizeUtils.screenWidth = screenWidth
        SizeUtils.screenHeight = screenHeight

        // Use the actual laid-out height of the root once it is measured
        binding.root.post {
            SizeUtils.screenHeight = binding.root.height
        }

        AWSClient.shared.initClient(this)

        initViews()

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // the request. It is also skipped when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 2002
                )
            }
        }

        signUserUpIfNotAlready()

        onNavigationItemClick()

        // Runs after the UI is built, so an immediate update flow, if one starts, covers the
        // screen that is already set up.
        checkForAppUpdate()
    }

    /**
     * Starts the blocking update flow only when Play reports an update available and allows the
     * IMMEDIATE type. Any exception from starting the flow is only printed, and the app carries
     * on.
     */
    private fun checkForAppUpdate() {
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            it,
                            this,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                            1212
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Acts only when no Firebase user is signed in, so the token is written once, on the first
     * successful anonymous sign-in. A failed sign-in is ignored. On success the messaging token is
     * stored under Users/Android/<uid>/token.
     */
    private fun signUserUpIfNotAlready() {
        if (FirebaseAuth.getInstance().currentUser == null) {
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener {
                        if (it.isSuccessful) {

                            Log.v("tokenfortesting__", "TokeN received")

                            FirebaseDatabase.getInstance().reference.child("Users").child("Android")
                                .child(FirebaseAuth.getInstance().currentUser!!.uid)
                                .child("token").setValue(it.result)

                        } else {
                            Log.v("tokenfortesting__", "TokeN not successfull")
                        }
                    }
                }
            }
        }
    }

    /**
     * Styles the 3D drawer so that, while the start drawer is open, the content is scaled to 90%
     * with rounded corners and elevation. The labels are set once, here, from the values current
     * at this moment.
     */
    private fun onNavigationItemClick() {
        val advancedDrawerLayout: Advance3DDrawerLayout = findViewById(R.id.drawer_layout)
        val navigationView: NavigationView = findViewById(R.id.nav_view)


        advancedDrawerLayout.setViewScale(Gravity.START, 0.90f)
        advancedDrawerLayout.setRadius(Gravity.START, 35f)
        advancedDrawerLayout.setViewElevation(Gravity.START, 20f)

        // The theme label names the mode a tap will switch to, not the current mode.
        if (localStorage.getCurrentTheme() == LocalStorage.darkTheme) {
            navigationView.findViewById<TextView>(R.id.themeTxtNavBar).text = "Light Mode"
        } else {
            navigationView.findViewById<TextView>(R.id.themeTxtNavBar).text = "Dark Mode"
        }

        if (Constants.isPremiumUser) {
            navigationView.findViewById<TextView>(R.id.upgradeToProNavText).text = "Pro User"
        } else {
            navigationView.findViewById<TextView>(R.id.upgradeToProNavText).text = "Upgrade to Pro"
        }

        // Tapping has an effect only for non-premium users.
        navigationView.findViewById<LinearLayout>(R.id.upgradeToProNavBtn).setOnClickListener {
            if (!Constants.isPremiumUser)
                startActivity(getPremiumIntent())
        }

        // Saves the new theme before switching night mode. setDefaultNightMode recreates the
        // activity, so onCreate runs again and rebuilds these labels from the stored theme.
        navigationView.findViewById<LinearLayout>(R.id.changeThemeNavBtn).setOnClickListener {
            if (localStorage.getCurrentTheme() == LocalStorage.darkTheme) {
                localStorage.putString(
                    LocalStorage.isTheme(), LocalStorage.lightTheme
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                localStorage.putString(
                    LocalStorage.isTheme(), LocalStorage.darkTheme
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            closeDrawer()
        }

        // Does the same as the bottom Drafts tab: highlights tab 2 and replaces the container with
        // a new DraftsFragment.
        navigationView.findViewById<LinearLayout>(R.id.draftsNavBtn).setOnClickListener {
            selectBottomBtn(2)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DraftsFragment.newInstance()).commit()
            closeDrawer()
        }

        navigationView.findViewById<LinearLayout>(R.id.supportNavBtn).setOnClickListener {
            closeDrawer()
            sendSupportMail()
        }

        navigationView.findViewById<LinearLayout>(R.id.rateUsNavBtn).setOnClickListener {
            showRateUsDialog()
            closeDrawer()
        }
    }

    /**
     * Each tab highlights its index in selectBottomBtn and replaces the single fragment container
     * with a fresh instance. Home (tab 0) is shown first.
     */
    private fun initViews() {
        binding.templatesBtn.setOnClickListener {
            selectBottomBtn(0)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, HomeFragment.newInstance()).commit()
        }

        binding.backgroundsBtn.setOnClickListener {
            selectBottomBtn(1)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, BackgroundsFragment.newInstance()).commit()
        }

        binding.draftsBtn.setOnClickListener {
            selectBottomBtn(2)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DraftsFragment.newInstance()).commit()
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, HomeFragment.newInstance()).commit()
        selectBottomBtn(0)

        readFontsJson()

        // Reads the android node once. If showCrossBtnOnPremium is missing or not a Boolean, it
        // falls back to true; premiumScreenType falls back to an empty string. Premium status is
        // only queried after this read succeeds. If the read is cancelled, Constants keeps its
        // previous values and premium status is not fetched.
        FirebaseDatabase.getInstance().reference.child("android")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    Constants.showCrossBtnOnPremium =
                        snapshot.child("showCrossBtnOnPremium").value as? Boolean ?: true
                    Constants.premiumScreenType = snapshot.child("premiumScreenType").value as? String ?: ""
                    PlayPurchases.shared.getCurrentPremiumStatus(this@MainActivity) {
                        Constants.isPremiumUser = it
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })

        setupPremiumRateUsDialog()
    }

    // Counts app opens and shows the rate-us dialog on every third one
    private fun setupPremiumRateUsDialog() {
        // Uses a new local LocalStorage that shadows the field; both wrap this activity.
        val localStorage = LocalStorage(this)
        val showTime = localStorage.getInt(LocalStorage.APP_OPEN_TIME)
        // A stored -1 counts as the first open and stores 1. Traced: on later opens the counter
        // reads 1, then 2, then 3. At 3 the dialog shows and 4 is stored, and it shows again when
        // the counter reads 6, 9, and so on.
        if (showTime == -1) {
            localStorage.putInt(LocalStorage.APP_OPEN_TIME, 1)
        } else {
            if (showTime % 3 == 0) {
                showRateUsDialog()
            }
            localStorage.putInt(LocalStorage.APP_OPEN_TIME, showTime + 1)
        }
    }

    private fun readFontsJson() {
        // FontModel.load runs after the copy finishes, whatever the success flag is. It runs on
        // the IO dispatcher in a scope that is not tied to this activity's lifecycle.
        FileManager.shared.copyFontsFileToStorage(this, object : FileManager.TagsExtractionListener {
            override fun onCompletion(success: Boolean) {
                CoroutineScope(Dispatchers.IO).launch {
                    FontModel.load()
                }
            }
        })
    }

    /**
     * Index 0 is Templates, 1 is Backgrounds and 2 is Drafts. The chosen tab is tinted with
     * primaryColor, then desSelectAllButtons greys the other two. Any other index leaves all three
     * grey.
     */
    private fun selectBottomBtn(button: Int) {
        when (button) {
            0 -> {
                binding.templatesIcBottom.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.primaryColor))
                binding.templatesTxtBottom.setTextColor(resources.getColor(R.color.primaryColor))
            }
            1 -> {
                binding.backgroundsIcBottom.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.primaryColor))
                binding.backgroundsTxtBottom.setTextColor(resources.getColor(R.color.primaryColor))
            }
            2 -> {
                binding.draftsIcBottom.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.primaryColor))
                binding.draftsTxtBottom.setTextColor(resources.getColor(R.color.primaryColor))
            }
        }

        desSelectAllButtons(button)
    }

    /**
     * Greys every tab whose index differs from buttonSelected, so the tab just highlighted keeps
     * its colour.
     */
    private fun desSelectAllButtons(buttonSelected: Int) {
        if (buttonSelected != 2) {
            binding.draftsIcBottom.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.unselectedColorBottomMain))
            binding.draftsTxtBottom.setTextColor(resources.getColor(R.color.unselectedColorBottomMain))
        }

        if (buttonSelected != 0) {
            binding.templatesIcBottom.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.unselectedColorBottomMain))
            binding.templatesTxtBottom.setTextColor(resources.getColor(R.color.unselectedColorBottomMain))
        }

        if (buttonSelected != 1) {
            binding.backgroundsIcBottom.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.unselectedColorBottomMain))
            binding.backgroundsTxtBottom.setTextColor(resources.getColor(R.color.unselectedColorBottomMain))
        }
    }

    /**
     * Closes the left drawer only when it is open, so calling this from a drawer click is harmless
     * if the drawer is already shut.
     */
    private fun closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
        }
    }

    /**
     * A type of "menu" toggles the left drawer. The "bottomBar" branch and any other type change
     * nothing.
     */
    override fun sendData(type: String, visibility: Int?) {
        if (type == "menu") {
            if (!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.openDrawer(Gravity.LEFT)
            } else {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
            }
        } else if (type == "bottomBar") {
        }
    }

    /**
     * Logs the call, then toggles the left drawer for "menu" just like sendData. Other types only
     * produce the first log line.
     */
    override fun sendDataFromHome(type: String, visibility: Int?) {
        Log.v("sendingCallback__", "In MainAct")
        if (type == "menu") {
            Log.v("sendingCallback__", "Type Menu")
            if (!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.openDrawer(Gravity.LEFT)
            } else {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
            }

        }
    }
}
