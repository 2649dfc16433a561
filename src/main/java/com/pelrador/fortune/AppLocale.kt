package com.pelrador.fortune

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

// Active app language: the per-app locale override if one is set, otherwise
// the device language. Anything other than English resolves to Korean.
object AppLocale {
    const val KOREAN = "ko"
    const val ENGLISH = "en"

    fun current(): String {
        // The first entry is null when no per-app locale is set, which falls back to the device
        // language.
        val applied = AppCompatDelegate.getApplicationLocales()[0]?.language
        val system = Locale.getDefault().language

        return when (applied ?: system) {
            "en" -> ENGLISH
            else -> KOREAN
        }
    }
}
