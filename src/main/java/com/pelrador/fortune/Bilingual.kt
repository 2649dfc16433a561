package com.pelrador.fortune

// Text carried in both languages, resolved at access time from whatever
// AppLocale says is currently active.
data class Bilingual(val ko: String, val en: String) {
    /**
     * Checked on every call, so a language change takes effect without rebuilding the object.
     */
    fun current(): String = if (AppLocale.current() == AppLocale.ENGLISH) en else ko
}
