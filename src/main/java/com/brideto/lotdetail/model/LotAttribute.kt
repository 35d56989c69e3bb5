/*
 * A serializable triple of name, value and optional unit that describes one property of a lot.
 */
package com.brideto.lotdetail.model

import java.io.Serializable

data class LotAttribute(
    val name: String,
    val unit: String?,
    val value: String,
) : Serializable
