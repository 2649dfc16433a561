/*
 * Shows the compatibility menu and, from it, one of three detail screens, switching between them
 * in place. CompatibilityListScreen owns a single route state. The menu's three callbacks set it
 * to a detail route, and each detail screen's onBack sets it back to List, which recomposes into
 * the matching branch. CompatibilityMenuList keeps no state and only reports taps through its
 * callbacks.
 */
package com.pelrador.fortune

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CompatibilityListScreen(profile: UserProfile) {
    // Starts at List. Because plain remember is used, the choice survives recomposition but resets
    // to the menu when this composable leaves the composition or the activity is recreated.
    var route by remember { mutableStateOf<CompatibilityRoute>(CompatibilityRoute.List) }

    // The branches match the CompatibilityRoute subtypes one for one, so a new subtype needs its
    // own branch here.
    when (route) {
        CompatibilityRoute.List -> CompatibilityMenuList(
            onOpenSoulmate = { route = CompatibilityRoute.Soulmate },
            onOpenDestinySpouse = { route = CompatibilityRoute.DestinySpouse },
            onOpenCheck = { route = CompatibilityRoute.Check }
        )
        // Every detail screen gets the same profile and an onBack that returns to the menu.
        CompatibilityRoute.Soulmate -> SoulmateScreen(profile = profile, onBack = { route = CompatibilityRoute.List })
        CompatibilityRoute.DestinySpouse -> DestinySpouseScreen(profile = profile, onBack = { route = CompatibilityRoute.List })
        CompatibilityRoute.Check -> CompatibilityCheckScreen(profile = profile, onBack = { route = CompatibilityRoute.List })
    }
}

@Composable
private fun CompatibilityMenuList(
    onOpenSoulmate: () -> Unit,
    onOpenDestinySpouse: () -> Unit,
    onOpenCheck: () -> Unit
) {
    NightSkyBackground(showDecoration = false) {
        // Scroll is applied before padding, so the 20dp inset sits inside the scrolling content
        // and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
        ) {
            // All three entries are enabled. The last positional MenuItem argument is the
            // click handler.
            MenuSection(
                titleRes = R.string.section_love_match,
                subtitleRes = R.string.section_love_match_subtitle,
                items = listOf(
                    MenuItem(Icons.Filled.PersonSearch, R.string.match_soulmate_title, enabled = true, onOpenSoulmate),
                    MenuItem(Icons.Filled.Handshake, R.string.match_destiny_spouse_title, enabled = true, onOpenDestinySpouse),
                    MenuItem(Icons.Filled.Favorite, R.string.match_premium_title, enabled = true, onOpenCheck)
                ),
            )
        }
    }
}
