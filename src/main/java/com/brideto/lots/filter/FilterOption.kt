/*
 * Contract for one selectable filter entry, its check state and parent.
 */
package com.brideto.lots.filter

interface FilterOption {

    val count: Int

    val value: String

    val requestId: String

    var isChecked: Boolean

    var parentId: String

    var isMainCategory: Boolean

}
