/*
 * Collects a birth date, solar or lunar calendar choice, gender, optional birth time and optional
 * name on one scrollable form, then passes them to a callback as a UserProfile. OnboardingScreen
 * keeps each answer in remembered Compose state, seeded from an optional existing profile, and
 * re-derives on every recomposition whether the submit button is enabled. Dates and times come
 * from platform picker dialogs opened through PickerField, and two-way choices are drawn by
 * SegmentedToggle and SegmentButton. The date picker is capped so a user cannot pick a birth date
 * later than MIN_AGE_YEARS years before today.
 */
package com.pelrador.fortune

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/**
 * Age floor in years: it sets the latest selectable birth date and is also shown in the notice
 * text, converted to Int for the string argument.
 */
private const val MIN_AGE_YEARS = 14L

@Composable
fun OnboardingScreen(
    initialProfile: UserProfile? = null,
    onComplete: (UserProfile) -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Rebuilds the date from the stored year, month and day fields; LocalDate.of throws if those
    // fields do not form a real calendar date.
    var birthDate by remember { mutableStateOf(initialProfile?.let {
        LocalDate.of(it.birthYear, it.birthMonth, it.birthDay)
    }) }
    var isLunar by remember { mutableStateOf(initialProfile?.isLunar ?: false) }
    var gender by remember { mutableStateOf(initialProfile?.gender) }
    // Whether the hour is known is inferred from a stored birthHour; the time is seeded at minute
    // 0 because only the hour is kept in a profile.
    var hourKnown by remember { mutableStateOf(initialProfile?.birthHour != null) }
    var birthTime by remember {
        mutableStateOf(initialProfile?.birthHour?.let { LocalTime.of(it, 0) })
    }
    var name by remember { mutableStateOf(initialProfile?.name ?: "") }

    // Birth time is required only while the "known" option is selected; this also guarantees the
    // non-null assertions in the submit handler hold whenever the button is enabled.
    val isValid = birthDate != null && gender != null && (!hourKnown || birthTime != null)

    // Remembered without keys, so the cap is computed once and does not move if the screen stays
    // open past midnight.
    val maxBirthDate = remember { LocalDate.now().minusYears(MIN_AGE_YEARS) }
    // DatePicker.maxDate takes epoch milliseconds, so the cap is converted at the start of that
    // day in the device time zone.
    val maxBirthDateMillis = remember(maxBirthDate) {
        maxBirthDate.atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }

    // 키보드가 올라와도 입력 완료 버튼과 입력 중인 필드가 가려지지 않도록
    // 폼 전체를 스크롤 가능하게 만든다.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Attached to the submit button below; focusing the name field asks it to scroll the button
    // into view.
    val submitButtonBringIntoViewRequester = remember { BringIntoViewRequester() }

    NightSkyBackground {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 24.dp)
            .padding(top = 96.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.onboarding_title),
            color = FortuneColors.textOnDarkPrimary,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 34.sp
        )
        Text(
            text = stringResource(R.string.onboarding_subtitle),
            color = FortuneColors.textOnDarkSecondary,
            modifier = Modifier.padding(top = 10.dp, bottom = 32.dp)
        )

        // Birth date
        FieldLabel(stringResource(R.string.label_birthdate))
        // The dialog opens on the current choice, or on the cap when nothing is chosen.
        // DatePickerDialog months are 0-based, hence the -1 going in and +1 coming back: March
        // passes 2 to the dialog, and a returned m of 2 becomes month 3.
        PickerField(
            text = birthDate?.format(DateTimeFormatter.ofPattern("yyyy. MM. dd"))
                ?: stringResource(R.string.placeholder_select_date),
            placeholder = birthDate == null,
            icon = Icons.Filled.CalendarToday,
            onClick = {
                val base = birthDate ?: maxBirthDate
                val dialog = DatePickerDialog(
                    context,
                    { _, y, m, d -> birthDate = LocalDate.of(y, m + 1, d) },
                    base.year,
                    base.monthValue - 1,
                    base.dayOfMonth
                )
                // 최소 연령 기준일 이후의 날짜는 선택할 수 없도록 제한한다.
                dialog.datePicker.maxDate = maxBirthDateMillis
                dialog.show()
            }
        )
        Text(
            stringResource(R.string.min_age_notice, MIN_AGE_YEARS.toInt()),
            color = FortuneColors.textOnDarkSecondary,
            fontSize = 12.sp,
            modifier = Modifier.padding(top = 6.dp)
        )

        Spacer(Modifier.height(20.dp))

        // Calendar type
        FieldLabel(stringResource(R.string.label_calendar_type))
        // The left option is solar, so it shows as selected while isLunar is false; a new profile
        // defaults to solar.
        SegmentedToggle(
            leftLabel = stringResource(R.string.option_solar),
            rightLabel = stringResource(R.string.option_lunar),
            leftSelected = !isLunar,
            onLeftClick = { isLunar = false },
            onRightClick = { isLunar = true }
        )

        Spacer(Modifier.height(20.dp))

        // Gender
        FieldLabel(stringResource(R.string.label_gender))
        // With no initial profile, gender starts null, neither button is highlighted, and the form
        // stays invalid until one is tapped.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            SegmentButton(
                label = stringResource(R.string.option_male),
                selected = gender == Gender.MALE,
                onClick = { gender = Gender.MALE },
                modifier = Modifier.weight(1f)
            )
            SegmentButton(
                label = stringResource(R.string.option_female),
                selected = gender == Gender.FEMALE,
                onClick = { gender = Gender.FEMALE },
                modifier = Modifier.weight(1f)
            )
        }

        Spacer(Modifier.height(20.dp))

        // Birth time
        FieldLabel(stringResource(R.string.label_birth_time))
        // Switching back to "unknown" does not clear birthTime; the value is kept for display if
        // "known" is chosen again, and the submit handler ignores it via hourKnown.
        SegmentedToggle(
            leftLabel = stringResource(R.string.option_time_unknown),
            rightLabel = stringResource(R.string.option_time_known),
            leftSelected = !hourKnown,
            onLeftClick = { hourKnown = false },
            onRightClick = { hourKnown = true }
        )
        if (hourKnown) {
            Spacer(Modifier.height(10.dp))
            // Only shown while the time is marked known, so the time row appears and disappears
            // with the toggle.
            PickerField(
                text = birthTime?.format(DateTimeFormatter.ofPattern("HH:mm"))
                    ?: stringResource(R.string.placeholder_select_time),
                placeholder = birthTime == null,
                icon = Icons.Filled.Schedule,
                onClick = {
                    val base = birthTime ?: LocalTime.NOON
                    TimePickerDialog(
                        context,
                        { _, h, min -> birthTime = LocalTime.of(h, min) },
                        base.hour,
                        base.minute,
                        true
                    ).show()
                }
            )
        }

        Spacer(Modifier.height(20.dp))

        // Name (Optional)
        FieldLabel(stringResource(R.string.label_name))
        // take(10) truncates any edit, including a paste, to its first 10 characters, so the field
        // never holds more than that.
        OutlinedTextField(
            value = name,
            onValueChange = { name = it.take(10) },
            modifier = Modifier
                .fillMaxWidth()
                // 이름 필드에 포커스가 올 때(= 소프트 키보드가 뜰 때)
                // 하단 버튼이 키보드에 가리지 않도록 미리 화면 안으로 스크롤시킨다.
                .onFocusEvent { focusState ->
                    if (focusState.isFocused) {
                        // bringIntoView suspends, so it runs in the composition-scoped coroutine
                        // scope rather than inside the focus callback itself.
                        coroutineScope.launch {
                            submitButtonBringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            placeholder = { Text(stringResource(R.string.placeholder_name)) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            colors = darkFieldColors()
        )

        Spacer(Modifier.height(32.dp))

        // Builds the profile from the current state. A name that is empty or only whitespace
        // becomes null; any other name is passed untrimmed. birthHour is null whenever the time is
        // marked unknown, even if a time was picked earlier.
        Button(
            onClick = {
                onComplete(
                    UserProfile(
                        birthYear = birthDate!!.year,
                        birthMonth = birthDate!!.monthValue,
                        birthDay = birthDate!!.dayOfMonth,
                        isLunar = isLunar,
                        gender = gender!!,
                        birthHour = if (hourKnown) birthTime?.hour else null,
                        name = name.ifBlank { null }
                    )
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .bringIntoViewRequester(submitButtonBringIntoViewRequester),
            enabled = isValid,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = FortuneColors.purplePrimary,
                disabledContainerColor = FortuneColors.purplePrimary.copy(alpha = 0.4f),
            )
        ) {
            Text(stringResource(R.string.button_start))
        }
    }
    } // <-- NightSkyBackground 닫기
}

/**
 * Shared label drawn above each form section, with a fixed 8 dp gap below it.
 */
@Composable
private fun FieldLabel(text: String) {
    Text(
        text = text,
        color = FortuneColors.textOnDarkPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.padding(bottom = 8.dp)
    )
}

/**
 * Clickable row styled like a text field, used for values that come from dialogs rather than
 * typing. When placeholder is true, the text uses the secondary colour so unset fields read as
 * hints. The icon is decorative and has no content description.
 */
@Composable
private fun PickerField(
    text: String,
    placeholder: Boolean,
    icon: ImageVector,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = text,
            color = if (placeholder) FortuneColors.textOnDarkSecondary else FortuneColors.textOnDarkPrimary
        )
        Icon(icon, contentDescription = null, tint = FortuneColors.textOnDarkSecondary)
    }
}

