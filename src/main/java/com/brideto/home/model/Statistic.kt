/*
 * Gson-mapped count, question type and decimal value; DEFAULT is a fixed fallback instance.
 */
package com.brideto.home.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Statistic(
    val count: Long,
    @SerializedName("question_type")
    val questionType: String,
    val value: BigDecimal
) {
    companion object {
        val DEFAULT = Statistic(20000, "final_score", 8.toBigDecimal())
    }
}
