/*
 * Maps a birth year to one of the ten stems in STEMS_KO and to one of the five entries in
 * ELEMENTS, each with Korean and English descriptions and keywords. stemIndex reduces the year to
 * 0..9, stemNameKo reads that index directly, and elementFor halves it, so each consecutive pair
 * of stems shares one element.
 */
package com.pelrador.fortune

/**
 * Cycle order matters: index 0 must match the year-4 anchor in stemIndex.
 */
val STEMS_KO  = listOf("갑","을","병","정","무","기","경","신","임","계")
/**
 * Order must follow stem pairs: indices 0-1 give 목, 2-3 화, 4-5 토, 6-7 금, 8-9 수.
 */
val ELEMENTS  = listOf(
    FiveElement(
        "목(木)", "Wood",
        "나무처럼 곧게 뻗어 나가는 기운을 타고났습니다. 새로운 일을 시작하고 키워나가는 힘이 강하고, 성장과 발전을 추구하는 성향이 있습니다.",
        "You carry the energy of wood — growing straight and upward. You have a strong drive to start and nurture new things, always seeking growth.",
        "성장, 시작, 유연함", "Growth, beginnings, flexibility"
    ),
    FiveElement(
        "화(火)", "Fire",
        "불처럼 밝고 열정적인 기운을 타고났습니다. 표현력이 좋고 주변에 활력을 불어넣는 편이며, 감정 기복은 스스로 다스리는 연습이 도움이 됩니다.",
        "You carry the bright, passionate energy of fire. You express yourself well and energize those around you — learning to steady your emotional swings helps.",
        "열정, 표현력, 활력", "Passion, expression, vitality"
    ),
    FiveElement(
        "토(土)", "Earth",
        "대지처럼 안정적이고 믿음직한 기운을 타고났습니다. 주변 사람들이 의지하는 편이고, 꾸준함과 신뢰가 최대 강점입니다.",
        "You carry the steady, dependable energy of earth. People tend to rely on you — consistency and trustworthiness are your greatest strengths.",
        "안정, 신뢰, 꾸준함", "Stability, trust, consistency"
    ),
    FiveElement(
        "금(金)", "Metal",
        "쇠처럼 단단하고 결단력 있는 기운을 타고났습니다. 원칙을 중시하고 맺고 끊음이 분명하며, 목표 지향적인 성향이 강합니다.",
        "You carry the firm, decisive energy of metal. You value principles and clarity, with a strong drive toward your goals.",
        "결단력, 원칙, 목표지향", "Decisiveness, principle, focus"
    ),
    FiveElement(
        "수(水)", "Water",
        "물처럼 유연하고 지혜로운 기운을 타고났습니다. 상황에 맞게 대처하는 능력이 뛰어나고, 사색과 통찰을 즐기는 편입니다.",
        "You carry the flexible, wise energy of water. You adapt well to circumstances and enjoy quiet reflection and insight.",
        "지혜, 적응력, 통찰", "Wisdom, adaptability, insight"
    )
)

object SajuData {
    // Year 4 is 갑; the extra +10 keeps the index non-negative for earlier years.
    private fun stemIndex(birthYear: Int): Int = ((birthYear - 4) % 10 + 10) % 10

    // Example: 1990 gives (1986 % 10 + 10) % 10 = 6, so stem 경 and element index 3, 금(Metal).
    fun elementFor(birthYear: Int): FiveElement = ELEMENTS[stemIndex(birthYear) / 2]

    fun stemNameKo(birthYear: Int): String = STEMS_KO[stemIndex(birthYear)]
}
