/*
 * Shows the soulmate reading for a user profile as a full screen. A header row holds a back button
 * and a title, and below it a scrolling card shows a trait headline with its longer detail text.
 * The trait and detail come from MatchContentData.soulmate and are cached for each profile.
 * Leaving the screen is left to the caller through onBack.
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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

@Composable
fun SoulmateScreen(profile: UserProfile, onBack: () -> Unit) {
    // remember is keyed on profile, so soulmate runs again only when a different profile is
    // passed, and other recompositions reuse the cached pair. The destructuring needs soulmate to
    // return a value with two components.
    val (trait, detail) = remember(profile) { MatchContentData.soulmate(profile) }
    NightSkyBackground {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button only calls onBack, so the caller decides what going back means.
                IconButton(onClick = onBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = FortuneColors.textOnDarkPrimary,
                    )
                }
                Text(
                    stringResource(R.string.match_soulmate_title),
                    color = FortuneColors.textOnDarkPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // verticalScroll comes before padding, so the 20dp inset scrolls along with the card
            // instead of staying fixed around the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
            ) {
                LightCard {
                    Text(
                        trait,
                        color = FortuneColors.textOnLightPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The 12dp top padding sets the detail text apart from the trait headline
                    // inside the same card.
                    Text(
                        detail,
                        color = FortuneColors.textOnLightSecondary,
                        lineHeight = 20.sp,
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
            }
        }
    }
}
