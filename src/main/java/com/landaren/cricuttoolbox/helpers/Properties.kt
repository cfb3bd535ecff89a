/*
 * Holds app-wide constants and shared values: links, preference key names, storage paths and a
 * list of time zone IDs. The path values read MyApplication.instance when the object is first
 * accessed, so that access must come after MyApplication.onCreate has set instance.
 */
package com.landaren.cricuttoolbox.helpers

import java.util.Locale

object Properties {
    const val privacyPolicyUrl = "https://www.sample-site.example/privacy-policy"
    const val termsOfServiceUrl = "https://www.sample-site.example/terms-of-usage"
    const val twitterUrl =  "https://twitter.com/ExampleHandle"
    const val supportMail = "support@sample-site.example"

    const val proKey = "proKey"
    const val prefFileName = "shared"
    const val hasUserRated_Key = "HasUserRatedKey"
    const val userCountry_Key = "UserCountryKey"
    const val ratingDialogShownCount = "RatingDialogShownCount"

    const val appStartedCount_Key = "AppStartedCount"
    const val appOpened_Key = "AppOpenedKey"
    const val appOpenedAfterSaving_Key = "AppOpenedAfterSavingKey"
    const val thumbnailSaved_Key = "ThumbnailSavedKey"


    /**
     * Thumbnail folder under the app-specific external files directory; nothing here creates it.
     */
    val storagePath = MyApplication.instance.applicationContext.getExternalFilesDir(null).toString()  + "/Thumbnail"
    val modelStoragePath = ""+MyApplication.instance.applicationContext.getExternalFilesDir(null).toString()
    /**
     * Starts from the default locale's country code; as a var it can be replaced later.
     */
    var userCountry: String = Locale.getDefault().country

    /**
     * These are time zone IDs, not locale tags, and the list stays mutable.
     */
    val premiumLocales = mutableListOf("Europe/Berlin", "Australia/Perth", "Australia/Eucla",
        "Australia/Adelaide", "Australia/Darwin", "Australia/Brisbane", "Australia/Sydney",
        "Australia/Lord_Howe", "Pacific/Honolulu", "America/Adak", "America/Anchorage", "America/Metlakatla",
        "America/Los_Angeles", "America/Phoenix", "America/Denver", "America/Chicago", "America/New_York")

    /**
     * Starts at -1 until a category is stored.
     */
    var lastOpenedBackgroundCategory: Int = -1

}
