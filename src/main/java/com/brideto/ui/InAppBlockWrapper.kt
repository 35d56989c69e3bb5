/*
 * A frame layout that hosts an Exponea in-app content block placeholder, chosen by assigning
 * placeholderId. Each new non-null id replaces the child with a freshly created placeholder and
 * shows the wrapper only when content is reported ready. The placeholder's behaviour callback is
 * wrapped so that errors and closes are tracked, actions open in a custom tab, and shown or
 * no-message events still reach the original callback. Set deferredLoad before placeholderId,
 * because it is read only when the id changes.
 */
package com.brideto.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.InAppContentBlock
import com.exponea.sdk.models.InAppContentBlockAction
import com.exponea.sdk.models.InAppContentBlockCallback
import com.exponea.sdk.models.InAppContentBlockPlaceholderConfiguration
import com.exponea.sdk.view.InAppContentBlockPlaceholderView
import kotlin.properties.Delegates
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class InAppBlockWrapper
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs) {
        // Placeholder ids that callers can assign to placeholderId.
        companion object {
            const val PLACEHOLDER_AUCTION_LIST = "auctions_list_banner"
            const val PLACEHOLDER_LOT_DETAIL = "lot_detail_banner"
        }

        // The currently hosted placeholder, replaced on each id change.
        private var placeholderView: InAppContentBlockPlaceholderView? = null

        // Read only when placeholderId changes, so later changes do not affect the existing
        // placeholder.
        var deferredLoad = false
        // Reassigning the same value does nothing, so the placeholder is not rebuilt.
        var placeholderId: String? by Delegates.observable<String?>(null) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                if (newValue == null) {
                    // A null id only hides the wrapper; the existing child and placeholder stay.
                    isVisible = false
                } else {
                    // The previous placeholder is removed first, so at most one is hosted.
                    removeAllViews()
                    val config = InAppContentBlockPlaceholderConfiguration(deferredLoad)
                    placeholderView = Exponea.getInAppContentBlocksPlaceholder(
                        newValue, context, config
                    )
                    if (placeholderView != null) {
                        addView(placeholderView)
                        // Visibility follows the content-ready flag. The launch runs on the main
                        // dispatcher, so the view is updated on the main thread.
                        placeholderView?.onContentReadyListener = {
                            MainScope().launch {
                                isVisible = it
                            }
                        }
                    } else {
                        // Without a placeholder for this id, the wrapper is hidden.
                        MainScope().launch {
                            isVisible = false
                        }
                    }

                    // The original callback is captured before it is replaced, so shown and
                    // no-message events still reach it. When placeholderView is null, both steps
                    // do nothing.
                    val origBehaviour = placeholderView?.behaviourCallback
                    placeholderView?.behaviourCallback = object : InAppContentBlockCallback {
                        override fun onMessageShown(placeholderId: String, contentBlock: InAppContentBlock) {
                            origBehaviour?.onMessageShown(placeholderId, contentBlock)
                        }

                        override fun onNoMessageFound(placeholderId: String) {
                            origBehaviour?.onNoMessageFound(placeholderId)
                        }

                        override fun onError(placeholderId: String, contentBlock: InAppContentBlock?, errorMessage: String) {
                            // Errors without a content block are not tracked.
                            contentBlock ?: return
                            Exponea.trackInAppContentBlockError(placeholderId, contentBlock, errorMessage)
                        }

                        override fun onCloseClicked(placeholderId: String, contentBlock: InAppContentBlock) {
                            Exponea.trackInAppContentBlockClose(placeholderId, contentBlock)
                        }

                        override fun onActionClicked(placeholderId: String, contentBlock: InAppContentBlock, action: InAppContentBlockAction) {
                            // The action's url opens in a custom tab. The original callback is not
                            // called for actions, closes or errors.
                            CustomTabActivityHelperImpl().openCustomTab(context, action.url)
                        }
                    }
                }
            }
        }
    }
