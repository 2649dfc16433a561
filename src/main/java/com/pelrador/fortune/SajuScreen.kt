/*
 * Renders one scrolling reading for the profile's birth year. It looks up an element record once,
 * chooses its English or Korean text by the current app locale, and shows it in a light card under
 * a header with a back button. The header row sits outside the scrolling column, so it stays in
 * place while only the reading below it scrolls.
 */
package com.pelrador.fortune

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows the five-element reading derived from the year stem of the
 * profile's birth year (see SajuData.elementFor).
 */
@Composable
fun SajuScreen(profile: UserProfile, onBack: () -> Unit) {
    // This runs again on every recomposition because it is not wrapped in remember.
    val e = SajuData.elementFor(profile.birthYear)
    // Any locale other than ENGLISH falls back to the Korean fields, so all three texts below come
    // from the same language.
    val isEn = AppLocale.current() == AppLocale.ENGLISH
    val name = if (isEn) e.nameEn else e.nameKo
    val desc = if (isEn) e.descEn else e.descKo
    val keywords = if (isEn) e.keywordsEn else e.keywordsKo

    // The decoration is off here so the scrolling reading sits on the plain gradient.
    NightSkyBackground(showDecoration = false) {
        Column(Modifier.fillMaxSize()) {
            // This row is a sibling of the scrolling column rather than a child of it, which keeps
            // the back button reachable at any scroll position.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // The screen keeps no navigation state of its own, so leaving it depends entirely
                // on the caller's onBack.
                IconButton(onClick = onBack) {
                    Text("←", color = FortuneColors.textOnDarkPrimary, fontSize = 22.sp)
                }
                Text(stringResource(R.string.fortune_saju_title),
                    color = FortuneColors.textOnDarkPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            // Padding comes after verticalScroll, so the 20dp inset belongs to the scrolled
            // content and moves with it.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp)
            ) {
                Text(stringResource(R.string.saju_disclaimer), color = FortuneColors.textOnDarkSecondary,
                    fontSize = 12.sp, modifier = Modifier.padding(bottom = 20.dp))

                LightCard {
                    // The stem name comes from the Korean helper whatever the locale, and it is
                    // passed before the year as the format arguments.
                    Text(stringResource(R.string.saju_year_stem, SajuData.stemNameKo(profile.birthYear), profile.birthYear),
                        color = FortuneColors.textOnLightSecondary, fontSize = 13.sp)
                    Text(name, color = FortuneColors.textOnLightPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 8.dp, bottom = 12.dp))
                    Text(desc, color = FortuneColors.textOnLightSecondary, lineHeight = 20.sp)
                    Text(keywords, color = FortuneColors.purplePrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 14.dp))
                }
            }
        }
    }
}
