package com.brideto.lotdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fetches attributes and metadata asynchronously. If the api call fails for any reason (including not being implemented) null is posted instead
 */
internal fun LotDetailController.retrieveAttributesAndAdditionalInfo() {
  // Runs in viewModelScope, so the work is cancelled when the controller is cleared.
  viewModelScope.launch {
    attributes.postValue(
      try {
        // A null lotId throws here and is caught, so null is posted.
        lotDescriptionService.retrieveLotAttributes(lotId!!)
      } catch (t: Throwable) {
        null
      }
    )
    // Runs after the attributes call ends, even when that call failed.
    metadata.postValue(
      try {
        lotDescriptionService.retrieveLotMetadata(lotId!!)
      } catch (t: Throwable) {
        null
      }
    )
  }
}
