package com.pelrador.fortune

// A category-specific fortune: its own wording and its own score.
data class CategoryFortune(val text: String, val score: Int)
