/*
 * View model for the home screen. It exposes the screen's data streams, all built once when the
 * view model is created: configuration, featured categories, paged current and future auctions,
 * paged own lots and ratings. User actions become one-shot Event values posted to events, which
 * the UI observes to start activities, switch tabs or drive the search box. Bidding and the
 * screening refresh run as coroutines in viewModelScope, so they are cancelled when the view model
 * is cleared.
 */
package com.brideto.home

import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.auctions.AuctionsActivity
import com.brideto.auctions.AuctionsActivity.InitialTab
import com.brideto.auctions.model.Auction
import com.brideto.auctions.repository.AuctionsRepository
import com.brideto.biddetail.helper.BidStarter
import com.brideto.categories.CategoriesActivity
import com.brideto.home.model.FirebaseCategory
import com.brideto.home.model.Statistic
import com.brideto.home.repository.HomeDatoRepository
import com.brideto.home.repository.HomeRepository
import com.brideto.home.repository.StatisticsRepository
import com.brideto.login.repository.LoginRepository
import com.brideto.mylots.MyLotsActivity
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.repository.MyLotsRepository
import com.brideto.preferences.LoginPreferences
import com.brideto.search.SearchSubscriptionsActivity
import com.hadilq.liveevent.LiveEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class HomeViewModel(
    application: Application,
    homeRepository: HomeRepository,
    private val loginRepository: LoginRepository,
    currentAuctionsRepository: AuctionsRepository,
    futureAuctionsRepository: AuctionsRepository,
    myLotsRepository: MyLotsRepository,
    statisticsRepository: StatisticsRepository,
    homeDatoRepository: HomeDatoRepository,
    private val loginPreferences: LoginPreferences,
    private val bidStarter: BidStarter,
) : AndroidViewModel(application) {

    /**
     * The liveData builder runs this fetch only once the LiveData gains an active observer, then
     * emits its single result.
     */
    val datoConfiguration: LiveData<HomeDatoRepository.Configuration> = liveData {
        emit(homeDatoRepository.getDatoConfiguration())
    }

    val homeCategories: LiveData<List<FirebaseCategory>> = liveData {
        emit(homeRepository.retrieveFeaturedCategories())
    }

    /**
     * Unlike myLots, this flow and futureAuctions are not passed through cachedIn here, so loaded
     * pages are not kept in viewModelScope by this class.
     */
    val currentAuctions: Flow<PagingData<Auction>> = currentAuctionsRepository.getAuctions()

    val futureAuctions: Flow<PagingData<Auction>> = futureAuctionsRepository.getAuctions()

    /**
     * cachedIn keeps loaded pages for the view model's lifetime, so collecting again after a
     * configuration change reuses them instead of reloading.
     */
    val myLots: Flow<PagingData<DashboardLot>> = myLotsRepository.getLots()
        .cachedIn(viewModelScope)

    val ratings: LiveData<Statistic> = statisticsRepository.ratings

    /**
     * Holds the running bid-start coroutine so makeBid can drop taps made while it is still
     * active.
     */
    private var bidStartingJob: Job? = null

    /**
     * LiveEvent hands each posted event to observers once, so navigation is not replayed when the
     * UI re-subscribes.
     */
    val events: LiveEvent<Event> = LiveEvent()

    /**
     * Read from preferences on every access, so it reflects sign-in changes without being cached.
     */
    val isSignedIn: Boolean
        get() = loginPreferences.isUserSignedIn

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun showAllCategories() {
        val intent = CategoriesActivity.newIntent(getApplication())
        events.postValue(Event.StartActivity(intent))
    }

    fun showAllCurrentAuctions() {
        val intent =
            AuctionsActivity.newInstance(getApplication(),
                InitialTab.CURRENT_AUCTIONS)
        // Sent as SwitchTab rather than StartActivity, so the UI can treat these screens
        // differently from ones it simply launches.
        events.postValue(Event.SwitchTab(intent))
    }

    fun showAllFutureAuctions() {
        val intent =
            AuctionsActivity.newInstance(getApplication(), InitialTab.FUTURE_AUCTIONS)
        events.postValue(Event.SwitchTab(intent))
    }

    fun showAllMyLots() {
        val intent = Intent(getApplication(), MyLotsActivity::class.java)
        events.postValue(Event.SwitchTab(intent))
    }

    fun showSearchAlerts() {
        val intent = Intent(getApplication(), SearchSubscriptionsActivity::class.java)
        events.postValue(Event.StartActivity(intent))
    }

    fun startSearch(term: String) {
        events.postValue(Event.StartSearch(term))
    }

    fun focusSearch() {
        events.postValue(Event.FocusSearch)
    }

    fun makeBid(dashboardLot: DashboardLot) {
        // Ignore repeated requests while a bid is still being started
        if (bidStartingJob?.isActive == true) return
        bidStartingJob = viewModelScope.launch {
            // startBid returns a nullable pair whose second value is the intent; if the pair or
            // that value is null, the coroutine ends and no event is posted.
            val intent = bidStarter
                .startBid(dashboardLot,
                    getApplication<Application>().applicationContext,
                    lotDetailsTrackingSource = LotDetailsTrackingSource.HOME
                )?.second ?: return@launch
            events.postValue(Event.StartActivity(intent))
        }
    }

    fun refreshVerificationStatus() {
        viewModelScope.launch {
            // The sign-in check runs inside the coroutine, so it uses the state at launch time.
            if (isSignedIn) {
                loginRepository.refreshScreeningResultIfNeeded()
            }
        }
    }

    /**
     * The UI tells these events apart by type.
     */
    sealed class Event {
        data class StartActivity(val intent: Intent) : Event()
        data class StartSearch(val term: String) : Event()
        data class SwitchTab(val intent: Intent) : Event()
        data object FocusSearch : Event()
    }

}
