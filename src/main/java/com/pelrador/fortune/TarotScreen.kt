/*
 * Shows one tarot card per profile and day. A seed mixed from the birth date and today's epoch day
 * picks the card through TarotData.drawCard, and the card's name and meaning fill a light card.
 */
package com.pelrador.fortune

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate

// 오늘의 타로: 생년월일 + 오늘 날짜를 시드 삼아 한 사람에게 하루 한 장.
@Composable
fun TarotScreen(profile: UserProfile, onBack: () -> Unit) {
    // The date stays fixed while the screen is composed, so the card does not change at midnight
    // while the screen is open.
    val today = remember { LocalDate.now() }
    val (name, meaning) = remember(profile, today) {
        // Mixed like LottoFortuneScreen's seed, from another start value, so the card does not
        // follow the lotto numbers.
        var h = 97L
        // Worked example for 1990-05-03: 97*31+1990 = 4997, then 154912, then 4802275, and the
        // epoch-day step gives 148870525 plus the day number (1970-01-01 is day 0).
        h = h * 31 + profile.birthYear
        h = h * 31 + profile.birthMonth
        h = h * 31 + profile.birthDay
        h = h * 31 + today.toEpochDay()
        TarotData.drawCard(h)
    }

    NightSkyBackground {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(R.string.fortune_tarot_title, onBack)
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
                LightCard {
                    Text(name, color = FortuneColors.textOnLightPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text(
                        meaning,
                        color = FortuneColors.textOnLightSecondary,
                        lineHeight = 20.sp,
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
        }
    }
}
