/*
 * Pairs a dream keyword with its meaning, each in Korean and English.
 */
package com.pelrador.fortune

data class DreamEntry(
    val keywordKo: String,
    val keywordEn: String,
    val meaningKo: String,
    val meaningEn: String
)
