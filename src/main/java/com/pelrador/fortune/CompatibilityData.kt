/*
 * Derives a compatibility result for a pairing from both birth dates and one gender. compute folds
 * the inputs into a seed and draws a total score and three sub-scores from a Random with that
 * seed. It then picks a comment from the pool that matches the total's score band.
 */
package com.pelrador.fortune

import java.time.LocalDate
import kotlin.random.Random

// Pure-compute compatibility, deterministic from both inputs.
object CompatibilityData {
    /**
     * Partner order matters: swapping the two dates changes the seed, and so the result.
     */
    fun compute(myBirth: LocalDate, myGender: Gender, partnerBirth: LocalDate): CompatibilityResult {
        // Plain arithmetic over the inputs, so the same pairing always seeds
        // the same Random and gets the same result.
        val seed = ((53L * 31 + myBirth.toEpochDay()) * 31 +
            myGender.ordinal) * 31 +
            partnerBirth.toEpochDay()
        val rng = Random(seed)

        // The draw order fixes every value for a given seed, so adding or reordering draws changes
        // the results for all pairings.
        val totalScore = 45 + rng.nextInt(51) // 45..95
        val loveScore = 1 + rng.nextInt(5)
        val valuesScore = 1 + rng.nextInt(5)
        val lifestyleScore = 1 + rng.nextInt(5)

        // A total of 80 or more picks HIGH_COMMENTS, 60 through 79 picks MID_COMMENTS, and 45
        // through 59 picks LOW_COMMENTS.
        val pool = when {
            totalScore >= 80 -> HIGH_COMMENTS
            totalScore >= 60 -> MID_COMMENTS
            else -> LOW_COMMENTS
        }
        // The text is resolved in the active language at this point, so the returned result keeps
        // that language even if the locale changes later.
        val matchComment = pool[rng.nextInt(pool.size)].current()

        return CompatibilityResult(
            score = totalScore,
            loveScore = loveScore,
            valuesScore = valuesScore,
            lifeScore = lifestyleScore,
            comment = matchComment,
        )
    }
}

private val HIGH_COMMENTS = listOf(
    Bilingual(
        ko = "서로를 이해하는 폭이 넓은 궁합이에요. 큰 갈등 없이 오래갈 수 있는 관계예요.",
        en = "A well-matched pair with wide mutual understanding — the kind of bond that lasts without much friction.",
    ),
    Bilingual(
        ko = "함께 있을 때 자연스럽게 편안해지는 궁합입니다. 서로에게 좋은 영향을 줄 거예요.",
        en = "A pairing that feels naturally comfortable together, likely to bring out the best in each other.",
    ),
)
private val MID_COMMENTS = listOf(
    Bilingual(
        ko = "서로 다른 점이 있지만, 그만큼 배울 것도 많은 궁합이에요. 대화가 관계의 열쇠가 될 거예요.",
        en = "You differ in some ways, but there's plenty to learn from each other — communication will be key.",
    ),
    Bilingual(
        ko = "노력한 만큼 깊어지는 관계예요. 서로의 속도를 맞춰가면 좋은 궁합이 될 수 있어요.",
        en = "A relationship that deepens with effort — finding each other's pace will make this a strong match.",
    ),
)
private val LOW_COMMENTS = listOf(
    Bilingual(
        ko = "성향 차이가 있는 편이지만, 서로를 존중한다면 충분히 좋은 관계로 만들어갈 수 있어요.",
        en = "Your personalities differ quite a bit, but mutual respect can still turn this into a great relationship.",
    ),
    Bilingual(
        ko = "처음엔 안 맞는 부분이 보일 수 있지만, 시간을 두고 알아가면 의외의 케미가 있을 궁합이에요.",
        en = "You may notice mismatches at first, but given time, you could discover surprising chemistry.",
    ),
)
