package com.pelrador.fortune

object PhraseData {

    /**
     * Any locale other than "en", including unknown ones, falls back to Korean.
     */
    private fun forLang(): PhraseSet =
        if (AppLocale.current() == "en") {
            PHRASE_EN
        } else {
            PHRASE_KO
        }

    /**
     * Getters re-read the locale on every access, so a language switch applies to the next read;
     * storing the lists would fix them to one language.
     */
    val TOTAL: List<String> get() = forLang().total
    val LOVE: List<String> get() = forLang().love
    val MONEY: List<String> get() = forLang().money
    val WORK: List<String> get() = forLang().work
    val HEALTH: List<String> get() = forLang().health

    val LUCKY_ITEMS: List<String> get() = forLang().luckyItems
    val LUCKY_COLORS: List<String> get() = forLang().luckyColors
}
