/*
 * Builds the invoice paging stream and downloads invoice PDFs into the app cache. getInvoices
 * wires ApiConfig and the paging source factory into a Pager. downloadPdf fetches the URL on
 * Dispatchers.IO, writes the body to a file named after the invoice number, and returns a
 * FileProvider content Uri; an unsuccessful status or missing body gives null.
 */
package com.brideto.checkoutv2.repository

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.liveData
import com.brideto.checkoutv2.model.Invoice
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal class InvoicesRepositoryImpl(
    private val context: Context,
    private val apiConfig: ApiConfig,
    private val pagingSourceFactory: () -> RetrofitPagingSource<Invoice>
) : InvoicesRepository {

    override fun getInvoices(): LiveData<PagingData<Invoice>> {
        // Pager calls the factory whenever it needs a new PagingSource, such as after
        // invalidation, so the factory must return a fresh instance each time; loading begins at
        // apiConfig.firstKey.
        return Pager(
            config = apiConfig.pagingConfig,
            initialKey = apiConfig.firstKey,
            pagingSourceFactory = pagingSourceFactory
        ).liveData
    }

    override suspend fun downloadPdf(url: String, invoiceNumber: String): Uri? {
        return withContext(Dispatchers.IO) {
            val okHttpClient = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()
            // execute blocks the calling thread, which is why this runs on Dispatchers.IO; network
            // exceptions are not caught and reach the caller.
            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return@withContext null
            }
            val body = response.body ?: return@withContext null

            val dir = File(context.cacheDir, "invoices/")
            if (dir.exists().not()) {
                dir.mkdir()
            }

            // The same invoice number always maps to the same file, so a repeat download
            // overwrites it; invoice number 42 gives invoice_42.pdf.
            val pdf = File(dir, "invoice_%s.pdf".format(Locale.getDefault(), invoiceNumber))
            body.byteStream().use { input ->
                pdf.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared in the manifest whose paths cover cacheDir/invoices.
            FileProvider.getUriForFile(
                context,
                String.format("%s.provider", context.applicationContext.packageName),
                pdf
            )
        }
    }
}
