/*
 * Shared Azure paging rules, with placeholders on, as a single instance.
 */
package com.brideto.paging

object AzureApiConfig : BaseAzureApiConfig()
