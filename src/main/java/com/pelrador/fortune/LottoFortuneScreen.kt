/*
 * Shows six lotto numbers for the day, derived from the user's birth date and today's date. The
 * numbers are computed once in a remembered block. The screen then lays out a fixed header, an
 * intro text, a row of circular number badges and a small disclaimer, all inside a scrolling
 * column.
 */
package com.pelrador.fortune

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import kotlin.random.Random

// 로또 번호 생성.
// 생년월일 + 오늘 날짜를 시드 삼아 1~45 중 6개를 결정론적으로 뽑아 준다 (한 사람이 하루 본 번호는 그날은 동일).
@Composable
fun LottoFortuneScreen(profile: UserProfile, onBack: () -> Unit) {
    // Captured once for the life of this composition, so a screen left open past midnight keeps
    // the previous day's numbers until it is recreated.
    val today = remember { LocalDate.now() }
    // Keyed on profile and today, so ordinary recomposition reuses the same list instead of
    // reshuffling.
    val numbers = remember(profile, today) {
        // Polynomial hash with multiplier 31, where field order matters: from 73, birth year 1990
        // gives 73*31+1990 = 4253, then month 5 gives 4253*31+5 = 131848. Swapping month and day
        // therefore changes the seed. Long overflow wraps silently and still yields a seed.
        var h = 73L
        h = h * 31 + profile.birthYear
        h = h * 31 + profile.birthMonth
        h = h * 31 + profile.birthDay
        h = h * 31 + today.toEpochDay()
        // A seeded Random replays the same sequence. Shuffling 1..45 and taking 6 gives six
        // distinct values, which are sorted ascending for display.
        val rng = Random(h)
        (1..45).shuffled(rng).take(6).sorted()
    }

    NightSkyBackground {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null, tint = FortuneColors.textOnDarkPrimary) }
                Text(
                    stringResource(R.string.fortune_lotto_title),
                    color = FortuneColors.textOnDarkPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Only this body column scrolls, so the header row above stays in place.
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
            ) {
                Text(
                    stringResource(R.string.lotto_intro),
                    color = FortuneColors.textOnDarkSecondary,
                    lineHeight = 20.sp,
                    modifier = Modifier.padding(bottom = 24.dp)
                )
                // SpaceEvenly spreads the six badges across the full width.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    numbers.forEach { n ->
                        Column(
                            modifier = Modifier
                                .size(48.dp)
                                .background(FortuneColors.cardLight, CircleShape),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            // The number is shown without zero padding, so single digits render as
                            // one character.
                            Text(
                                text = "$n",
                                color = FortuneColors.textOnLightPrimary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                // Small disclaimer placed 32dp below the badges.
                Text(
                    stringResource(R.string.lotto_disclaimer),
                    color = FortuneColors.textOnDarkSecondary,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(top = 32.dp)
                )
            }
        }
    }
}
