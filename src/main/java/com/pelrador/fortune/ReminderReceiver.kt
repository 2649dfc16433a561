/*
 * Handles the daily reminder. schedule sets a repeating, inexact wake-up alarm that targets this
 * receiver, and cancel removes it. When the alarm fires, onReceive posts a notification that opens
 * MainActivity. Both alarm calls build their PendingIntent through alarmIntent, so they refer to
 * the same alarm.
 */
package com.pelrador.fortune

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

/** Posts the daily fortune reminder when its alarm fires. */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every alarm; creating a channel whose id already exists keeps the existing one,
        // so repeating the call adds no channels.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.notif_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
        // Tapping the notification opens the app.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.notif_title))
            .setContentText(context.getString(R.string.notif_body))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // Because the id is fixed, a new reminder replaces one still showing instead of stacking.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL_ID = "daily_reminder"
        private const val NOTIFICATION_ID = 1

        /**
         * The same component and request code 0 are used on every call, so the system matches this
         * PendingIntent between schedule and cancel.
         */
        private fun alarmIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, ReminderReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
        )

        private fun alarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        /** Repeats daily, first a day from now; the same intent replaces an earlier schedule. */
        fun schedule(context: Context) {
            // Delivery is inexact, so the system may shift each alarm; RTC_WAKEUP fires on
            // wall-clock time and wakes the device.
            alarmManager(context).setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY,
                alarmIntent(context)
            )
        }

        fun cancel(context: Context) {
            alarmManager(context).cancel(alarmIntent(context))
        }
    }
}
