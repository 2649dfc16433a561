/*
 * Menu entry that stays disabled with a no-op click unless the caller overrides these.
 */
package com.pelrador.fortune

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

data class MenuItem(
    val icon: ImageVector,
    @StringRes val titleRes: Int,
    val enabled: Boolean = false,
    val onClick: () -> Unit = {}
)
