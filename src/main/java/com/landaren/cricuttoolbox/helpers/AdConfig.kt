/*
 * App-wide mutable ad settings: flags for fallback behaviour, plus daily and per-session limits
 * for reward and interstitial ads.
 */
package com.landaren.cricuttoolbox.helpers

object AdConfig {
    var showUnlockDialog = false
    var rewardAdEnabled = true
    var continueAfterRewardAdNotLoaded = true
    var continueAfterInterstitialAdNotLoaded = true
    var rewardAdDailyLimit = 12L
    var rewardAdSessionLimit = 2L
    var interstitialAdDailyLimit = 6L
    var interstitialAdSessionLimit = 3L
}
