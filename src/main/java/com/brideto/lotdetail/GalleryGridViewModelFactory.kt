/*
 * Lets a ViewModelProvider create GalleryGridViewModel with the lot's media, the starting pager
 * index and the play position.
 */
package com.brideto.lotdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.lotdetail.model.LotMedia

class GalleryGridViewModelFactory(
    private val media: List<LotMedia>,
    private val initialPagerIndex: Int,
    private val initialPlayPosition: Long?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any class not assignable from GalleryGridViewModel,
        // which makes the unchecked cast below hold.
        require(modelClass.isAssignableFrom(GalleryGridViewModel::class.java))
        return GalleryGridViewModel(
            media,
            initialPagerIndex,
            initialPlayPosition
        ) as T
    }
}
