/*
 * Keeps a user's birth profile and a reminder switch in one Preferences DataStore file, reached
 * through a Context extension. Reads are Flows that recompute whenever the file changes, and
 * writes are suspend edits. save applies every profile field in one edit, so collectors of
 * profileFlow never see a half-written profile.
 */
package com.pelrador.fortune

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Declared at top level so that every Context shares a single DataStore for this file, because
 * DataStore rejects two active instances on the same file.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_profile")

object UserProfileRepository {

    // These key names are what is stored on disk, so renaming one leaves earlier saved values
    // unread.
    private val KEY_YEAR    = intPreferencesKey("birth_year")
    private val KEY_MONTH   = intPreferencesKey("birth_month")
    private val KEY_DAY     = intPreferencesKey("birth_day")
    private val KEY_IS_LUNAR       = booleanPreferencesKey("is_lunar")
    private val KEY_GENDER         = stringPreferencesKey("gender")
    private val KEY_HOUR           = intPreferencesKey("birth_hour")
    private val KEY_NAME           = stringPreferencesKey("name")
    private val KEY_REMINDER_ENABLED = booleanPreferencesKey("reminder_enabled")

    // A switch that was never set reads as false.
    fun reminderEnabledFlow(context: Context): Flow<Boolean> =
        context.dataStore.data.map { it[KEY_REMINDER_ENABLED] ?: false }

    suspend fun setReminderEnabled(context: Context, enabled: Boolean) {
        context.dataStore.edit { prefs -> prefs[KEY_REMINDER_ENABLED] = enabled }
    }

    // Emits null until year, month, day and gender have all been saved.
    fun profileFlow(context: Context): Flow<UserProfile?> =
        context.dataStore.data.map { prefs ->
            val year  = prefs[KEY_YEAR]  ?: return@map null
            val month = prefs[KEY_MONTH] ?: return@map null
            val day   = prefs[KEY_DAY]   ?: return@map null
            val gender = prefs[KEY_GENDER] ?: return@map null
            // Gender.valueOf throws IllegalArgumentException when the stored text is not a
            // constant name, and that fails the flow; save stores gender.name, so any value it
            // wrote reads back correctly.
            UserProfile(
                birthYear = year,
                birthMonth = month,
                birthDay = day,
                isLunar = prefs[KEY_IS_LUNAR] ?: false,
                gender = Gender.valueOf(gender),
                birthHour = prefs[KEY_HOUR],
                name = prefs[KEY_NAME]
            )
        }

    suspend fun save(context: Context, profile: UserProfile) {
        context.dataStore.edit { prefs ->
            prefs[KEY_YEAR]     = profile.birthYear
            prefs[KEY_MONTH]    = profile.birthMonth
            prefs[KEY_DAY]      = profile.birthDay
            prefs[KEY_IS_LUNAR] = profile.isLunar
            prefs[KEY_GENDER]   = profile.gender.name
            // Removing the key, instead of leaving it, stops an earlier hour from coming back
            // after the user clears it; a blank name such as "  " is removed the same way.
            if (profile.birthHour != null) prefs[KEY_HOUR] = profile.birthHour
            else prefs.remove(KEY_HOUR)
            if (!profile.name.isNullOrBlank()) prefs[KEY_NAME] = profile.name
            else prefs.remove(KEY_NAME)
        }
    }
}
