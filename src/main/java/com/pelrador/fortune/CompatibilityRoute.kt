/*
 * Destinations for CompatibilityListScreen's in-place switching; each is a singleton object,
 * matched directly in its when.
 */
package com.pelrador.fortune

sealed class CompatibilityRoute {
    data object List : CompatibilityRoute()
    data object Soulmate : CompatibilityRoute()
    data object DestinySpouse : CompatibilityRoute()
    data object Check : CompatibilityRoute()
}
