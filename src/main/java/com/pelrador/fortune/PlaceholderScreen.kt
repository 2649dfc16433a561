/*
 * Fills a tab that has no service yet with a centered column over the night-sky background: the
 * given icon, the given title and a fixed note from resources.
 */
package com.pelrador.fortune

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A tab whose service is not there yet: its icon, its title and a short note. */
@Composable
fun PlaceholderScreen(title: String, icon: ImageVector) {
    NightSkyBackground {
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description; the title text below carries the name for
            // accessibility services.
            Icon(icon, contentDescription = null, tint = FortuneColors.lilacSecondary)
            // The title arrives as a resolved String rather than a resource id, unlike
            // ScreenHeader, so the caller supplies it in the right language.
            Text(
                title,
                color = FortuneColors.textOnDarkPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 12.dp),
            )
            // Every placeholder shows this same note, whatever the title.
            Text(
                stringResource(R.string.placeholder_body),
                color = FortuneColors.textOnDarkSecondary,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}
