package com.pelrador.fortune

import kotlin.random.Random

/**
 * 사용자 프로필(생년월일+성별) 기반 시드로 결정적으로
 * 천생배필/운명의 인연 내용을 고른다.
 */
object MatchContentData {
    fun soulmate(profile: UserProfile): Triple<String, String, String> {
        // The salts 11 and 29 keep soulmate and spouse draws apart for one profile. No date is
        // mixed, so the result never changes for a profile.
        val rng = Random(seed(profile, 11L))
        // The locale only selects the text, not the draws, so switching language shows the same
        // pick translated.
        val en = AppLocale.current() == "en"
        val t = SOULMATE_TRAITS[rng.nextInt(SOULMATE_TRAITS.size)]
        val d = SOULMATE_DETAILS[rng.nextInt(SOULMATE_DETAILS.size)]
        // The third element is always empty.
        return if (en) Triple(t.en, d.en, "") else Triple(t.ko, d.ko, "")
    }

    fun destinySpouse(profile: UserProfile): Pair<String, String> {
        val rng = Random(seed(profile, 29L))
        val en = AppLocale.current() == "en"
        val t = SPOUSE_TRAITS[rng.nextInt(SPOUSE_TRAITS.size)]
        val tm = SPOUSE_TIMING[rng.nextInt(SPOUSE_TIMING.size)]
        return if (en) t.en to tm.en else t.ko to tm.ko
    }

    /**
     * Birth hour is not mixed, unlike FortuneEngine.
     */
    private fun seed(profile: UserProfile, salt: Long): Long {
        var h = salt
        h = h * 31 + profile.birthYear
        h = h * 31 + profile.birthMonth
        h = h * 31 + profile.birthDay
        h = h * 31 + profile.gender.ordinal
        return h
    }
}
