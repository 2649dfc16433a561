/*
 * Holds birth date, calendar type, gender, birth hour and name.
 */
package com.pelrador.fortune

data class UserProfile(
    val birthYear: Int,
    val birthMonth: Int,
    val birthDay: Int,
    val isLunar: Boolean,
    val gender: Gender,
    val birthHour: Int?,
    val name: String?,
)
