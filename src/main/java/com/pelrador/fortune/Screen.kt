/*
 * Names four top-level screen states, visible only within this module.
 */
package com.pelrador.fortune

internal enum class Screen { LOADING, ONBOARDING, MAIN, PRIVACY }
