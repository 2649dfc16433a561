/*
 * Shows the privacy policy as static text in a scrolling column under the shared header. It draws
 * the effective-date line, then each title/body pair in SECTIONS in list order, then a footer, all
 * read from string resources.
 */
package com.pelrador.fortune

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each entry pairs string resource ids, title first and body second. List order is display order,
 * so a new section needs both strings and one more pair here.
 */
private val SECTIONS = listOf(
    R.string.privacy_section1_title to R.string.privacy_section1_body,
    R.string.privacy_section2_title to R.string.privacy_section2_body,
    R.string.privacy_section3_title to R.string.privacy_section3_body,
    R.string.privacy_section4_title to R.string.privacy_section4_body,
    R.string.privacy_section5_title to R.string.privacy_section5_body,
    R.string.privacy_section6_title to R.string.privacy_section6_body,
)

@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit) {
    // Uses the background without decoration, as the dream dictionary and settings screens also
    // do.
    NightSkyBackground(showDecoration = false) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(R.string.privacy_title, onBack)
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
                Text(stringResource(R.string.privacy_effective_date), color = FortuneColors.textOnDarkSecondary, fontSize = 12.sp)
                // Each pair is destructured into its title and body ids and resolved here in the
                // current app language.
                SECTIONS.forEach { (title, body) ->
                    Text(
                        stringResource(title),
                        color = FortuneColors.textOnDarkPrimary,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 20.dp, bottom = 6.dp)
                    )
                    Text(stringResource(body), color = FortuneColors.textOnDarkSecondary, lineHeight = 20.sp)
                }
                Text(
                    stringResource(R.string.privacy_footer),
                    color = FortuneColors.textOnDarkSecondary,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 28.dp)
                )
            }
        }
    }
}
