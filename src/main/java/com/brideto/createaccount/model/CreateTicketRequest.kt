/*
 * Bundles a ticket's subject, comment text and platform into one request.
 */
package com.brideto.createaccount.model

data class CreateTicketRequest(val subject: String, val comment: String, val platform: String)
