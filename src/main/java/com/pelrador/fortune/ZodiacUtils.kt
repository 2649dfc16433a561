/*
 * Turns a birth year, or a birth month and day, into a zodiac label. The label is in English when
 * AppLocale reports English and in Korean otherwise.
 */
package com.pelrador.fortune

object ZodiacUtils {

    private val ANIMALS_KO = listOf(
        "쥐", "소", "호랑이", "토끼", "용", "뱀",
        "말", "양", "원숭이", "닭", "개", "돼지"
    )

    private val ANIMALS_EN = listOf(
        "Rat", "Ox", "Tiger", "Rabbit", "Dragon", "Snake",
        "Horse", "Goat", "Monkey", "Rooster", "Dog", "Pig"
    )

    fun chineseZodiac(birthYear: Int): String {
        // Year 4 maps to the Rat; the extra +12 keeps the index non-negative for earlier years.
        val index = ((birthYear - 4) % 12 + 12) % 12
        return if (AppLocale.current() == AppLocale.ENGLISH) {
            "Year of the ${ANIMALS_EN[index]}"
        } else {
            "${ANIMALS_KO[index]}띠"
        }
    }

    fun westernZodiac(month: Int, day: Int): String {
        // Each month splits at a fixed cutoff day: a day on or before it gives the earlier sign
        // and a later day gives the next, so March 20 is Pisces and March 21 is Aries. The day is
        // not range-checked, and a month outside 1 to 12 gives the unknown label.
        val ko = when (month) {
            1  -> if (day <= 19) "염소자리" else "물병자리"
            2  -> if (day <= 18) "물병자리" else "물고기자리"
            3  -> if (day <= 20) "물고기자리" else "양자리"
            4  -> if (day <= 19) "양자리" else "황소자리"
            5  -> if (day <= 20) "황소자리" else "쌍둥이자리"
            6  -> if (day <= 21) "쌍둥이자리" else "게자리"
            7  -> if (day <= 22) "게자리" else "사자자리"
            8  -> if (day <= 22) "사자자리" else "처녀자리"
            9  -> if (day <= 22) "처녀자리" else "천칭자리"
            10 -> if (day <= 22) "천칭자리" else "전갈자리"
            11 -> if (day <= 21) "전갈자리" else "사수자리"
            12 -> if (day <= 21) "사수자리" else "염소자리"
            else -> "알 수 없음"
        }
        if (AppLocale.current() != AppLocale.ENGLISH) return ko
        // English names are found by matching the Korean label, so editing a Korean string above
        // without changing its case here yields "Unknown".
        return when (ko) {
            "염소자리"   -> "Capricorn"
            "물병자리"   -> "Aquarius"
            "물고기자리" -> "Pisces"
            "양자리"     -> "Aries"
            "황소자리"   -> "Taurus"
            "쌍둥이자리" -> "Gemini"
            "게자리"     -> "Cancer"
            "사자자리"   -> "Leo"
            "처녀자리"   -> "Virgo"
            "천칭자리"   -> "Libra"
            "전갈자리"   -> "Scorpio"
            "사수자리"   -> "Sagittarius"
            else         -> "Unknown"
        }
    }
}
