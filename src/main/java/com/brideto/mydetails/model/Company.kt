/*
 * Immutable company details: a required name plus nullable VAT and chamber-of-commerce numbers.
 */
package com.brideto.mydetails.model

data class Company( val name: String,
                    val vatNumber: String?,
                    val chamberOfCommerceNumber: String?)
