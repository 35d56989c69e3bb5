package com.brideto.search.floatingsearchview

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * Menu icon progress: 1 draws the arrow, 0 the hamburger.
 */
private const val MENU_BUTTON_PROGRESS_ARROW = 1.0f
private const val MENU_BUTTON_PROGRESS_HAMBURGER = 0.0f
private const val MENU_ICON_ANIM_DURATION = 250L
private const val LEFT_MENU_WIDTH_AND_MARGIN_START_DP = 52
private const val BACKGROUND_DRAWABLE_ALPHA_SEARCH_NOT_FOCUSED = 0
/**
 * Alpha runs 0–255; 150 dims the background while search is focused.
 */
private const val BACKGROUND_DRAWABLE_ALPHA_SEARCH_FOCUSED = 150
private const val BACKGROUND_FADE_ANIM_DURATION = 250L
private val SUGGEST_ITEM_ADD_ANIM_INTERPOLATOR: Interpolator = LinearInterpolator()
