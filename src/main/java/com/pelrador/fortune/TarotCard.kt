/*
 * Holds one tarot card's Korean and English name and meaning.
 */
package com.pelrador.fortune

internal data class TarotCard(
    val nameKo: String,
    val nameEn: String,
    val meaningKo: String,
    val meaningEn: String,
)
