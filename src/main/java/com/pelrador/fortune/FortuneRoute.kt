/*
 * Closed set of detail-screen destinations, each a singleton, so a when over them can be
 * exhaustive.
 */
package com.pelrador.fortune

/** 운세 상세 화면 경로. */
sealed class FortuneRoute {
    data object Saju : FortuneRoute()
    data object Tarot : FortuneRoute()
    data object Lotto : FortuneRoute()
    data object Dream : FortuneRoute()
    data object Monthly : FortuneRoute()
    data object Weekly : FortuneRoute()
    /** 운세 모음. */
    data object List : FortuneRoute()
}
