/*
 * Shows a compatibility check screen in Compose: the user enters a partner's name and birth date,
 * and the app scores that date against the profile's birth date and gender. Three remembered
 * states drive it: `partnerName`, `partnerBirth` and `result`. While `result` is null the input
 * form is shown. Submitting stores `CompatibilityData.compute` output in `result`, and the form is
 * swapped for a card rendered by `CompatibilityResultContent`. Nothing here sets `result` back to
 * null, so `onBack` is the only exit from the result view.
 */
package com.pelrador.fortune

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The whole screen switches on whether `result` is null. All three states are held with
 * `remember`, so they last across recompositions but not once this composable leaves the
 * composition.
 */
@Composable
fun CompatibilityCheckScreen(profile: UserProfile, onBack: () -> Unit) {
    val ctx = LocalContext.current
    var partnerName by remember { mutableStateOf("") }
    // This stays null until the date picker reports a choice. The submit button is enabled only
    // when it is non-null.
    var partnerBirth by remember { mutableStateOf<LocalDate?>(null) }
    var result by remember { mutableStateOf<CompatibilityResult?>(null) }

    NightSkyBackground(Modifier, false) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {

            // Top bar
            Row(
                Modifier.fillMaxWidth().padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The back arrow only forwards to `onBack`. The icon has a null content
                // description.
                IconButton(onClick = onBack) {
                    Icon(Icons.Filled.ArrowBack, null, tint = FortuneColors.textOnDarkPrimary)
                }
                Text(stringResource(R.string.match_premium_title), color = FortuneColors.textOnDarkPrimary,
                    fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }

            // The body scrolls vertically, so the form and the result card both fit on short
            // screens.
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)
            ) {
                if (result == null) {
                    // ─ Input form ─────────────────────────────

                    Text(stringResource(R.string.compat_form_label_name),
                        color = FortuneColors.textOnDarkPrimary, fontSize = 14.sp,
                        fontWeight = FontWeight.Medium, modifier = Modifier.padding(bottom = 8.dp))

                    // `onValueChange` keeps only the first 10 characters. Typing an eleventh
                    // character, or pasting a 15-character name, leaves just the first 10 in the
                    // field.
                    OutlinedTextField(
                        value = partnerName, onValueChange = { partnerName = it.take(10) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(stringResource(R.string.compat_form_name_placeholder), color = FortuneColors.textOnDarkSecondary) },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = FortuneColors.textOnDarkPrimary,
                            unfocusedTextColor = FortuneColors.textOnDarkPrimary,
                            focusedContainerColor = Color.White.copy(alpha = 0.08f),
                            unfocusedContainerColor = Color.White.copy(alpha = 0.08f),
                            cursorColor = FortuneColors.textOnDarkPrimary,
                            focusedBorderColor = FortuneColors.textOnDarkSecondary,
                            unfocusedBorderColor = Color.White.copy(alpha = 0.2f)
                        )
                    )

                    Text(stringResource(R.string.compat_form_label_birth),
                        color = FortuneColors.textOnDarkPrimary, fontSize = 14.sp,
                        fontWeight = FontWeight.Medium, modifier = Modifier.padding(top = 20.dp, bottom = 8.dp))

                    // The lambda is remembered per context, but it reads `partnerBirth` through
                    // the state delegate each time it runs. Reopening the picker therefore starts
                    // at the current selection. Before any choice, it starts 25 years before
                    // today.
                    val openPicker = remember(ctx) {
                        {
                            val base = partnerBirth ?: LocalDate.now().minusYears(25)
                            // `DatePickerDialog` uses zero-based months, so the callback adds 1
                            // and the initial value subtracts 1. Picking March arrives as `mo = 2`
                            // and becomes month 3 in `LocalDate`.
                            DatePickerDialog(ctx, { _, y, mo, d ->
                                partnerBirth = LocalDate.of(y, mo + 1, d)
                            }, base.year, base.monthValue - 1, base.dayOfMonth).apply {
                                // `maxDate` is set to the current time, so future birth dates
                                // cannot be picked.
                                datePicker.maxDate = System.currentTimeMillis()
                            }.show()
                        }
                    }

                    // This clickable row acts as a read-only date field that opens the picker
                    // instead of taking typed input.
                    Row(
                        Modifier.fillMaxWidth().height(56.dp)
                            .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                            .clickable(onClick = openPicker)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // A chosen date is shown as a four-digit year, then two-digit month and
                        // day, joined by ". ". Before a choice, the placeholder string appears in
                        // the dimmer secondary colour.
                        Text(
                            partnerBirth?.format(DateTimeFormatter.ofPattern("yyyy. MM. dd")) ?: stringResource(R.string.placeholder_select_date),
                            color = if (partnerBirth == null) FortuneColors.textOnDarkSecondary else FortuneColors.textOnDarkPrimary
                        )
                        Icon(Icons.Filled.CalendarToday, null, tint = FortuneColors.textOnDarkSecondary)
                    }

                    // The remembered lambda is keyed on `profile`, so it is rebuilt when a
                    // different profile is passed in. If `partnerBirth` is null when it runs, it
                    // does nothing.
                    val submit: () -> Unit = remember(profile) {
                        {
                            partnerBirth?.let { pb ->
                                val b = LocalDate.of(profile.birthYear, profile.birthMonth, profile.birthDay)
                                // `LocalDate.of` throws `DateTimeException` if the profile's year,
                                // month and day do not form a real date. Assigning `result`
                                // triggers recomposition into the result branch.
                                result = CompatibilityData.compute(b, profile.gender, pb)
                            }
                        }
                    }

                    // While no partner date is set, the button is disabled and drawn with its
                    // purple background at 40% opacity.
                    Button(
                        onClick = submit,
                        modifier = Modifier.fillMaxWidth().padding(top = 28.dp).height(56.dp),
                        enabled = partnerBirth != null,
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = FortuneColors.purplePrimary,
                            disabledContainerColor = FortuneColors.purplePrimary.copy(alpha = 0.4f)
                        )
                    ) {
                        Text(stringResource(R.string.compat_check_button), color = Color.White, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                    }

                } else {
                    // ─ Result ─────────────────────────────────
                    LightCard {
                        // Kotlin cannot smart-cast a delegated property, so `result!!` is needed
                        // even though this branch runs only when `result` was non-null.
                        CompatibilityResultContent(result!!)
                    }
                }
            }
        }
    }
}

