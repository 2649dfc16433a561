/*
 * Tests the compatibility tab end to end and its data directly. The UI tests save AppTest's
 * profile (1990-05-03, male), open the tab and click through cards. They compare the screen with
 * results that MatchContentData and CompatibilityData compute from the same inputs. The direct
 * tests check determinism, score ranges, comment bands and language following.
 */
package com.pelrador.fortune

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.util.Locale

// Compatibility menu, soulmate, destiny spouse, compatibility check.
class CompatibilityTabTest : AppTest() {
    /**
     * The menu's section title marks that the menu itself is on screen.
     */
    private val menu get() = str(R.string.section_love_match)

    private fun openMenu() = openTab(R.string.nav_compatibility, menu)

    @Test fun menuCardsOpenTheirScreensAndBackReturns() {
        openMenu()
        listOf(R.string.match_soulmate_title, R.string.match_destiny_spouse_title, R.string.match_premium_title).forEach {
            click(str(it))
            // The menu title disappearing shows the card's screen has replaced the menu before the
            // title is checked.
            rule.waitUntil(10_000) { !shown(menu) }
            assertTrue(shown(str(it)))
            back()
            waitFor(menu)
        }
    }

    @Test fun soulmateShowsTraitAndDetail() {
        openMenu()
        click(str(R.string.match_soulmate_title))
        // The expected texts come from the same profile that openHome saved, so they match what
        // the screen draws.
        val (trait, detail) = MatchContentData.soulmate(profile)
        waitFor(trait)
        assertTrue(shown(detail))
    }

    @Test fun destinySpouseShowsTraitAndTiming() {
        openMenu()
        click(str(R.string.match_destiny_spouse_title))
        val (trait, timing) = MatchContentData.destinySpouse(profile)
        waitFor(trait)
        assertTrue(shown(timing))
        assertTrue(shown(str(R.string.spouse_trait_label)) && shown(str(R.string.spouse_timing_label)))
    }

    @Test fun checkNeedsAPartnerDateThenShowsTheResult() {
        openMenu()
        click(str(R.string.match_premium_title))
        waitFor(str(R.string.compat_form_label_birth))
        // The check button, found by its Korean label, stays disabled until a partner birth date
        // is picked.
        rule.onNodeWithText("궁합 확인하기").assertIsNotEnabled()
        click(str(R.string.placeholder_select_date))
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so 9 is October and the field then reads "1992.
        // 10. 14".
        dialog.updateDate(1992, 9, 14)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Flushes the main looper so the dialog's callback reaches the form.
        idle()
        waitFor("1992. 10. 14")
        rule.onNodeWithText("궁합 확인하기").assertIsEnabled()
        click("궁합 확인하기")
        val r = CompatibilityData.compute(LocalDate.of(1990, 5, 3), Gender.MALE, LocalDate.of(1992, 10, 14))
        waitFor(r.comment)
        assertTrue(shown(r.score.toString()) && shown(str(R.string.compat_score_label)))
        // Each sub-score must appear as the star text that starText draws for it.
        listOf(
            R.string.category_love to r.loveScore, R.string.compat_values_label to r.valuesScore,
            R.string.compat_life_label to r.lifeScore,
        ).forEach { (label, score) -> assertTrue(shown(str(label)) && shown(starText(score))) }
    }

    @Config(qualifiers = "en")
    @Test fun checkFormIsEnglishInEnglish() {
        openMenu()
        click(str(R.string.match_premium_title))
        waitFor(str(R.string.compat_form_label_birth))
        // Under the en qualifier, the form shows English labels and none of the Korean ones.
        assertTrue(shown("Check compatibility"))
        assertFalse(shown("상대방 이름"))
    }

    @Test fun commentFollowsTheScoreBand() {
        val me = LocalDate.of(1990, 5, 3)
        // The 400 partner dates, 37 days apart from 1980-01-01, span about 40 years and reach
        // every band. The bands are 80 and above, 60 to 79, and below 60.
        val byBand = (0L until 400L).map { CompatibilityData.compute(me, Gender.FEMALE, LocalDate.of(1980, 1, 1).plusDays(it * 37)) }
            .groupBy({ r -> when { r.score >= 80 -> 2; r.score >= 60 -> 1; else -> 0 } }, { it.comment })
            .mapValues { it.value.toSet() }
        assertEquals(setOf(0, 1, 2), byBand.keys)
        // Each band draws from its own pool of two comments, shared with no other band.
        byBand.values.forEach { assertEquals(2, it.size) }
        assertEquals(6, byBand.values.flatten().toSet().size)
    }

    @Test fun sameInputsSameResultAndSwappedDatesAnother() {
        val a = LocalDate.of(1990, 5, 3)
        val b = LocalDate.of(1992, 10, 14)
        val r = CompatibilityData.compute(a, Gender.MALE, b)
        assertEquals(r, CompatibilityData.compute(a, Gender.MALE, b))
        // Swapping the two dates must change the result, so the argument order carries meaning.
        assertNotEquals(r, CompatibilityData.compute(b, Gender.MALE, a))
        assertTrue(r.score in 45..95)
        assertTrue(listOf(r.loveScore, r.valuesScore, r.lifeScore).all { it in 1..5 })
    }

    @Test fun matchContentIsStablePerProfileAndFollowsTheLanguage() {
        val ko = MatchContentData.soulmate(profile)
        assertEquals(ko, MatchContentData.soulmate(profile))
        val spouseKo = MatchContentData.destinySpouse(profile)
        // The default Locale is changed for the English half and restored in finally, so later
        // tests run in the original locale.
        val default = Locale.getDefault()
        Locale.setDefault(Locale.ENGLISH)
        try {
            val en = MatchContentData.soulmate(profile)
            // The English text is the en of the entry whose ko text came out in Korean, so both
            // languages pick the same entry.
            assertEquals(SOULMATE_TRAITS.first { it.ko == ko.first }.en, en.first)
            assertEquals(SOULMATE_DETAILS.first { it.ko == ko.second }.en, en.second)
            val spouseEn = MatchContentData.destinySpouse(profile)
            assertEquals(SPOUSE_TRAITS.first { it.ko == spouseKo.first }.en, spouseEn.first)
            assertEquals(SPOUSE_TIMING.first { it.ko == spouseKo.second }.en, spouseEn.second)
        } finally {
            Locale.setDefault(default)
        }
    }
}
