/*
 * Builds the top row of detail screens: a back arrow that calls onBack and a bold title resolved
 * from a string resource id.
 */
package com.pelrador.fortune

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The back arrow and title row at the top of a detail screen, as on LottoFortuneScreen. */
@Composable
fun ScreenHeader(titleRes: Int, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The arrow has neither text nor a content description, and AppTest.back() finds it as the
        // first clickable node with neither; giving it either changes what that helper clicks.
        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null, tint = FortuneColors.textOnDarkPrimary) }
        Text(
            stringResource(titleRes),
            color = FortuneColors.textOnDarkPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
