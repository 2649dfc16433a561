/*
 * Defines the app's Compose colors as fixed ARGB values with full alpha on one singleton object,
 * grouped into backgrounds, accents, text and decorative tones. It also holds ten private
 * lucky-color swatches, reached only through an indexed lookup with a fallback.
 */
package com.pelrador.fortune

import androidx.compose.ui.graphics.Color

object FortuneColors {
    // Backgrounds
    val nightTop        = Color(0xFF15132A)
    val nightMid        = Color(0xFF2C2454)
    val nightBottom     = Color(0xFF4F3F99)

    // Primary accent
    val purplePrimary      = Color(0xFF6B4EFF)
    val purplePrimaryDark  = Color(0xFF5238C4)
    val lilacSecondary     = Color(0xFF9D7CFF)

    // Card
    val cardLight          = Color(0xFFF6F1FD)

    // AppBar background
    val appBarDark         = Color(0xFF241D42)

    // Text on dark backgrounds
    val textOnDarkPrimary   = Color(0xFFF8F5FF)
    val textOnDarkSecondary = Color(0xFFC2B8E8)

    // Text on light backgrounds
    val textOnLightPrimary   = Color(0xFF241D42)
    val textOnLightSecondary = Color(0xFF756B93)

    // Decorative
    val gold               = Color(0xFFFFB86C)
    val lightPeach         = Color(0xFFFFE3B8)
    val starEmpty          = Color(0xFFDDD5EC)

    // Status / accent
    val pinkAccent         = Color(0xFFE05C8A)
    val amberAccent        = Color(0xFFD99A34)
    val indigoAccent       = Color(0xFF5568C9)
    val redAccent          = Color(0xFFE0555F)
    val cloverGreen        = Color(0xFF4E9F63)

    // Lucky color swatches
    private val LUCKY_COLOR_SWATCHES = listOf(
        Color(0xFF4472CA),
        Color(0xFF4E9F63),
        Color(0xFFE0C13A),
        Color(0xFF7A52C9),
        Color(0xFF5AB3D9),
        Color(0xFFC9A876),
        Color(0xFF8C3452),
        Color(0xFFB6B6C0),
        Color(0xFFE0813A),
        Color(0xFF4EC2A0)
    )

    /**
     * Uses getOrElse, so any index outside 0..9, negatives included, returns purplePrimary instead
     * of throwing. For example, index 3 gives the fourth swatch, while 10 or -1 gives
     * purplePrimary. Adding or removing swatches changes which indexes fall back.
     */
    fun luckyColorSwatch(index: Int): Color =
        LUCKY_COLOR_SWATCHES.getOrElse(index) { purplePrimary }
}
