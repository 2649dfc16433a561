/*
 * Bundles seven read-only string lists, one per category, into one data-class value.
 */
package com.pelrador.fortune

internal data class PhraseSet(
    val total: List<String>,
    val love: List<String>,
    val money: List<String>,
    val work: List<String>,
    val health: List<String>,
    val luckyItems: List<String>,
    val luckyColors: List<String>
)
