/*
 * The ordinal feeds the fortune and match seeds, so reordering changes results.
 */
package com.pelrador.fortune

enum class Gender { MALE, FEMALE }
