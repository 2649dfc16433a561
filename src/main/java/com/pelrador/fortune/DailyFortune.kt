package com.pelrador.fortune

import java.time.LocalDate

// One day's (or period's) fortune, as FortuneEngine.generate builds it.
data class DailyFortune(
    val date: LocalDate,
    val total: String,
    val love: CategoryFortune,
    val money: CategoryFortune,
    val work: CategoryFortune,
    val health: CategoryFortune,
    val luckyItem: String,
    val luckyColor: String,
    val luckyColorIndex: Int,
    val luckyNumber: Int,
    val chineseZodiac: String,
    val westernZodiac: String,
)
