/*
 * Holds process-wide mutable settings in one singleton object: view models, premium and paywall
 * flags, product identifiers, screen keys and counters. Each member is a var or a mutable list, so
 * any code can overwrite it at runtime. Values return to these defaults when the process restarts,
 * because nothing here saves them.
 */
package com.landaren.cricuttoolbox.helpers

import com.landaren.cricuttoolbox.ui.saving.model.SaveTemplateModel
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel

object Constants {
    /**
     * Nullable and null until some caller assigns it, so readers must handle the unset case.
     */
    var templateModel: TemplateViewModel? = null
    var saveTemplateModel: SaveTemplateModel? = null
    var isPremiumUser = false

    var isSubscriptionEnabled = false
    var isContinueEnabledOnPaywall = false
    var backBtnAvailableOnPremiumScreen = false
    var showCrossBtnOnPremium = true

    var premiumScreenABTesting = false
    /**
     * Defaults to the same string as SUBSCRIPTION_MODEL, so comparisons against those values pick
     * that variant until this is reassigned.
     */
    var premiumScreenType = "subscriptionModel"

    /**
     * Although named like constants, these are vars, so reassigning one changes what every
     * comparison against it matches.
     */
    var SUBSCRIPTION_MODEL = "subscriptionModel"
    var LIFETIME_ONLY_MODEL = "lifetimeOnly"
    var SUBSCRIPTION_VIEW_ALL_NEW = "newSubscriptionModel"
    var SUBSCRIPTION_STEPS_MODEL = "subscriptionStepsModel"

    var WEEKLY_SUB_ID = "weekly_subscription"
    var MONTHLY_SUB_ID = "monthly_subscription"
    var YEARLY_SUB_ID = "yearly_subscription"
    var YEARLY_SUB_DISCOUNTED_ID = "yearly_subscription_discounted"
    var ONETIME_ID = "life_time_main"
    var ONETIME_SECONDARY_ID = "lifetime_secondary"
    /**
     * A String rather than a Boolean, with the text "not" as its default.
     */
    var isBgModelDownloaded = "not"

    var premiumScreenVariation = "nothingForNow"
    var paywallfrequencyOnAppLaunch = 4L
    var paywallfrequencyPremiumContry = 2L
    var interstitialAdFrequencyOnTemplateSave = 4L
    var interstitialAdFrequencyOnTemplateOpen = 3L
    var isCrossBtnEnabledOnPaywall = true

    // Specific Screen
    var WHICH_SCREEN_TO_SHOW = "WHICH_SCREEN_TO_SHOW"
    var MAIN_SCREEN = "MAIN_SCREEN"
    var DRAFTS_SCREEN = "DRAFTS_SCREEN"
    var CUSTOM_SCREEN = "CUSTOM_SCREEN"
    var FAVOURITE_SCREEN = "FAVOURITE_SCREEN"
    var COVER_MAKER = "COVER_MAKER"
    var YOUTUBE_STORIES = "YOUTUBE_STORIES"
    var YOUTUBE_POSTS = "YOUTUBE_POSTS"

    var BgVideoGuideOption = "BgVideoGuideOption"

    /**
     * The reference never changes, but the list contents are shared and can be changed by any
     * caller, with no locking.
     */
    val unlockedPremiumTemplate = mutableListOf<CategoryTemplatedModel>()

    var discountEnabled = true
}
