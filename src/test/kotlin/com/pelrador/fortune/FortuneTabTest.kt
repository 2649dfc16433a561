/*
 * Drives the fortune tab's menu and each card screen through the Compose test rule inherited from
 * AppTest, and checks two pure helpers directly. Screen tests start from openMenu, click a card by
 * its localized title, then wait for text the test computes itself, often with FortuneEngine or
 * the tarot deck and dream lists. Reopening a card after openAndReturn shows that its content does
 * not change between visits. The last two tests call SajuData and TarotData with no UI.
 */
package com.pelrador.fortune

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

// Fortune menu, weekly, monthly, tarot, saju, dream dictionary, lotto.
class FortuneTabTest : AppTest() {
    private val menu get() = str(R.string.section_life_fortune)

    private fun openMenu() = openTab(R.string.nav_fortune, menu)

    /** Opens a card, waits for text on its screen, then goes back to the menu. */
    private fun openAndReturn(titleRes: Int, shows: String) {
        click(str(titleRes))
        waitFor(shows)
        back()
        // Waiting for the menu title confirms that back landed on the menu before the caller's
        // next click.
        waitFor(menu)
    }

    @Test fun menuTodayReturnsHome() {
        openMenu()
        // Each of the seven card titles must appear exactly once, so a duplicated or missing card
        // fails here.
        listOf(
            R.string.fortune_today_title, R.string.fortune_weekly_title, R.string.fortune_monthly_title,
            R.string.fortune_tarot_title, R.string.fortune_saju_title, R.string.fortune_dream_title,
            R.string.fortune_lotto_title,
        ).forEach { rule.onAllNodesWithText(str(it)).assertCountEquals(1) }
        click(str(R.string.fortune_today_title))
        // The today card leads to the home screen, whose title carries the profile's name.
        waitFor(str(R.string.home_title_with_name, "민수"))
    }

    @Test fun weeklyShowsThisMondayToSunday() {
        openMenu()
        // previousOrSame keeps a Monday as it is and otherwise steps back, so on a Sunday it goes
        // back six days; the range shown runs from that Monday to six days later.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // M.d has no zero padding, so a single-digit month or day shows as one digit.
        val fmt = DateTimeFormatter.ofPattern("M.d")
        openAndReturn(R.string.fortune_weekly_title, "${monday.format(fmt)} - ${monday.plusDays(6).format(fmt)}")
        click(str(R.string.fortune_weekly_title))
        // The weekly card is expected to show the fortune generated for the week's Monday.
        waitFor(FortuneEngine.generate(profile, monday).total)
    }

    @Test fun monthlyShowsThisMonth() {
        openMenu()
        val first = LocalDate.now().withDayOfMonth(1)
        // The first day of the month serves both for the heading and as the date passed to
        // FortuneEngine.
        openAndReturn(R.string.fortune_monthly_title, first.format(DateTimeFormatter.ofPattern("yyyy년 M월")))
        click(str(R.string.fortune_monthly_title))
        waitFor(FortuneEngine.generate(profile, first).total)
    }

    @Test fun tarotShowsOneCardTheSameOnReopening() {
        openMenu()
        click(str(R.string.fortune_tarot_title))
        waitFor(str(R.string.fortune_tarot_title))
        // Scans the whole deck for names on screen; exactly one match means a single card is
        // shown.
        val cards = TAROT_DECK.filter { shown(it.nameKo) }
        assertEquals(1, cards.size)
        assertTrue(shown(cards[0].meaningKo))
        back()
        // Reopening must show the same card name, so the draw does not change between openings.
        openAndReturn(R.string.fortune_tarot_title, cards[0].nameKo)
    }

    @Test fun sajuShowsYearStemAndElement() {
        openMenu()
        click(str(R.string.fortune_saju_title))
        // The test expects the stem 경 for the birth year 1990, with its element Metal shown as
        // 금(金).
        waitFor(str(R.string.saju_year_stem, "경", 1990))
        assertTrue(shown("금(金)"))
        // Leaves through the screen's own arrow button rather than system back.
        click("←")
        waitFor(menu)
    }

