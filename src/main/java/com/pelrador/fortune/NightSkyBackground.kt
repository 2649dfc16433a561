/*
 * Paints a full-size diagonal night gradient, can lay a cropped splash image and a translucent
 * vertical scrim over it, and draws the caller's content on top. Box stacks its children in the
 * order they are declared. So the gradient is lowest, the decoration sits in the middle and the
 * content is last.
 */
package com.pelrador.fortune

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun NightSkyBackground(
    modifier: Modifier = Modifier,
    showDecoration: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(FortuneColors.nightTop, FortuneColors.nightMid, FortuneColors.nightBottom)
                )
            )
    ) {
        // With showDecoration false, the image and scrim are skipped entirely and only the
        // gradient and the content remain.
        if (showDecoration) {
            Image(
                painter = painterResource(R.drawable.bg_splash),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The scrim tints the image lightly near the top and most heavily at the bottom, with
            // alpha going 0.35, then 0.25, then 0.75.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                FortuneColors.nightTop.copy(alpha = 0.35f),
                                FortuneColors.nightTop.copy(alpha = 0.25f),
                                FortuneColors.nightBottom.copy(alpha = 0.75f)
                            )
                        )
                    )
            )
        }
        // Content is drawn last in BoxScope, so it sits above the decoration and can use align
        // inside the full-size box.
        content()
    }
}
