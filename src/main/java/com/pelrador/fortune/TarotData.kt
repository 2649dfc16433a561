package com.pelrador.fortune

import kotlin.math.abs

/**
 * Same seed, same card: seed -45 → 45 % 22 = index 1.
 */
object TarotData {
    // seed로 카드를 결정적으로 추첨
    fun drawCard(seed: Long): Pair<String, String> {
        val card = TAROT_DECK[(abs(seed) % TAROT_DECK.size).toInt()]
        return if (AppLocale.current() == "en") card.nameEn to card.meaningEn
               else card.nameKo to card.meaningKo
    }
}
