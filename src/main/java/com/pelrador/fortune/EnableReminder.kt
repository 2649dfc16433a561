package com.pelrador.fortune

import android.content.Context

/** Turns the reminder on, and schedules it, once the notification permission has been granted. */
internal suspend fun enableReminder(context: Context) {
    // Permission is not checked here; call only after it is granted.
    UserProfileRepository.setReminderEnabled(context, true)
    ReminderReceiver.schedule(context)
}
