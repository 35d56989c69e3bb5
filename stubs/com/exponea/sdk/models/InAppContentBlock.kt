// Stand-in for com.exponea.sdk.models.InAppContentBlock (Exponea SDK, not served): one content block.
package com.exponea.sdk.models

data class InAppContentBlock(val id: String, val name: String)