    @Test fun dreamSearchFiltersByKeyword() {
        openMenu()
        // With no query yet, the last entry's keyword must be on screen.
        openAndReturn(R.string.fortune_dream_title, DREAM_ENTRIES.last().keywordKo)
        click(str(R.string.fortune_dream_title))
        waitFor(DREAM_ENTRIES.first().meaningKo)
        DREAM_ENTRIES.forEach { assertTrue(shown(it.keywordKo)) }
        val field = rule.onNode(hasSetTextAction())
        field.performTextReplacement("꿈")
        // Each entry must show exactly when its Korean keyword contains the query; the keyword is
        // the assertion message, so a failure names the entry.
        DREAM_ENTRIES.forEach { assertEquals(it.keywordKo, "꿈" in it.keywordKo, shown(it.keywordKo)) }
        field.performTextReplacement("없는 키워드")
        // A query that matches no keyword hides every entry.
        DREAM_ENTRIES.forEach { assertTrue(!shown(it.keywordKo)) }
    }

    @Config(qualifiers = "en")
    @Test fun dreamSearchUsesEnglishKeywordsInEnglish() {
        openMenu()
        click(str(R.string.fortune_dream_title))
        // Under the en qualifier the list shows English keywords, and matching ignores case.
        waitFor(DREAM_ENTRIES.first().keywordEn)
        rule.onNode(hasSetTextAction()).performTextReplacement("water")
        DREAM_ENTRIES.forEach {
            assertEquals(it.keywordEn, it.keywordEn.contains("water", ignoreCase = true), shown(it.keywordEn))
        }
    }

    @Test fun lottoGivesSixSortedDistinctNumbersForTheDay() {
        openMenu()
        // Collects each node whose only text is all digits and parses it; this relies on the lotto
        // balls being the only such texts on screen.
        val numbers = {
            rule.onAllNodes(SemanticsMatcher("a number") { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.all(Char::isDigit) == true
            }).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].single().text.toInt() }
        }
        click(str(R.string.fortune_lotto_title))
        waitFor(str(R.string.lotto_intro))
        val first = numbers()
        assertEquals(6, first.size)
        // Equality with its sorted, de-duplicated copy means the list is strictly ascending with
        // no repeats.
        assertEquals(first.sorted().distinct(), first)
        assertTrue(first.all { it in 1..45 })
        back()
        openAndReturn(R.string.fortune_lotto_title, str(R.string.lotto_intro))
        click(str(R.string.fortune_lotto_title))
        waitFor(str(R.string.lotto_intro))
        // After two more visits the same six numbers must show, so the draw holds for the day.
        assertEquals(first, numbers())
    }

    @Test fun sajuYearStemToElement() {
        // Years two apart share an element: 1984 Wood, 1986 Fire, 1988 Earth, 1990 Metal, 1993
        // Water.
        mapOf(1984 to "Wood", 1986 to "Fire", 1988 to "Earth", 1990 to "Metal", 1993 to "Water")
            .forEach { (year, element) -> assertEquals(element, SajuData.elementFor(year).nameEn) }
        assertEquals("갑", SajuData.stemNameKo(1984))
        // Year 3 is 1981 years before 1984, one short of a multiple of ten, so it lands on the
        // stem just before 갑, which is 계, with the element Water.
        assertEquals("계", SajuData.stemNameKo(3))
        assertEquals("Water", SajuData.elementFor(3).nameEn)
        // Negative years must wrap too: -6 is 1990 years before 1984, a multiple of ten, so it
        // gives 갑 again.
        assertEquals("갑", SajuData.stemNameKo(-6))
    }

    @Test fun tarotDrawTakesAbsoluteSeedModuloDeck() {
        // On a 22-card deck, |-45| = 45 and 45 mod 22 = 1, so index 1; a seed and its negation
        // draw the same card.
        assertEquals(TAROT_DECK[1].nameKo, TarotData.drawCard(-45).first)
        assertEquals(TarotData.drawCard(45), TarotData.drawCard(-45))
        // On such a deck, 22 mod 22 = 0, and the result pairs the card's name with its meaning.
        assertEquals(TAROT_DECK[0].nameKo to TAROT_DECK[0].meaningKo, TarotData.drawCard(22))
    }
}
