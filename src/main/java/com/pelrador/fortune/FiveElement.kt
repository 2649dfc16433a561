/*
 * Bundles a name, description and keywords, each in Korean and English.
 */
package com.pelrador.fortune

data class FiveElement(
    val nameKo: String,
    val nameEn: String,
    val descKo: String,
    val descEn: String,
    val keywordsKo: String,
    val keywordsEn: String
)