/**
 * Shows one sub-score: the label above `starText(score)`, drawn in gold.
 */
@Composable private fun CompatSubScore(label: String, score: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        Text(label, color = FortuneColors.textOnLightSecondary, fontSize = 12.sp)
        Text(starText(score), color = FortuneColors.gold, fontSize = 14.sp,
            modifier = Modifier.padding(top = 4.dp))
    }
}

/** The result card's content: total score, the three sub-scores and the comment. */
@Composable
fun CompatibilityResultContent(result: CompatibilityResult) {
    // These children are emitted without a wrapping layout, so the caller's container (`LightCard`
    // above) decides how they stack.
    Text(stringResource(R.string.compat_score_label), color = FortuneColors.textOnLightSecondary, fontSize = 13.sp,
        modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
    // The total score is printed as a plain number, large and centred.
    Text("${result.score}", color = FortuneColors.purplePrimary, fontSize = 40.sp, fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp), textAlign = TextAlign.Center)
    // The love, values and life sub-scores share one row and are spaced evenly across the full
    // width.
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        CompatSubScore(stringResource(R.string.category_love), result.loveScore)
        CompatSubScore(stringResource(R.string.compat_values_label), result.valuesScore)
        CompatSubScore(stringResource(R.string.compat_life_label), result.lifeScore)
    }
    // `comment` is shown as given, below the scores, with a 20sp line height for multi-line text.
    Text(result.comment, color = FortuneColors.textOnLightPrimary, lineHeight = 20.sp,
        modifier = Modifier.padding(top = 16.dp))
}
