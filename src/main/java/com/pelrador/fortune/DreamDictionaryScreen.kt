/*
 * Lists dream-dictionary entries and narrows them as the user types. The text field writes query,
 * and each recomposition refilters the fixed DREAM_ENTRIES list. Every matching entry becomes a
 * light card with its keyword and meaning in the current language.
 */
package com.pelrador.fortune

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 꿈 해몽: 현재 언어의 키워드에 검색어가 들어 있는 항목만 보여 준다. 빈 검색어는 전체.
@Composable
fun DreamDictionaryScreen(onBack: () -> Unit) {
    // Held only in this composition, so the search is lost when the screen leaves composition.
    var query by remember { mutableStateOf("") }
    // Any language other than English falls back to the Korean keyword and meaning fields.
    val en = AppLocale.current() == AppLocale.ENGLISH
    // The query is trimmed but the keyword is not, and case is ignored. A query of "  Sea "
    // matches any keyword that contains "sea" in any case, and a query of only spaces trims to
    // empty and keeps every entry.
    val entries = DREAM_ENTRIES.filter { (if (en) it.keywordEn else it.keywordKo).contains(query.trim(), ignoreCase = true) }

    NightSkyBackground(showDecoration = false) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(R.string.fortune_dream_title, onBack)
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    placeholder = { Text(stringResource(R.string.dream_search_hint), color = FortuneColors.textOnDarkSecondary) },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = darkFieldColors()
                )
                // Entries appear in DREAM_ENTRIES order; when nothing matches, only the search
                // field remains.
                entries.forEach { entry ->
                    LightCard(Modifier.padding(bottom = 12.dp)) {
                        Text(
                            if (en) entry.keywordEn else entry.keywordKo,
                            color = FortuneColors.textOnLightPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            if (en) entry.meaningEn else entry.meaningKo,
                            color = FortuneColors.textOnLightSecondary,
                            lineHeight = 20.sp,
                            modifier = Modifier.padding(top = 6.dp)
                        )
                    }
                }
            }
        }
    }
}
