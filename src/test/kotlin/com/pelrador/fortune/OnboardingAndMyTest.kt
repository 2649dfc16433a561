/*
 * Walks through onboarding and the MY tab in the UI and checks what UserProfileRepository stored
 * afterwards. The date and time pickers are driven through Robolectric's ShadowDialog, and the
 * notification permission request is answered by passing the result straight to the activity.
 * Reminder tests follow the chain from the switch to the permission, the scheduled alarm, firing
 * its PendingIntent and the notification it posts, reading alarms and notifications through
 * shadows. Stored values are read by taking the first emission of the repository's flows inside
 * runBlocking.
 */
package com.pelrador.fortune

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

// Onboarding, MY, privacy policy, daily reminder; UserProfileRepository's rules.
class OnboardingAndMyTest : AppTest() {
    private val start get() = str(R.string.button_start)
    /**
     * A getter, so each access wraps the current AlarmManager in a new shadow.
     */
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Blocks for the flow's first value, the stored state at that moment; null means no profile is
     * saved.
     */
    private fun stored() = runBlocking { UserProfileRepository.profileFlow(context).first() }
    private fun reminderStored() = runBlocking { UserProfileRepository.reminderEnabledFlow(context).first() }

    /**
     * The reminder switch is the only toggleable node expected on MY, and scrolling to it first
     * keeps it clickable.
     */
    private fun reminderSwitch() = rule.onNode(isToggleable()).performScrollTo()

