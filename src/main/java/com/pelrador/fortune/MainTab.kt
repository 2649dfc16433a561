/*
 * Bottom navigation tabs, each pairing a filled Material icon with a string resource for its
 * label. Declaration order fixes the order of entries and ordinals.
 */
package com.pelrador.fortune

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

enum class MainTab(val icon: ImageVector, @StringRes val labelRes: Int) {
    HOME(Icons.Filled.Home, R.string.nav_home),
    FORTUNE(Icons.Filled.AutoAwesome, R.string.nav_fortune),
    CONSULT(Icons.Filled.ChatBubble, R.string.nav_consult),
    COMPATIBILITY(Icons.Filled.Favorite, R.string.nav_compatibility),
    MY(Icons.Filled.Person, R.string.nav_my)
}
