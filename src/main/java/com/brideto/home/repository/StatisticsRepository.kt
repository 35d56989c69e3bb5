/*
 * Exposes one observable rating statistic for the home screen's observers.
 */
package com.brideto.home.repository

import androidx.lifecycle.LiveData
import com.brideto.home.model.Statistic

interface StatisticsRepository {
    val ratings: LiveData<Statistic>
}
