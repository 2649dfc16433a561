package com.pelrador.fortune

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

// Start, and AdsManager's interstitial rules through the app.
class StartTest : AppTest() {
    private val prefs get() = context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE)
    private fun shownToday() = prefs.getInt("shown_count_today", 0)

    @Test fun freshInstallOpensOnboardingAndSavedProfileOpensHome() {
        launch()
        waitFor(str(R.string.onboarding_title))
        openHome()
    }

    @Test fun oneInterstitialPerSessionAndTwoPerDay() {
        val first = openHome()
        assertEquals(1, shownToday())
        assertEquals(LocalDate.now().toString(), prefs.getString("last_shown_date", null))
        // A configuration change keeps the session.
        first.recreate()
        waitFor(str(R.string.home_title_with_name, "민수"))
        assertEquals(1, shownToday())
        // Leaving home and coming back in the same session shows none either.
        click(str(R.string.nav_fortune))
        click(str(R.string.nav_home))
        assertEquals(1, shownToday())
        first.close()
        // Two more sessions: the second is over the day's cap.
        repeat(2) {
            val next = launch()
            waitFor(str(R.string.home_title_with_name, "민수"))
            next.close()
        }
        assertEquals(2, shownToday())
    }

    @Test fun newDateStartsTheCountAgain() {
        prefs.edit().putString("last_shown_date", LocalDate.now().minusDays(1).toString())
            .putInt("shown_count_today", 2).commit()
        save()
        launch()
        waitFor(str(R.string.home_title_with_name, "민수"))
        assertEquals(1, shownToday())
        assertEquals(LocalDate.now().toString(), prefs.getString("last_shown_date", null))
    }
}
