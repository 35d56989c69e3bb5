// Stand-in for com.exponea.sdk.Exponea (Bloomreach/Exponea SDK, not served), in-app content blocks only.
// There is no content server here: a placeholder finds no block, and tracking records nothing.
package com.exponea.sdk

import android.content.Context
import com.exponea.sdk.models.InAppContentBlock
import com.exponea.sdk.models.InAppContentBlockPlaceholderConfiguration
import com.exponea.sdk.view.InAppContentBlockPlaceholderView

object Exponea {
    fun getInAppContentBlocksPlaceholder(
        placeholderId: String,
        context: Context,
        config: InAppContentBlockPlaceholderConfiguration? = null
    ): InAppContentBlockPlaceholderView? =
        InAppContentBlockPlaceholderView(context, placeholderId, config ?: InAppContentBlockPlaceholderConfiguration())

    fun trackInAppContentBlockClose(placeholderId: String, contentBlock: InAppContentBlock) {
    }

    fun trackInAppContentBlockError(placeholderId: String, contentBlock: InAppContentBlock, errorMessage: String) {
    }
}
