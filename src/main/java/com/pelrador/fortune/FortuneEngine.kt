/*
 * Builds a repeatable daily fortune by hashing the profile's birth data, gender and the date into
 * a seed for one Random. Each category text with its 1 to 5 stars, the total phrase, lucky item,
 * color and number are then drawn from that Random in a fixed order. The same profile, date and
 * phrase lists therefore give the same fortune, while any other day reshuffles it.
 */
package com.pelrador.fortune

import java.time.LocalDate
import kotlin.random.Random

object FortuneEngine {

    fun generate(profile: UserProfile, date: LocalDate = LocalDate.now()): DailyFortune {
        val seed = seedFor(profile, date)
        val rng = Random(seed)

        val love = categoryFortune(rng, PhraseData.LOVE)
        val money = categoryFortune(rng, PhraseData.MONEY)
        val work = categoryFortune(rng, PhraseData.WORK)
        val health = categoryFortune(rng, PhraseData.HEALTH)
        // The color index is drawn before the total, item and number; changing this order of draws
        // changes every later pick for existing users.
        val colorIndex = rng.nextInt(PhraseData.LUCKY_COLORS.size)

        val total = PhraseData.TOTAL[rng.nextInt(PhraseData.TOTAL.size)]

        val luckyItem = PhraseData.LUCKY_ITEMS[rng.nextInt(PhraseData.LUCKY_ITEMS.size)]
        val luckyColor = PhraseData.LUCKY_COLORS[colorIndex]
        // Yields 1 to 45 inclusive.
        val luckyNumber = rng.nextInt(45) + 1

        return DailyFortune(
            date = date,
            total = total,
            love = love,
            money = money,
            work = work,
            health = health,
            luckyItem = luckyItem,
            luckyColor = luckyColor,
            luckyColorIndex = colorIndex,
            luckyNumber = luckyNumber,
            chineseZodiac = ZodiacUtils.chineseZodiac(profile.birthYear),
            westernZodiac = ZodiacUtils.westernZodiac(profile.birthMonth, profile.birthDay)
        )
    }

    private fun categoryFortune(rng: Random, pool: List<String>): CategoryFortune {
        val text = pool[rng.nextInt(pool.size)]
        val stars = rng.nextInt(5) + 1 // 1..5
        return CategoryFortune(text, stars)
    }

    private fun seedFor(profile: UserProfile, date: LocalDate): Long {
        // A base-31 polynomial hash; Long overflow wraps silently, which only changes the seed.
        var h = 17L
        fun mix(v: Long) { h = h * 31 + v }
        mix(profile.birthYear.toLong())
        mix(profile.birthMonth.toLong())
        mix(profile.birthDay.toLong())
        // An unknown birth hour is mixed as -1 so it differs from hour 0.
        mix((profile.birthHour ?: -1).toLong())
        mix(profile.gender.ordinal.toLong())
        mix(date.toEpochDay())
        return h
    }
}
