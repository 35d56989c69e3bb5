/*
 * Holds the gallery screen's state for a lot's media as LiveData, moving between a filtered grid,
 * a pager and a tour URL. selectTab filters media into currentItems. selectMedia then builds the
 * pager from that list, so pager indices follow the grid the user tapped in. setPagerItem and
 * setFullscreen only change an existing pager, while showAll goes back to the grid. mediaTypes
 * counts each kind of media once.
 */
package com.brideto.lotdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brideto.lotdetail.model.LotMedia

class GalleryGridViewModel(
    private val media: List<LotMedia>,
    initialPagerIndex: Int,
    private var initialPlayPosition: Long?,
) : ViewModel() {

    /**
     * isMultiMedia needs at least one image plus a video or a tour: 3 images and 1 tour gives
     * true, while 0 images and 2 videos gives false.
     */
    data class MediaTypes(
        val all: Int,
        val images: Int,
        val videos: Int,
        val tour: Boolean,
    ) {
        //tour only, no images or videos
        val isTourOnly get() = images == 0 && videos == 0 && tour
        val isMultiMedia get() = images > 0 && (videos > 0 || tour)
    }

    /**
     * Computed once on first access, which is safe because media never changes.
     */
    val mediaTypes: MediaTypes by lazy {
        MediaTypes(
            all = media.size,
            images = media.count { it is LotMedia.Image },
            videos = media.count { it is LotMedia.Movie },
            tour = media.any { it is LotMedia.Tour }
        )
    }

    sealed interface State {
        data class Grid(val selectedTab: GalleryGridActivity.Tab, val media: List<LotMedia>) : State
        data class Pager(
            val media: List<LotMedia>,
            val currentIndex: Int,
            val fullScreen: Boolean = false,
            val initialPlayPosition: Long? = null
        ) : State

        data class Tour(val url: String) : State
    }

    private val _state: MutableLiveData<State> =
        MutableLiveData(State.Grid(GalleryGridActivity.Tab.ALL, media))

    /**
     * The list shown by the last grid tab. The TOURS tab leaves it unchanged.
     */
    private var currentItems: List<LotMedia> = media

    val state: LiveData<State> =
        _state

    init {
        // launch from pager -> emit the pager state right away
        if (initialPagerIndex != -1) {
            // currentItems still holds the full media list here, so the pager index comes from the
            // whole list.
            selectMedia(media[initialPagerIndex])
            // Only this first pager gets the start position; pagers opened later start with null.
            initialPlayPosition = null
        }
    }

    fun selectTab(index: Int) {
        // An index that matches no tab leaves the state unchanged.
        when {
            index == GalleryGridActivity.Tab.ALL.position -> {
                currentItems = media
                _state.value = State.Grid(GalleryGridActivity.Tab.ALL, currentItems)
            }
            index == GalleryGridActivity.Tab.IMAGES.position -> {
                currentItems = media.filterIsInstance<LotMedia.Image>()
                _state.value = State.Grid(GalleryGridActivity.Tab.IMAGES, currentItems)
            }
            index == GalleryGridActivity.Tab.VIDEOS.position -> {
                currentItems = media.filterIsInstance<LotMedia.Movie>()
                _state.value = State.Grid(GalleryGridActivity.Tab.VIDEOS, currentItems)
            }
            index == GalleryGridActivity.Tab.TOURS.position -> {
                // Requires a Tour item in media, because first throws NoSuchElementException
                // otherwise.
                val url = media.first { it is LotMedia.Tour }.url
                _state.value = State.Tour(url)
            }
        }
    }

    fun selectMedia(media: LotMedia) {
        if (media is LotMedia.Tour) {
            _state.value = State.Tour(media.url)
        } else {
            val value = _state.value
            when (value) {
                is State.Pager -> {
                    // While the pager is showing, picking any non-tour item only toggles
                    // fullScreen; the item passed in is ignored.
                    _state.value = value.copy(fullScreen = !value.fullScreen)
                }
                else -> {
                    // The index counts within currentItems: the second image in the IMAGES tab
                    // gives 1, even if it is fifth in media.
                    _state.value = State.Pager(
                        currentItems,
                        currentItems.indexOf(media),
                        initialPlayPosition = initialPlayPosition
                    )
                }
            }
        }
    }

    fun setFullscreen(show: Boolean) {
        // Does nothing unless the pager is showing.
        val pager = state.value as? State.Pager ?: return
        _state.value = pager.copy(fullScreen = show)
    }

    fun showAll() {
        // Reuses currentItems, so the list is whatever the last tab filtered it to, shown under
        // the ALL tab.
        _state.value = State.Grid(GalleryGridActivity.Tab.ALL, currentItems)
    }

    fun setPagerItem(index: Int) {
        // Does nothing outside the pager, and the index is stored as given.
        val pager = state.value as? State.Pager ?: return
        _state.value = pager.copy(currentIndex = index)
    }
}
