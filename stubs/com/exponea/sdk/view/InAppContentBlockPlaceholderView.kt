// Stand-in for com.exponea.sdk.view.InAppContentBlockPlaceholderView (Exponea SDK, not served): the view
// a content block would show in. With no content server here it loads nothing: once attached (or at
// once, unless the load is deferred) it tells onContentReadyListener false and the callback
// onNoMessageFound.
package com.exponea.sdk.view

import android.content.Context
import android.widget.FrameLayout
import com.exponea.sdk.models.InAppContentBlock
import com.exponea.sdk.models.InAppContentBlockAction
import com.exponea.sdk.models.InAppContentBlockCallback
import com.exponea.sdk.models.InAppContentBlockPlaceholderConfiguration

class InAppContentBlockPlaceholderView(
    context: Context,
    private val placeholderId: String,
    private val config: InAppContentBlockPlaceholderConfiguration
) : FrameLayout(context) {

    var onContentReadyListener: ((Boolean) -> Unit)? = null

    var behaviourCallback: InAppContentBlockCallback = object : InAppContentBlockCallback {
        override fun onMessageShown(placeholderId: String, contentBlock: InAppContentBlock) {}
        override fun onNoMessageFound(placeholderId: String) {}
        override fun onError(placeholderId: String, contentBlock: InAppContentBlock?, errorMessage: String) {}
        override fun onCloseClicked(placeholderId: String, contentBlock: InAppContentBlock) {}
        override fun onActionClicked(placeholderId: String, contentBlock: InAppContentBlock, action: InAppContentBlockAction) {}
    }

    private var loaded = false

    init {
        if (!config.defferedLoad) post { load() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { load() }
    }

    private fun load() {
        if (loaded) return
        loaded = true
        onContentReadyListener?.invoke(false)
        behaviourCallback.onNoMessageFound(placeholderId)
    }
}
