/*
 * Holds an overall compatibility score, three sub-scores and a text comment.
 */
package com.pelrador.fortune

data class CompatibilityResult(
    val score: Int,
    val loveScore: Int,
    val valuesScore: Int,
    val lifeScore: Int,
    val comment: String,
)
