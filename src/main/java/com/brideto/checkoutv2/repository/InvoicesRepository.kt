/*
 * Declares a paged LiveData stream of invoices and a PDF download that returns a content Uri or
 * null.
 */
package com.brideto.checkoutv2.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.brideto.checkoutv2.model.Invoice

internal interface InvoicesRepository {

    fun getInvoices(): LiveData<PagingData<Invoice>>

    suspend fun downloadPdf(url: String, invoiceNumber: String): Uri?
}
