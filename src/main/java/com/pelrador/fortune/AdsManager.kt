/*
 * Gates ads behind user consent and serves an interstitial with a daily cap. initialize requests a
 * consent update, shows the consent form if the platform requires one, and calls startAds once ads
 * may be requested. startAds initializes the Mobile Ads SDK a single time and then preloads one
 * interstitial. maybeShowInterstitial shows that preloaded ad while the day's count allows it,
 * records the count in shared preferences, and loads a replacement after the ad closes or fails to
 * show. The preloaded ad and the started flag are shared between these calls and the SDK
 * callbacks.
 */
package com.pelrador.fortune

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.time.LocalDate

// Manages the AdMob lifecycle: UMP-based consent via
// UserMessagingPlatform.loadAndShowConsentFormIfRequired, and
// preloading/showing an interstitial ad, capped at
// MAX_INTERSTITIALS_PER_DAY per calendar day.
object AdsManager {
    const val BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111" // Google sample banner ad unit
    private const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712" // Google sample interstitial ad unit

    private const val TAG = "AdsManager"
    private const val PREFS_NAME = "ads_prefs"
    private const val KEY_LAST_SHOWN_DATE = "last_shown_date"
    private const val KEY_SHOWN_COUNT_TODAY = "shown_count_today"
    private const val MAX_INTERSTITIALS_PER_DAY = 2

    /**
     * Set from SDK load and show callbacks and read inside the UI-thread block, so each write must
     * be visible across threads.
     */
    @Volatile
    private var interstitialAd: InterstitialAd? = null
    @Volatile
    private var adsStarted = false

    fun initialize(activity: Activity) {
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError != null) Log.w(TAG, "consent form error: ${formError.message}")
                    if (consentInformation.canRequestAds()) startAds(activity)
                }
            },
            { requestError ->
                Log.w(TAG, "consent info update failed: ${requestError.message}")
            }
        )

        // Consent stored from an earlier session can already permit ads, so ads start here without
        // waiting for the update. adsStarted turns a second start from the form callback into a
        // no-op.
        if (consentInformation.canRequestAds()) startAds(activity)
    }

    private fun startAds(context: Context) {
        if (adsStarted) return
        adsStarted = true
        MobileAds.initialize(context) {
            loadInterstitial(context)
        }
    }

    private fun loadInterstitial(context: Context) {
        InterstitialAd.load(
            context,
            INTERSTITIAL_AD_UNIT_ID,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            }
        )
    }

    /**
     * onDone runs right away when no ad is ready or the cap is reached; otherwise it runs from the
     * dismiss or failure callback after a show attempt.
     */
    fun maybeShowInterstitial(activity: Activity, onDone: () -> Unit) {
        activity.runOnUiThread {
            val prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val today = LocalDate.now().toString()
            val lastDate = prefs.getString(KEY_LAST_SHOWN_DATE, null)
            // A stored date other than today means the count belongs to a past day, so it resets
            // to 0. With the cap at 2, counts 0 and 1 allow a show and 2 does not.
            val shownToday = if (lastDate == today) prefs.getInt(KEY_SHOWN_COUNT_TODAY, 0) else 0

            val ad = interstitialAd
            if (ad == null || shownToday >= MAX_INTERSTITIALS_PER_DAY) {
                onDone()
                return@runOnUiThread
            }

            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    loadInterstitial(activity)
                    onDone()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    interstitialAd = null
                    loadInterstitial(activity)
                    onDone()
                }
            }

            // The count is saved before show, so an ad that then fails to show still uses up one
            // of the day's slots.
            prefs.edit()
                .putString(KEY_LAST_SHOWN_DATE, today)
                .putInt(KEY_SHOWN_COUNT_TODAY, shownToday + 1)
                .apply()
            ad.show(activity)
        }
    }
}
