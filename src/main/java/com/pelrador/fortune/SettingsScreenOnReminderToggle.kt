/*
 * Wraps the reminder switch's Boolean callback as a function object that holds the context,
 * permission launcher and coroutine scope which onReminderToggle takes along with the new state.
 */
package com.pelrador.fortune

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

/** Forwards the reminder switch state to the settings screen's toggle handler. */
internal class SettingsScreenOnReminderToggle(
    private val context: Context,
    private val notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val scope: CoroutineScope
) : (Boolean) -> Unit {
    /**
     * Each switch change, on or off, is passed on unchanged together with the three stored values.
     */
    override fun invoke(checked: Boolean) {
        onReminderToggle(
            context,
            notificationPermissionLauncher,
            scope,
            checked
        )
    }
}
