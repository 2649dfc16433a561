/*
 * Draws the app's bottom navigation bar with one item per MainTab entry. It holds no state of its
 * own: an item is selected only when it equals the tab passed in, and taps are reported through
 * onSelect, so the caller owns the current tab.
 */
package com.pelrador.fortune

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** One item per MainTab, in declaration order; the current tab is selected. */
@Composable
fun BottomNavBar(tab: MainTab, onSelect: (MainTab) -> Unit) {
    NavigationBar(containerColor = FortuneColors.appBarDark) {
        // Adding a MainTab entry adds a bar item here, with its icon and labelRes read from that
        // entry.
        MainTab.entries.forEach { item ->
            NavigationBarItem(
                selected = item == tab,
                onClick = { onSelect(item) },
                icon = { Icon(item.icon, contentDescription = null) },
                label = { Text(stringResource(item.labelRes)) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = FortuneColors.textOnDarkPrimary,
                    selectedTextColor = FortuneColors.textOnDarkPrimary,
                    indicatorColor = FortuneColors.purplePrimary,
                    unselectedIconColor = FortuneColors.textOnDarkSecondary,
                    unselectedTextColor = FortuneColors.textOnDarkSecondary,
                ),
            )
        }
    }
}
