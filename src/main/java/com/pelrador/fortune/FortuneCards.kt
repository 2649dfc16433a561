/*
 * Draws the daily fortune as Compose UI: a card with the overall reading, a two-by-two grid of
 * category cards, and a row of lucky badges. TotalFortuneCard and every CategoryCard sit inside
 * LightCard, so they share its light rounded background and inner padding. Values come straight
 * from DailyFortune and its CategoryFortune entries, and titles and labels come from string
 * resources. Each category score becomes a five-star line through starText.
 */
package com.pelrador.fortune

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 카드형 밝은 배경의 컨테이너. */
@Composable
fun LightCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The caller's modifier is applied first, so a weight from a Row still sets the slot size, and
    // fillMaxWidth then fills only that slot.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(FortuneColors.cardLight, RoundedCornerShape(16.dp))
            .padding(18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) { content() }
}

/**
 * Shows a centred, decorated section title above the free-form overall text, which is drawn larger
 * than the title.
 */
@Composable
fun TotalFortuneCard(text: String, modifier: Modifier = Modifier) {
    LightCard(modifier = modifier) {
        Text(
            text = "✦  ${stringResource(R.string.section_total)}  ✦",
            color = FortuneColors.textOnLightPrimary,
            fontWeight = FontWeight.Bold,
            fontSize = 15.sp,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        Text(
            text = text,
            color = FortuneColors.textOnLightSecondary,
            fontSize = 20.sp,
            modifier = Modifier.padding(top = 10.dp),
        )
    }
}

/**
 * Emits two Rows directly into the caller's layout, so they stack as a grid only when called from
 * a Column-like parent.
 */
@Composable
fun CategoryFortuneGrid(fortune: DailyFortune) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Equal weight of 1f on both cards gives each half of the row's width after the 12dp gap.
        CategoryCard(stringResource(R.string.category_love), fortune.love, Icons.Filled.Favorite, FortuneColors.pinkAccent, Modifier.weight(1f))
        CategoryCard(stringResource(R.string.category_money), fortune.money, Icons.Filled.MonetizationOn, FortuneColors.amberAccent, Modifier.weight(1f))
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        CategoryCard(stringResource(R.string.category_work), fortune.work, Icons.Filled.Work, FortuneColors.indigoAccent, Modifier.weight(1f))
        CategoryCard(stringResource(R.string.category_health), fortune.health, Icons.Filled.MonitorHeart, FortuneColors.redAccent, Modifier.weight(1f))
    }
}

/**
 * Draws an icon and title line, then the star rating, then the category text, stacked in the
 * card's Column.
 */
@Composable
fun CategoryCard(
    title: String,
    fortune: CategoryFortune,
    icon: ImageVector,
    accent: Color,
    modifier: Modifier,
) {
    LightCard(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The null contentDescription leaves the icon out of accessibility services, and the
            // title text beside it carries the meaning.
            Icon(imageVector = icon, contentDescription = null, tint = accent, modifier = Modifier.padding(end = 6.dp))
            Text(
                text = title,
                color = FortuneColors.textOnLightPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
            )
        }
        Text(
            text = starText(fortune.score),
            color = FortuneColors.gold,
            fontSize = 13.sp,
            modifier = Modifier.padding(top = 6.dp),
        )
        Text(
            text = fortune.text,
            color = FortuneColors.textOnLightSecondary,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            modifier = Modifier.padding(top = 6.dp),
        )
    }
}

/**
 * Score must be in 0..5: the filled count is the score and the empty count is the rest, so 3 gives
 * "★★★☆☆". A score above 5 makes the second count negative, and String.repeat throws
 * IllegalArgumentException for that.
 */
fun starText(score: Int): String =
    "★".repeat(score) + "☆".repeat(5 - score)

/** 행운 아이템/색상/숫자 — 다크 배경 영역에 얹히는 작은 배지들. */
@Composable
fun LuckyFortuneRow(fortune: DailyFortune) {
    // SpaceEvenly spreads the three badges with equal gaps, including at both edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        LuckyBadge(
            label = stringResource(R.string.lucky_item),
            value = fortune.luckyItem,
            emoji = "🍀",
            circleColor = FortuneColors.cloverGreen.copy(alpha = 0.18f),
        )
        LuckyBadge(
            label = stringResource(R.string.lucky_color),
            value = fortune.luckyColor,
            circleColor = FortuneColors.luckyColorSwatch(fortune.luckyColorIndex),
        )
        LuckyBadge(
            label = stringResource(R.string.lucky_number),
            value = fortune.luckyNumber.toString(),
            isNumber = true,
            circleColor = Color.White,
        )
    }
}

/**
 * A coloured circle with a label and value under it, for use on the dark background.
 */
@Composable
fun LuckyBadge(
    label: String,
    value: String,
    emoji: String? = null,
    circleColor: Color,
    isNumber: Boolean = false,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The first padding sits outside the background as an 8dp gap below the circle, and the
        // second sits inside the circle around its content.
        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .background(circleColor, CircleShape)
                .padding(18.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The emoji check comes first, so it wins if isNumber is also set. The empty 20dp box
            // keeps a colour-only circle the same size as the others.
            when {
                emoji != null -> Text(text = emoji, fontSize = 20.sp)
                isNumber -> Text(
                    text = value, color = FortuneColors.textOnLightPrimary,
                    fontWeight = FontWeight.Bold, fontSize = 18.sp,
                )
                else -> Box(modifier = Modifier.size(20.dp))
            }
        }
        Text(text = label, color = FortuneColors.textOnDarkSecondary, fontSize = 11.sp)
        // For the number badge the value appears twice, inside the circle and again here.
        Text(text = value, color = FortuneColors.textOnDarkPrimary, fontWeight = FontWeight.Bold, fontSize = 13.sp)
    }
}
