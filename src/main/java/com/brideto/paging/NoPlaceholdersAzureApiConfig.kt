/*
 * Same Azure paging rules, with placeholders turned off in PagingConfig.
 */
package com.brideto.paging

object NoPlaceholdersAzureApiConfig : BaseAzureApiConfig(false)
