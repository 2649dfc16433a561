/*
 * Builds the weekly and monthly fortune screens on one shared private layout. Each public screen
 * picks a period start date and remembers it. It passes that date with the profile to
 * FortuneEngine.generate and formats a date label, then hands the title resource, label, fortune
 * and back callback to PeriodFortuneScreen. That layout shows a header row above a scrollable
 * column holding the total card, the category grid, the lucky-section heading and the lucky row.
 */
package com.pelrador.fortune

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

/**
 * 주간 운세 — 이번 주(월요일 시작) 기준 기간 운세. DailyFortune 엔진을 기간 시드로 재사용한다.
 */
@Composable
fun WeeklyFortuneScreen(profile: UserProfile, onBack: () -> Unit) {
    // Remembered without keys, so the week start is fixed for as long as this composition lives;
    // previousOrSame returns today when today is Monday, otherwise the most recent Monday.
    val weekStart = remember {
        LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    }
    // Adding six days gives the Sunday of the same week, so the label covers seven days
    // inclusively.
    val weekEnd = remember(weekStart) { weekStart.plusDays(6) }
    // Keyed on profile and weekStart, so the fortune is regenerated only when one of them changes;
    // within one week the same profile gets the same result.
    val fortune = remember(profile, weekStart) { FortuneEngine.generate(profile, weekStart) }
    // The pattern prints month and day without leading zeros, and the two dates are joined with a
    // dash in the label.
    val fmt = DateTimeFormatter.ofPattern("M.d")
    PeriodFortuneScreen(
        titleRes = R.string.fortune_weekly_title,
        dateLabel = "${weekStart.format(fmt)} - ${weekEnd.format(fmt)}",
        fortune = fortune,
        onBack = onBack,
    )
}

/**
 * 월간 운세 — 이번 달(1일) 기준 기간 운세.
 */
@Composable
fun MonthlyFortuneScreen(profile: UserProfile, onBack: () -> Unit) {
    // The first day of the current month serves as the seed date; like the week start, it is
    // computed once per composition.
    val monthStart = remember { LocalDate.now().withDayOfMonth(1) }
    val fortune = remember(profile, monthStart) { FortuneEngine.generate(profile, monthStart) }
    val fmt = DateTimeFormatter.ofPattern("yyyy년 M월")
    PeriodFortuneScreen(
        titleRes = R.string.fortune_monthly_title,
        dateLabel = monthStart.format(fmt),
        fortune = fortune,
        onBack = onBack,
    )
}

/**
 * 기간 운세 공통 화면 — 기간 라벨, 종합 대운, 항목별 카드, 행운 정보.
 */
@Composable
private fun PeriodFortuneScreen(
    titleRes: Int,
    dateLabel: String,
    fortune: DailyFortune,
    onBack: () -> Unit,
) {
    // Decoration is turned off for these period screens.
    NightSkyBackground(showDecoration = false) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The icon has a null content description, so only the button's click action
                // identifies it.
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null, tint = FortuneColors.textOnDarkPrimary) }
                Column {
                    Text(
                        text = stringResource(titleRes),
                        color = FortuneColors.textOnDarkPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(text = dateLabel, color = FortuneColors.textOnDarkSecondary, fontSize = 12.sp)
                }
            }

            // weight(1f) gives this column all the height left below the header. Because padding
            // comes after verticalScroll, the padding scrolls along with the content.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
                    .padding(top = 8.dp, bottom = 20.dp),
            ) {
                TotalFortuneCard(text = fortune.total)
                CategoryFortuneGrid(fortune = fortune)

                Text(
                    text = stringResource(R.string.section_lucky),
                    modifier = Modifier
                        .padding(top = 22.dp, bottom = 14.dp)
                        .fillMaxWidth(),
                    color = FortuneColors.textOnDarkPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                LuckyFortuneRow(fortune = fortune)
            }
        }
    }
}
