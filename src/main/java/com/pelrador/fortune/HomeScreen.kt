/*
 * Builds the home screen from a user profile and a day's fortune. The screen has a scrolling
 * column and a banner below it, both drawn over the night-sky background. The header holds a share
 * button, a centred title with a date and zodiac line, and a settings button that calls back
 * through onOpenSettings. Under the header come the total-fortune card, the four-category grid and
 * the lucky row. The share action fills a string template from the same fortune and opens the
 * system chooser.
 */
package com.pelrador.fortune

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonOutline
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.format.DateTimeFormatter

/**
 * 메인 화면: 상단 한 줄 헤더(공유 · 타이틀 + 날짜/띠 · 설정) → 오늘의 총운 → 4개 운 →
 * 오늘의 행운. 바닥엔 배너를 고정한다.
 */
@Composable
fun HomeScreen(
    profile: UserProfile,
    fortune: DailyFortune,
    onOpenSettings: () -> Unit
) {
    // The context is captured for startActivity in the share action, and it is also a key of the
    // remembered lambda.
    val context = LocalContext.current
    // When profile.name is null the no-name title is used; otherwise the name is inserted into the
    // with-name title resource.
    val title = profile.name?.let { stringResource(R.string.home_title_with_name, it) }
        ?: stringResource(R.string.home_title_no_name)
    // The M and d fields have no zero padding, so single-digit months and days print as one digit.
    val dateLabel = fortune.date.format(DateTimeFormatter.ofPattern("yyyy년 M월 d일"))
    // The share strings are resolved here during composition because stringResource is composable
    // and cannot be called inside the click lambda.
    val shareTitle = stringResource(R.string.share_chooser_title)
    val shareTemplate = stringResource(R.string.share_text_template)
    // With no name the greeting is blank, so the template still gets a value for its first
    // argument.
    val shareGreeting = profile.name?.let { stringResource(R.string.share_greeting_with_name, it) } ?: ""

    NightSkyBackground {
        // 오늘의 운세를 공유 문장으로 만들어 공유 시트를 띄운다.
        val onShare = remember(context, fortune, shareTitle, shareTemplate, shareGreeting, dateLabel) {
            {
                // The argument order must match the template's placeholders: greeting, date,
                // total, four star strings for love, money, work and health, then lucky item,
                // colour and number. If the template asks for more arguments than these,
                // String.format throws MissingFormatArgumentException when the button is tapped.
                val text = String.format(
                    shareTemplate,
                    shareGreeting, dateLabel,
                    fortune.total,
                    starText(fortune.love.score), starText(fortune.money.score),
                    starText(fortune.work.score), starText(fortune.health.score),
                    fortune.luckyItem, fortune.luckyColor, fortune.luckyNumber
                )
                // An ACTION_SEND intent with type text/plain and the text in EXTRA_TEXT lets any
                // app that accepts plain-text shares receive it.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // Wrapping the intent in createChooser shows the picker under shareTitle on every
                // tap instead of reusing a default app.
                context.startActivity(Intent.createChooser(intent, shareTitle))
            }
        }
        // 콘텐츠(스크롤) + 바닥 고정 배너.
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) gives this scrolling column all the height left after the banner, so the
            // banner stays at the bottom and the scroll area has a bounded height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
                    .padding(top = 28.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 상단 한 줄: (공유) ······ 타이틀 + 날짜/띠 ······ (설정)
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // Share and settings are aligned to the start and end of the same Box, and the
                    // title column is centred between them in one header row.
                    IconButton(onClick = onShare, modifier = Modifier.align(Alignment.CenterStart)) {
                        Icon(
                            imageVector = Icons.Outlined.Share,
                            contentDescription = "전체 공유",
                            tint = FortuneColors.textOnDarkPrimary
                        )
                    }
                    // 타이틀 + 날짜/띠 — 헤더 중앙
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            title,
                            color = FortuneColors.textOnDarkPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The subtitle joins the formatted date, the Chinese zodiac and the
                        // Western zodiac with middle dots.
                        Text(
                            "$dateLabel · ${fortune.chineseZodiac} · ${fortune.westernZodiac}",
                            modifier = Modifier.padding(top = 2.dp),
                            color = FortuneColors.textOnDarkSecondary,
                            fontSize = 12.sp
                        )
                    }
                    // 우측: 닉네임(설정) 아이콘
                    IconButton(
                        onClick = onOpenSettings,
                        modifier = Modifier.align(Alignment.CenterEnd)
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.PersonOutline,
                            contentDescription = "닉네임 변경",
                            tint = FortuneColors.textOnDarkPrimary
                        )
                    }
                }

                // 1) 오늘의 총운
                TotalFortuneCard(fortune.total, modifier = Modifier.padding(top = 20.dp))

                // 2) 4개 운
                CategoryFortuneGrid(fortune)

                // 3) 오늘의 행운 — 가운데 정렬 제목 아래 항목 행.
                Text(
                    stringResource(R.string.section_lucky),
                    modifier = Modifier
                        .padding(top = 22.dp, bottom = 14.dp)
                        .fillMaxWidth(),
                    color = FortuneColors.textOnDarkPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // The lucky row is the last item in the scrolling content.
                LuckyFortuneRow(fortune)
            }

            // 바닥 배너 자리 — 상단만 둥근 흰 배경.
            Box(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The banner sits outside the scrolling column, so it stays fixed while the
                // content scrolls above it.
                BannerAdView()
            }
        }
    }
}