    /** Answers the notification permission request as the system's dialog would. */
    private fun answerPermission(scenario: ActivityScenario<MainActivity>, result: Int) = scenario.onActivity {
        val request = shadowOf(it).lastRequestedPermission
        // Fails unless exactly the notification permission was requested.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        // Passes the result back with the request's own code, which the activity's callback
        // matches against.
        it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    /**
     * month0 is zero-based, as DatePickerDialog.updateDate takes it, so 11 means December.
     */
    private fun pickDate(year: Int, month0: Int, day: Int): DatePickerDialog {
        click(str(R.string.placeholder_select_date))
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month0, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the main looper run the picker's callback before the test reads the screen.
        idle()
        return dialog
    }

    private fun openMy() = openTab(R.string.nav_my, str(R.string.section_my_info))

    @Test fun onboardingNeedsDateGenderAndKnownTimeThenSavesAndOpensHome() {
        launch()
        waitFor(start)
        rule.onNodeWithText(start).assertIsNotEnabled()
        val dialog = pickDate(1995, 11, 24)
        // The latest allowed birth date is today minus 14 years at local midnight, in epoch
        // milliseconds.
        val latest = LocalDate.now().minusYears(14).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(latest, dialog.datePicker.maxDate)
        rule.onNodeWithText(start).assertIsNotEnabled()
        click(str(R.string.option_female))
        // Date and gender are enough while the time stays unknown.
        rule.onNodeWithText(start).assertIsEnabled()
        click(str(R.string.option_time_known))
        // Choosing a known time keeps Start disabled until a time is picked.
        rule.onNodeWithText(start).assertIsNotEnabled()
        click(str(R.string.placeholder_select_time))
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The picker is set to 21:30, but only the hour 21 is stored.
        time.updateTime(21, 30)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        rule.onNodeWithText(start).assertIsEnabled()
        click(str(R.string.option_lunar))
        // Eleven syllables are typed; the saved name and the title keep only the first ten.
        rule.onNode(hasSetTextAction()).performTextReplacement("가나다라마바사아자차카")
        click(start)
        waitFor(str(R.string.home_title_with_name, "가나다라마바사아자차"))
        // Month 11 from the picker is stored as 12, and the lunar option as true.
        assertEquals(UserProfile(1995, 12, 24, true, Gender.FEMALE, 21, "가나다라마바사아자차"), stored())
        // Reaching home again on a second launch shows the profile was persisted.
        launch()
        waitFor(str(R.string.home_title_with_name, "가나다라마바사아자차"))
    }

    @Test fun myShowsProfileAndReenterRoundTrips() {
        openMy()
        // MY shows the date with its solar tag, the gender and birth hour 7 as 07:00.
        listOf("민수", "1990. 05. 03 (양력)", str(R.string.option_male), "07:00").forEach { waitFor(it) }
        waitFor(str(R.string.version_label, "1.0"))
        click(str(R.string.nav_reenter_info))
        waitFor(start)
        // Prefilled, so valid at once; clearing the known time and the name saves them absent.
        rule.onNodeWithText(start).assertIsEnabled()
        click(str(R.string.option_time_unknown))
        // A lone space counts as no name, just as choosing unknown time clears the hour.
        rule.onNode(hasSetTextAction()).performTextReplacement(" ")
        click(start)
        waitFor(str(R.string.home_title_no_name))
        assertEquals(profile.copy(birthHour = null, name = null), stored())
        click(str(R.string.nav_my))
        // An absent field shows the not-entered text with the optional suffix.
        val notEntered = str(R.string.value_with_optional_suffix, str(R.string.value_not_entered))
        waitFor(notEntered)
    }

    @Test fun privacyPolicyOpensAndReturnsToMain() {
        openMy()
        click(str(R.string.nav_privacy))
        waitFor(str(R.string.privacy_section6_body))
        back()
        waitFor(str(R.string.home_title_with_name, "민수"))
    }

    @Test fun languageSwitchesToEnglishAndBack() {
        val scenario = openMy()
        // The per-app locale is read back from AppCompatDelegate as a language tag.
        click(str(R.string.language_english))
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The system would push the new configuration; Robolectric leaves that to the test.
        RuntimeEnvironment.setQualifiers("en")
        // Recreating the activity makes it load the newly set resources.
        scenario.recreate()
        waitFor("민수's fortune today")
        // Matched as a substring, since the date comes before the zodiac text in the header.
        waitFor("Year of the Horse · Taurus", substring = true)
        waitFor(FortuneEngine.generate(profile).total)
        click(str(R.string.nav_my))
        click(str(R.string.language_korean))
        assertEquals("ko", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        RuntimeEnvironment.setQualifiers("ko")
        scenario.recreate()
        waitFor("민수님의 오늘 운세")
        waitFor("말띠 · 황소자리", substring = true)
    }

    @Test fun reminderAsksPermissionThenSchedulesAndPostsTheNotification() {
        val scenario = openMy()
        reminderSwitch().assertIsOff().performClick()
        // Granting before answering makes later permission checks see the grant, as after a real
        // approval.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        answerPermission(scenario, PackageManager.PERMISSION_GRANTED)
        // Polls for up to ten seconds until an alarm is scheduled.
        rule.waitUntil(10_000) { alarms.peekNextScheduledAlarm() != null }
        assertEquals(true, reminderStored())
        reminderSwitch().assertIsOn()
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // Sending the alarm's PendingIntent directly triggers what the alarm would do when it goes
        // off.
        alarm.operation!!.send()
        idle()
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(str(R.string.notif_title), shadowOf(posted).contentTitle)
        assertEquals(str(R.string.notif_body), shadowOf(posted).contentText)
        assertEquals(R.drawable.ic_notification, posted.smallIcon.resId)
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test fun deniedPermissionLeavesTheReminderOff() {
        val scenario = openMy()
        reminderSwitch().performClick()
        // After a denial, the switch must fall back to off, with nothing stored and no alarm
        // scheduled.
        answerPermission(scenario, PackageManager.PERMISSION_DENIED)
        idle()
        reminderSwitch().assertIsOff()
        assertEquals(false, reminderStored())
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test fun turningTheReminderOffCancelsItsAlarm() {
        // The permission is granted up front, so turning the switch on goes straight to scheduling
        // without a permission answer.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openMy()
        reminderSwitch().performClick()
        rule.waitUntil(10_000) { alarms.peekNextScheduledAlarm() != null }
        reminderSwitch().assertIsOn().performClick()
        // Turning the switch off must cancel the alarm, leaving none scheduled.
        rule.waitUntil(10_000) { alarms.peekNextScheduledAlarm() == null }
        assertEquals(false, reminderStored())
        reminderSwitch().assertIsOff()
    }

    @Test fun repositoryRemovesNullHourAndBlankNameAndReadsNullWhenEmpty() {
        // A fresh store holds no profile and reads as null.
        assertNull(stored())
        save()
        // Saving over a full profile still drops the hour and the blank name instead of keeping
        // the earlier values.
        save(profile.copy(birthHour = null, name = "  "))
        assertEquals(profile.copy(birthHour = null, name = null), stored())
    }
}
