/*
 * Picks soulmate and destined-spouse descriptions from bilingual phrase lists. Each public
 * function seeds its own Random from the profile with a different salt, so the two readings vary
 * independently yet stay fixed for one person. The current AppLocale only chooses which language
 * of the same picks is returned.
 */
package com.pelrador.fortune

import kotlin.random.Random

/**
 * 사용자 프로필(생년월일+성별) 기반 시드로 결정적으로
 * 천생배필/운명의 인연 내용을 고른다.
 */
object MatchContentData {
    /**
     * The third element of the Triple is always an empty string.
     */
    fun soulmate(profile: UserProfile): Triple<String, String, String> {
        val rng = Random(seed(profile, 11L))
        // The locale is read after seeding and doesn't affect the draws, so switching language
        // shows the same match translated.
        val en = AppLocale.current() == AppLocale.ENGLISH
        val t = SOULMATE_TRAITS[rng.nextInt(SOULMATE_TRAITS.size)]
        val d = SOULMATE_DETAILS[rng.nextInt(SOULMATE_DETAILS.size)]
        // Trait is drawn before detail; swapping these draws changes the pair each user gets.
        return if (en) Triple(t.en, d.en, "") else Triple(t.ko, d.ko, "")
    }

    fun destinySpouse(profile: UserProfile): Pair<String, String> {
        val rng = Random(seed(profile, 29L))
        val en = AppLocale.current() == AppLocale.ENGLISH
        val t = SPOUSE_TRAITS[rng.nextInt(SPOUSE_TRAITS.size)]
        val tm = SPOUSE_TIMING[rng.nextInt(SPOUSE_TIMING.size)]
        return if (en) t.en to tm.en else t.ko to tm.ko
    }

    /**
     * Unlike the fortune seed, the birth hour and date are left out, so the result never changes
     * over time. Example: salt 11, born 1990-05-20, MALE (ordinal 0): 11*31+1990=2331, then 72266,
     * 2240266, 69448246.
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

/**
 * Picks index by list size, so appending, removing or reordering entries changes existing users'
 * results.
 */
internal val SOULMATE_TRAITS = listOf(
    Bilingual("차분하고 배려심 깊은 사람", "A calm, deeply considerate person"),
    Bilingual("유쾌하고 에너지 넘치는 사람", "A cheerful, high-energy person"),
    Bilingual("솔직하고 자기 주관이 뚜렷한 사람", "An honest person with a clear sense of self"),
    Bilingual("다정하고 표현을 아끼지 않는 사람", "A warm person who isn't shy about showing affection"),
    Bilingual("믿음직하고 한결같은 사람", "A dependable, steady person"),
    Bilingual("호기심 많고 함께 있으면 즐거운 사람", "A curious person who makes time fun"),
    Bilingual("섬세하고 관찰력이 좋은 사람", "A thoughtful person with a keen eye for detail"),
    Bilingual("여유롭고 편안함을 주는 사람", "A relaxed person who puts you at ease"),
)

/**
 * Each entry holds Korean then English text; both must describe the same idea, since only the
 * language varies.
 */
internal val SOULMATE_DETAILS = listOf(
    Bilingual("처음엔 친구처럼 편하게 시작되는 인연일 가능성이 높아요.", "This connection is likely to start out feeling like an easy friendship."),
    Bilingual("공통된 관심사나 취미를 통해 가까워질 확률이 높아요.", "You're likely to grow close through a shared interest or hobby."),
    Bilingual("우연한 자리에서 예상치 못하게 마주칠 수 있어요.", "You may run into them unexpectedly at a casual gathering."),
    Bilingual("주변 사람의 소개로 좋은 인연이 이어질 가능성이 있어요.", "An introduction from someone close to you could lead to a good connection."),
    Bilingual("서로 다른 매력에 자연스럽게 끌리는 관계가 될 거예요.", "You'll naturally be drawn to each other's contrasting qualities."),
    Bilingual("천천히, 하지만 확실하게 마음이 깊어지는 스타일이에요.", "The kind of bond that deepens slowly but surely."),
)

/**
 * Spouse traits use salt 29, independent of the soulmate picks.
 */
internal val SPOUSE_TRAITS = listOf(
    Bilingual("가정적이고 안정감을 주는 사람", "A family-oriented person who brings a sense of stability"),
    Bilingual("유머 감각이 좋고 대화가 잘 통하는 사람", "Someone with a great sense of humor you can talk to for hours"),
    Bilingual("성실하고 책임감이 강한 사람", "A diligent, highly responsible person"),
    Bilingual("감성적이고 서로를 잘 이해해주는 사람", "An emotionally attuned person who understands you well"),
    Bilingual("경제관념이 확실하고 계획적인 사람", "Someone financially sensible and good at planning ahead"),
    Bilingual("서로의 꿈을 응원해주는 사람", "A person who genuinely cheers on your dreams"),
    Bilingual("잔잔한 유대감을 오래 지켜가는 사람", "Someone who nurtures a quiet, lasting bond"),
    Bilingual("함께 있을 때 가장 나다워지는 사람", "The person you feel most like yourself around"),
)

/**
 * Timing is drawn after the trait from the same Random.
 */
internal val SPOUSE_TIMING = listOf(
    Bilingual("지금의 생활 반경 안에서 이미 스쳐 지나갔을 수도 있어요.", "You may have already crossed paths within your current daily routine."),
    Bilingual("일이나 공부와 관련된 자리에서 만나게 될 가능성이 있어요.", "A work- or study-related setting could be where you meet."),
    Bilingual("지금보다 조금 더 여유가 생겼을 때 자연스럽게 나타날 인연이에요.", "This connection is likely to appear once life feels a bit less busy."),
    Bilingual("가까운 지인의 소개가 결정적인 계기가 될 수 있어요.", "An introduction from someone close could be the key moment."),
    Bilingual("여행이나 새로운 환경에서 마주칠 확률이 높아요.", "Travel or a new environment could be where you meet."),
)
