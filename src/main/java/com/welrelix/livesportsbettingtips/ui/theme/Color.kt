/*
 * ARGB colour constants. Theme maps four of them into the Material scheme, and composables read
 * textDeep, primary and secondary directly.
 */
package com.welrelix.livesportsbettingtips.ui.theme

import androidx.compose.ui.graphics.Color

val primary = Color(0xFF1B5E20)
val secondary = Color(0xFFE8F5E9)
val background = Color(0xFFFFFFFF)
val textDeep = Color(0xFF1A1A2E)
val cardColor = Color(0xFFF1F8E9)
val cardColor2 = Color(0xFFDCEDC8)
val errorColor = Color(0xFFD32F2F)
