/*
 * Shows a fortune menu and swaps it for one sub-screen at a time, tracked by a single remembered
 * route value that starts at the list. Menu callbacks set that route, and each sub-screen gets a
 * back lambda that sets it to List again, so there is no back stack and every exit lands on the
 * menu. The "today" entry alone is forwarded to the caller instead of becoming a route.
 */
package com.pelrador.fortune

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CalendarViewWeek
import androidx.compose.material.icons.filled.Casino
import androidx.compose.material.icons.filled.Style
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FortuneListScreen(profile: UserProfile, onOpenToday: () -> Unit) {
    // Held with remember rather than rememberSaveable, so the chosen screen resets to List on
    // configuration change or when this composable leaves composition.
    var route by remember { mutableStateOf<FortuneRoute>(FortuneRoute.List) }
    // Each branch replaces the whole content; changing route recomposes straight into the new
    // screen.
    when (route) {
        // Today passes the caller's callback through untouched, so route stays List and the caller
        // decides where that leads.
        FortuneRoute.List -> FortuneMenuList(
            onOpenToday = onOpenToday,
            onOpenWeekly = { route = FortuneRoute.Weekly },
            onOpenMonthly = { route = FortuneRoute.Monthly },
            onOpenTarot = { route = FortuneRoute.Tarot },
            onOpenSaju = { route = FortuneRoute.Saju },
            onOpenDream = { route = FortuneRoute.Dream },
            onOpenLotto = { route = FortuneRoute.Lotto },
        )
        // The trailing lambda is the sub-screen's back action; it only resets route, so whatever
        // state the sub-screen holds is dropped once it leaves composition.
        FortuneRoute.Weekly -> WeeklyFortuneScreen(profile) { route = FortuneRoute.List }
        FortuneRoute.Monthly -> MonthlyFortuneScreen(profile) { route = FortuneRoute.List }
        FortuneRoute.Tarot -> TarotScreen(profile) { route = FortuneRoute.List }
        FortuneRoute.Saju -> SajuScreen(profile) { route = FortuneRoute.List }
        // Dream is the one sub-screen not given the profile.
        FortuneRoute.Dream -> DreamDictionaryScreen { route = FortuneRoute.List }
        FortuneRoute.Lotto -> LottoFortuneScreen(profile) { route = FortuneRoute.List }
    }
}

@Composable
private fun FortuneMenuList(
    onOpenToday: () -> Unit,
    onOpenWeekly: () -> Unit,
    onOpenMonthly: () -> Unit,
    onOpenTarot: () -> Unit,
    onOpenSaju: () -> Unit,
    onOpenDream: () -> Unit,
    onOpenLotto: () -> Unit,
) {
    NightSkyBackground(Modifier, false) {
        // verticalScroll comes before padding, so the 20.dp padding sits inside the scrolled
        // content and scrolls with the items.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The item list is rebuilt on every recomposition, each entry pairing an icon and
            // title resource with its callback.
            MenuSection(
                R.string.section_life_fortune,
                R.string.section_life_fortune_subtitle,
                listOf(
                    MenuItem(Icons.Filled.WbSunny, R.string.fortune_today_title, true, onOpenToday),
                    MenuItem(Icons.Filled.CalendarViewWeek, R.string.fortune_weekly_title, true, onOpenWeekly),
                    MenuItem(Icons.Filled.CalendarMonth, R.string.fortune_monthly_title, true, onOpenMonthly),
                    MenuItem(Icons.Filled.Style, R.string.fortune_tarot_title, true, onOpenTarot),
                    MenuItem(Icons.Filled.AutoStories, R.string.fortune_saju_title, true, onOpenSaju),
                    MenuItem(Icons.Filled.Bedtime, R.string.fortune_dream_title, true, onOpenDream),
                    MenuItem(Icons.Filled.Casino, R.string.fortune_lotto_title, true, onOpenLotto),
                ),
            )
        }
    }
}
