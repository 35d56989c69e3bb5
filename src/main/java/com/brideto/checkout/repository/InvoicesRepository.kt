/*
 * Exposes invoices as a Flow of PagingData for Paging-backed lists.
 */
package com.brideto.checkout.repository

import androidx.paging.PagingData
import com.brideto.checkout.model.Invoice
import kotlinx.coroutines.flow.Flow

interface InvoicesRepository {
    fun getInvoices(): Flow<PagingData<Invoice>>
}
