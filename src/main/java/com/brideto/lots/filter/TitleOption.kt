/*
 * Internal contract for options that expose a title as Text.
 */
package com.brideto.lots.filter

import com.brideto.ui.Text

internal interface TitleOption {
    val title: Text
}
