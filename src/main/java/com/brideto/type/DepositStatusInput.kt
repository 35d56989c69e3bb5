/*
 * Carries one required, non-null platform value as a GraphQL input.
 */
package com.brideto.type

data class DepositStatusInput(val platform: Platform)
