/*
 * Renders one titled section of a menu as a grid of cards, two per row. MenuSection draws the
 * title and subtitle, splits the items into pairs and passes each item to MenuGridCard. Each card
 * reads enabled, titleRes, icon and onClick from its MenuItem. Disabled cards are dimmed, ignore
 * taps and show a badge above their title.
 */
package com.pelrador.fortune

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MenuSection(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    items: List<MenuItem>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            stringResource(titleRes),
            color = FortuneColors.textOnDarkPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            stringResource(subtitleRes),
            color = FortuneColors.textOnDarkSecondary,
            fontSize = 13.sp,
            modifier = Modifier.padding(top = 4.dp, bottom = 16.dp)
        )
        // chunked(2) yields lists of one or two items and never an empty one, so five items give
        // rows of 2, 2 and 1; an empty list draws only the two texts.
        items.chunked(2).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                for (item in rowItems) {
                    // Equal weights split the row width, minus the 12dp gap, evenly between the
                    // cards, so each card has the same width.
                    MenuGridCard(item = item, modifier = Modifier.weight(1f))
                }
                // Keeps a lone card in the last row at half width.
                if (rowItems.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun MenuGridCard(item: MenuItem, modifier: Modifier) {
    // aspectRatio derives height from the weighted width, so a 140dp-wide card is 100dp tall.
    // Because clickable comes before padding, the whole rounded card responds to taps while its
    // content sits 16dp inside.
    Column(
        modifier = modifier
            .aspectRatio(1.4f)
            .background(
                FortuneColors.cardLight.copy(alpha = if (item.enabled) 1f else 0.55f),
                RoundedCornerShape(16.dp)
            )
            .clickable(enabled = item.enabled, onClick = item.onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // When the badge is shown, SpaceBetween pins it to the top edge and the title row to the
        // bottom edge of the card.
        if (!item.enabled) {
            Text(
                stringResource(R.string.coming_soon_badge),
                color = FortuneColors.purplePrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .background(
                        FortuneColors.lightPeach, RoundedCornerShape(6.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // The weight lets the title take all width the icon leaves free, so a long title wraps
            // instead of pushing the icon out of the card.
            Text(
                stringResource(item.titleRes),
                color = FortuneColors.textOnLightPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
            )
            Icon(
                item.icon,
                contentDescription = null,
                tint = FortuneColors.purplePrimary
            )
        }
    }
}
