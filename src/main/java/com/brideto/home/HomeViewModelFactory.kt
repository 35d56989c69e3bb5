/*
 * Supplies a HomeViewModel to the lifecycle framework, which cannot pass constructor arguments
 * itself. The factory keeps the injected repositories, preferences and bid starter, then hands
 * them to the view model's constructor each time create is called.
 */
package com.brideto.home

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brideto.auctions.repository.AuctionsRepository
import com.brideto.biddetail.helper.BidStarter
import com.brideto.home.repository.HomeDatoRepository
import com.brideto.home.repository.HomeRepository
import com.brideto.home.repository.StatisticsRepository
import com.brideto.login.repository.LoginRepository
import com.brideto.mylots.repository.MyLotsRepository
import com.brideto.preferences.LoginPreferences

class HomeViewModelFactory (
    private val application: Application,
    private val homeRepository: HomeRepository,
    private val loginRepository: LoginRepository,
    private val currentAuctionsRepository: AuctionsRepository,
    private val futureAuctionsRepository: AuctionsRepository,
    private val myLotsRepository: MyLotsRepository,
    private val statisticsRepository: StatisticsRepository,
    private val homeDatoRepository: HomeDatoRepository,
    private val loginPreferences: LoginPreferences,
    private val bidStarter: BidStarter
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException unless the requested class is HomeViewModel or one of
        // its supertypes.
        require(modelClass.isAssignableFrom(HomeViewModel::class.java))
        // Builds a new instance on every call, so the factory holds no view model itself.
        return HomeViewModel(
            application,
            homeRepository,
            loginRepository,
            currentAuctionsRepository,
            futureAuctionsRepository,
            myLotsRepository,
            statisticsRepository,
            homeDatoRepository,
            loginPreferences,
            bidStarter
        ) as T
    }
}
