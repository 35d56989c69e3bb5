/*
 * Common shape for categories: an id, its matching identifiers, a display name and an optional
 * parent.
 */
package com.brideto.home.model

import java.io.Serializable

interface Category : Serializable {
    val id: String
    val identifiers: List<String>
    val name: String
    val parentId: String?
}
