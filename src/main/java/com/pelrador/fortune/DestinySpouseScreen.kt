/*
 * Shows the destiny-spouse result for a profile. A trait and a timing text are taken from
 * MatchContentData.destinySpouse and laid out in one light card under the shared header, in a
 * scrolling column.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DestinySpouseScreen(profile: UserProfile, onBack: () -> Unit) {
    // The pair is computed once and kept until a different profile is passed, so recompositions do
    // not repeat the lookup. First is the trait and second the timing, as CompatibilityTabTest
    // reads it.
    val (trait, timing) = remember(profile) { MatchContentData.destinySpouse(profile) }
    NightSkyBackground {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(R.string.match_destiny_spouse_title, onBack)
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
                LightCard {
                    Text(stringResource(R.string.spouse_trait_label), color = FortuneColors.textOnLightSecondary, fontSize = 13.sp)
                    Text(
                        trait,
                        color = FortuneColors.textOnLightPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                    // The labels come from string resources, while trait and timing arrive already
                    // in the current language.
                    Text(
                        stringResource(R.string.spouse_timing_label),
                        color = FortuneColors.textOnLightSecondary,
                        fontSize = 13.sp,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                    Text(timing, color = FortuneColors.textOnLightPrimary, lineHeight = 20.sp, modifier = Modifier.padding(top = 4.dp))
                }
            }
        }
    }
}
