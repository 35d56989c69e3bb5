/*
 * Builds the ratings LiveData by fetching statistics from the API and emitting the entry whose
 * question type is final_score, falling back to Statistic.DEFAULT.
 */
package com.brideto.home.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.brideto.home.api.StatisticsApi
import com.brideto.home.model.Statistic

class StatisticsRepositoryImpl(
    private val api: StatisticsApi
): StatisticsRepository {

    override val ratings: LiveData<Statistic> = liveData {
        runCatching {
            val statistic = api.getStatistics()
                .statistics
                .firstOrNull { it.questionType == "final_score" }

            // A missing final_score entry also emits Statistic.DEFAULT, so observers receive a
            // value whether or not the entry exists.
            emit(statistic ?: Statistic.DEFAULT)
        }.onFailure {
            // Any failure while loading or emitting falls back to the default rating
            emit(Statistic.DEFAULT)
        }
    }
}
