/*
 * Builds the MY settings screen. Profile fields are formatted into a light card, navigation rows
 * hand off to the caller's callbacks, and the language buttons set the per-app locale. The switch
 * shows the reminder flag read from UserProfileRepository and sends changes to a handler
 * remembered per launcher. onReminderToggle holds the on/off rules: it asks for the notification
 * permission when needed, and on the off side it stores false and cancels ReminderReceiver's
 * alarm.
 */
package com.pelrador.fortune

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * MY: the saved profile, re-entering it, the privacy policy, the app language, the daily reminder
 * and the version.
 */
@Composable
fun SettingsScreen(
    profile: UserProfile,
    onBack: () -> Unit,
    onChangeProfile: () -> Unit,
    onPrivacy: () -> Unit,
) {
    val context = LocalContext.current
    // Coroutines launched here are cancelled when the screen leaves composition, including store
    // writes started from the switch.
    val scope = rememberCoroutineScope()
    // The value reads false until the store emits, so the switch starts off and moves to the saved
    // value once it arrives.
    val reminderEnabled by UserProfileRepository.reminderEnabledFlow(context).collectAsState(initial = false)
    // A denied permission does nothing, so the stored flag, and with it the switch, stays off.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) scope.launch { enableReminder(context) }
    }
    // Rebuilt only when the launcher changes, so the Switch gets the same callback across
    // recompositions.
    val onReminderChange = remember(permissionLauncher) {
        SettingsScreenOnReminderToggle(context, permissionLauncher, scope)
    }
    // Read once per composition; versionName can be null, and the version line then prints it as
    // empty.
    val versionName = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
    // Optional values that are absent read "not entered (optional)".
    val notEntered = stringResource(R.string.value_with_optional_suffix, stringResource(R.string.value_not_entered))
    val calendar = stringResource(if (profile.isLunar) R.string.option_lunar else R.string.option_solar)
    // LocalDate.of throws for a day the month does not have, so the profile must hold a valid
    // calendar date. For example, 1990, 5, 3 formats as "1990. 05. 03", and lunar dates are
    // formatted as stored.
    val birthDate = LocalDate.of(profile.birthYear, profile.birthMonth, profile.birthDay)
        .format(DateTimeFormatter.ofPattern("yyyy. MM. dd"))
    // Anything other than ENGLISH counts as Korean for the language buttons.
    val english = AppLocale.current() == AppLocale.ENGLISH

    NightSkyBackground(showDecoration = false) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(R.string.settings_title, onBack)
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
                SectionTitle(R.string.section_my_info)
                LightCard {
                    InfoRow(R.string.info_name, profile.name ?: notEntered)
                    // Joins the date and the calendar label, for example "1990. 05. 03" followed
                    // by the solar label in brackets.
                    InfoRow(R.string.info_birthdate, "$birthDate ($calendar)")
                    // Any gender other than MALE shows the female label.
                    InfoRow(
                        R.string.info_gender,
                        stringResource(if (profile.gender == Gender.MALE) R.string.option_male else R.string.option_female)
                    )
                    // A birthHour of 7 shows "07:00"; a null hour shows the not-entered text.
                    InfoRow(R.string.info_time, profile.birthHour?.let { "%02d:00".format(it) } ?: notEntered)
                }
                Text(
                    stringResource(R.string.info_edit_hint),
                    color = FortuneColors.textOnDarkSecondary,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 8.dp)
                )
                // Both rows only call the caller's callbacks, so the caller decides where they
                // lead.
                NavRow(R.string.nav_reenter_info, onChangeProfile)
                NavRow(R.string.nav_privacy, onPrivacy)

                SectionTitle(R.string.section_language)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // AppLocale reads the per-app locale that this sets; the activity is recreated
                    // in the new language.
                    SegmentButton(stringResource(R.string.language_korean), !english, {
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(AppLocale.KOREAN))
                    }, Modifier.weight(1f))
                    SegmentButton(stringResource(R.string.language_english), english, {
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(AppLocale.ENGLISH))
                    }, Modifier.weight(1f))
                }

                Row(Modifier.fillMaxWidth().padding(top = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.reminder_title), color = FortuneColors.textOnDarkPrimary, fontWeight = FontWeight.Bold)
                        Text(stringResource(R.string.reminder_desc), color = FortuneColors.textOnDarkSecondary, fontSize = 12.sp)
                    }
                    // checked mirrors the stored flag, not the tap: the switch moves only after
                    // the store emits a new value.
                    Switch(checked = reminderEnabled, onCheckedChange = onReminderChange)
                }

                Text(
                    stringResource(R.string.version_label, versionName ?: ""),
                    color = FortuneColors.textOnDarkSecondary,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 32.dp)
                )
            }
        }
    }
}

/**
 * On: asks for the notification permission where the system needs it and it is not granted yet
 * (the launcher's result then turns the reminder on), else turns it on. Off: stores it off and
 * cancels the schedule.
 */
internal fun onReminderToggle(
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    scope: CoroutineScope,
    checked: Boolean,
) {
    // Off: inside one coroutine, the flag is stored as false before the alarm is cancelled.
    if (!checked) {
        scope.launch {
            UserProfileRepository.setReminderEnabled(context, false)
            ReminderReceiver.cancel(context)
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        // The answer comes back in the launcher callback in SettingsScreen, which enables the
        // reminder only when permission is granted.
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        // Below Android 13, or with the permission already granted, no request is needed.
        scope.launch { enableReminder(context) }
    }
}

/**
 * Draws a bold section heading with more space above than below, separating the groups.
 */
@Composable
private fun SectionTitle(titleRes: Int) {
    Text(
        stringResource(titleRes),
        color = FortuneColors.textOnDarkPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(top = 24.dp, bottom = 10.dp)
    )
}

/**
 * Puts the label on the left and the bold value on the right, in the on-light colors that
 * LightCard content uses here.
 */
@Composable
private fun InfoRow(labelRes: Int, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(labelRes), color = FortuneColors.textOnLightSecondary, fontSize = 14.sp)
        Text(value, color = FortuneColors.textOnLightPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Makes the whole row clickable, with the title on the left and a chevron on the right.
 */
@Composable
private fun NavRow(titleRes: Int, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(stringResource(titleRes), color = FortuneColors.textOnDarkPrimary)
        Icon(Icons.Filled.ChevronRight, null, tint = FortuneColors.textOnDarkSecondary)
    }
}
