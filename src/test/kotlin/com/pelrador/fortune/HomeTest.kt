/*
 * Checks the home screen, its share action, bottom navigation and the consult placeholder through
 * the UI, then FortuneEngine, ZodiacUtils and starText directly. UI tests open home for the saved
 * profile and compare screen text with a fortune the test regenerates through
 * FortuneEngine.generate for the same profile and date, so screen and engine must agree. The share
 * test reads the chooser intent that Robolectric records rather than showing a chooser. The unit
 * tests pin engine determinism and ranges, zodiac boundary days and star strings.
 */
package com.pelrador.fortune

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Home, share, bottom navigation, consult; FortuneEngine, ZodiacUtils and starText.
class HomeTest : AppTest() {
    /**
     * Both values are computed once, when the test instance is created; the label uses the Korean
     * date pattern the header is expected to show.
     */
    private val today = LocalDate.now()
    private val dateLabel = today.format(DateTimeFormatter.ofPattern("yyyy년 M월 d일"))

    @Test fun homeShowsTodaysFortune() {
        val scenario = openHome()
        val f = FortuneEngine.generate(profile, today)
        // The header joins the date, the Chinese zodiac of 1990 (horse) and the western sign of
        // May 3 (Taurus).
        waitFor("$dateLabel · 말띠 · 황소자리")
        listOf(f.total, f.love.text, f.money.text, f.work.text, f.health.text, f.luckyItem, f.luckyColor)
            .forEach { assertTrue(it, shown(it)) }
        // The number shows in its badge and again under the label.
        rule.onAllNodesWithText(f.luckyNumber.toString()).assertCountEquals(2)
        // Scores can repeat, so each star string is counted: love and money both at 3 would expect
        // ★★★☆☆ on two nodes.
        val stars = listOf(f.love, f.money, f.work, f.health).groupingBy { starText(it.score) }.eachCount()
        stars.forEach { (text, count) -> rule.onAllNodesWithText(text).assertCountEquals(count) }
        var banner: View? = null
        // Searches the activity's view tree, not the Compose nodes, because AdView is a classic
        // Android view.
        scenario.onActivity { banner = findView(it.window.decorView) { v -> v is com.google.android.gms.ads.AdView } }
        assertNotNull(banner)
    }

    @Test fun homeTitleWithoutName() {
        save(profile.copy(name = null))
        launch()
        waitFor(str(R.string.home_title_no_name))
    }

    @Test fun shareOpensChooserWithTheFortune() {
        openHome()
        val f = FortuneEngine.generate(profile, today)
        rule.onNodeWithContentDescription("전체 공유").performClick()
        // Robolectric records the started intent instead of showing a chooser, so the test
        // inspects that intent.
        val chooser = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // Rebuilds the share text from the template with the arguments in order: greeting, date,
        // total, the four star strings, item, color and number.
        val expected = str(
            R.string.share_text_template, str(R.string.share_greeting_with_name, "민수"), dateLabel, f.total,
            starText(f.love.score), starText(f.money.score), starText(f.work.score), starText(f.health.score),
            f.luckyItem, f.luckyColor, f.luckyNumber
        )
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun bottomTabsAndPersonIconOpenTheirScreens() {
        openHome()
        // Each tab is confirmed by its section heading.
        click(str(R.string.nav_fortune)); waitFor(str(R.string.section_life_fortune))
        click(str(R.string.nav_compatibility)); waitFor(str(R.string.section_love_match))
        click(str(R.string.nav_my)); waitFor(str(R.string.section_my_info))
        click(str(R.string.nav_home)); waitFor(str(R.string.home_title_with_name, "민수"))
        // The person icon on home opens the same MY section as the tab.
        rule.onNodeWithContentDescription("닉네임 변경").performClick()
        waitFor(str(R.string.section_my_info))
    }

    @Test fun consultTabShowsPlaceholder() {
        openHome()
        click(str(R.string.nav_consult))
        waitFor(str(R.string.placeholder_body))
        // The tab label and the placeholder's title.
        rule.onAllNodesWithText(str(R.string.nav_consult)).assertCountEquals(2)
    }

    @Test fun engineIsStablePerProfileAndDateAndSeededByDateAndHour() {
        val day = LocalDate.of(2026, 1, 1)
        assertEquals(FortuneEngine.generate(profile, day), FortuneEngine.generate(profile, day))
        // The date is reset to day, so any inequality must come from the generated content rather
        // than the date field.
        val next = FortuneEngine.generate(profile, day.plusDays(1)).copy(date = day)
        assertNotEquals(FortuneEngine.generate(profile, day), next)
        // An unknown hour seeds differently from hour 0.
        assertNotEquals(
            FortuneEngine.generate(profile.copy(birthHour = null), day),
            FortuneEngine.generate(profile.copy(birthHour = 0), day)
        )
        // Sweeps 100 consecutive days: scores in 1..5, lucky number in 1..45, and color text
        // matching its index in LUCKY_COLORS.
        repeat(100) {
            val f = FortuneEngine.generate(profile, day.plusDays(it.toLong()))
            listOf(f.love, f.money, f.work, f.health).forEach { c -> assertTrue(c.score in 1..5) }
            assertTrue(f.luckyNumber in 1..45)
            assertEquals(PhraseData.LUCKY_COLORS[f.luckyColorIndex], f.luckyColor)
        }
    }

    @Test fun zodiacCutOffsYearsAndUnknownMonth() {
        // Capricorn lasts through January 19 and Aquarius starts on the 20th; Sagittarius lasts
        // through December 21 and Capricorn starts on the 22nd; month 13 gives the unknown label.
        assertEquals("염소자리", ZodiacUtils.westernZodiac(1, 19))
        assertEquals("물병자리", ZodiacUtils.westernZodiac(1, 20))
        assertEquals("사수자리", ZodiacUtils.westernZodiac(12, 21))
        assertEquals("염소자리", ZodiacUtils.westernZodiac(12, 22))
        assertEquals("알 수 없음", ZodiacUtils.westernZodiac(13, 1))
        // Year 4 is the rat; 1990 is 1986 years later, and 1986 mod 12 = 6, six signs on, the
        // horse; year 3 is one sign before the rat, the pig.
        assertEquals("쥐띠", ZodiacUtils.chineseZodiac(4))
        assertEquals("돼지띠", ZodiacUtils.chineseZodiac(3))
        assertEquals("말띠", ZodiacUtils.chineseZodiac(1990))
    }

    @Config(qualifiers = "en")
    @Test fun zodiacInEnglish() {
        assertEquals("Year of the Horse", ZodiacUtils.chineseZodiac(1990))
        assertEquals("Taurus", ZodiacUtils.westernZodiac(5, 3))
        // Month 0, like month 13, lies outside 1..12 and yields the unknown label.
        assertEquals("Unknown", ZodiacUtils.westernZodiac(0, 3))
    }

    @Test fun starTextBounds() {
        // Shows n filled stars, then 5 - n empty ones; for 6 the test only requires some
        // exception.
        assertEquals("☆☆☆☆☆", starText(0))
        assertEquals("★★★☆☆", starText(3))
        assertEquals("★★★★★", starText(5))
        assertTrue(runCatching { starText(6) }.isFailure)
    }

    /**
     * Searches depth-first with each parent before its children, and returns the first match, or
     * null when no view in the tree matches.
     */
    private fun findView(v: View, match: (View) -> Boolean): View? =
        if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findView(g.getChildAt(it), match) } }
}