/**
 * Two equal-width buttons where the right one's selection is the negation of the left one's, so
 * exactly one is always highlighted. No third "nothing chosen" state is possible, unlike the
 * gender row.
 */
@Composable
private fun SegmentedToggle(
    leftLabel: String,
    rightLabel: String,
    leftSelected: Boolean,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        SegmentButton(leftLabel, leftSelected, onLeftClick, Modifier.weight(1f))
        SegmentButton(rightLabel, !leftSelected, onRightClick, Modifier.weight(1f))
    }
}

/**
 * Selection only changes the look, with a purple fill and white bold text. The caller owns the
 * state and must flip it in onClick, and the width comes from the passed modifier.
 */
@Composable
fun SegmentButton(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .height(48.dp)
            .background(
                if (selected) FortuneColors.purplePrimary else Color.White.copy(alpha = 0.08f),
                RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = label,
            color = if (selected) Color.White else FortuneColors.textOnDarkSecondary,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * Text-field colours for the dark background. The container uses the same translucent white (alpha
 * 0.08) as PickerField and unselected SegmentButton, so typed and picked fields look alike.
 */
@Composable
internal fun darkFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = FortuneColors.textOnDarkPrimary,
    unfocusedTextColor = FortuneColors.textOnDarkPrimary,
    focusedContainerColor = Color.White.copy(alpha = 0.08f),
    unfocusedContainerColor = Color.White.copy(alpha = 0.08f),
    cursorColor = FortuneColors.textOnDarkPrimary,
    focusedBorderColor = FortuneColors.textOnDarkSecondary,
    unfocusedBorderColor = Color.White.copy(alpha = 0.2f),
)
