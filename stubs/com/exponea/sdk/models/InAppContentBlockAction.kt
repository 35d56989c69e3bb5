// Stand-in for com.exponea.sdk.models.InAppContentBlockAction (Exponea SDK, not served): a tapped link
// or button of a content block.
package com.exponea.sdk.models

data class InAppContentBlockAction(val type: String, val name: String?, val url: String?)
