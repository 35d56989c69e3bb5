/*
 * Downloads an invoice PDF, writes it under an invoices folder in the app cache directory and
 * gives the caller a FileProvider content Uri for it. retrieveInvoicePDF enqueues the GET request.
 * The callback from createInvoicePDFCallback copies the response body to a file named after the
 * invoice id and records that file in cachedInvoice, which clearCache later deletes. Only the
 * latest saved file is tracked, so a file saved earlier stays on disk once a later download
 * replaces the reference.
 */
package com.brideto.handlers;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.brideto.network.APIError;
import com.brideto.network.APIErrorImpl;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class InvoicePdfHandler extends BaseHandler implements InvoicePdfService {

    public interface InvoiceApiService {
        @GET("/api/rest/ext123/invoices/{invoice_id}/pdf")
        Call<ResponseBody> getInvoicePdf(@Path("invoice_id") Integer invoiceId);
    }

    private final InvoiceApiService apiService;
    private final Context context;
    private File cachedInvoice;

    public InvoicePdfHandler(Context context, InvoiceApiService apiService, ResponseParser responseParser) {
        super(responseParser);
        this.apiService = apiService;
        this.context = context;
    }

    @Override
    public void retrieveInvoicePDF(Integer invoiceId, UICallback<Uri> callback) {
        // invoiceId must not be null: it is unboxed to int when the callback is created, so null
        // throws NullPointerException before anything is enqueued.
        apiService.getInvoicePdf(invoiceId).enqueue(createInvoicePDFCallback(callback, invoiceId));
    }

    @Override
    public void clearCache() {
        deleteCachedInvoice();
    }

    private Callback<ResponseBody> createInvoicePDFCallback(final UICallback<Uri> callback, final int invoiceNumber) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                // Retrofit leaves the body null for non-2xx responses, so an HTTP error reaches
                // the caller as a newly built APIErrorImpl and does not go through responseParser.
                if (body == null) {
                    APIError error = new APIErrorImpl();
                    callback.onFailure(error);
                    return;
                }
                Uri invoiceUri = null;
                try {
                    // mkdir creates only this one folder level, which is enough because
                    // getCacheDir returns a directory that already exists.
                    File cacheDir = new File(context.getCacheDir(), "invoices/");
                    if (!cacheDir.exists()) {
                        cacheDir.mkdir();
                    }

                    // Example: invoice number 1042 gives invoice_1042.pdf. Downloading the same
                    // invoice again overwrites that file, because FileOutputStream truncates it.
                    String filename = String.format(Locale.getDefault(), "invoice_%d.pdf", invoiceNumber);

                    File invoice = new File(cacheDir, filename);
                    InputStream inputStream = body.byteStream();
                    // copyInputStreamToFile closes the body stream in every case. When it returns
                    // false, invoiceUri stays null.
                    if (copyInputStreamToFile(inputStream, invoice)) {
                        // The authority is built as the package name plus .provider, for example
                        // com.example gives com.example.provider. It must match the FileProvider
                        // declared for the app, or getUriForFile throws IllegalArgumentException.
                        invoiceUri = FileProvider.getUriForFile(context,
                                String.format("%s.provider", context.getApplicationContext().getPackageName()),
                                invoice
                        );

                        // Set only after a successful copy and Uri creation. The previous
                        // reference is dropped without deleting its file.
                        cachedInvoice = invoice;
                    }
                } catch (IOException ex) {
                    // Keep invoiceUri on null
                }
                // onSuccess is called even when the file could not be saved, and then it receives
                // a null Uri, so callers must treat null as a failed save.
                callback.onSuccess(invoiceUri);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection have no HTTP response, so they go to
                // the shared responseParser together with the UI callback.
                responseParser.parseError(t, callback);
            }
        };
    }

    private void deleteCachedInvoice() {
        if (cachedInvoice == null) {
            return;
        }
        // The reference is cleared only when the file existed and was writable. If the file is
        // already gone, the reference is kept and the check runs again on the next clearCache.
        if (cachedInvoice.exists() && cachedInvoice.canWrite()) {
            cachedInvoice.delete();
            cachedInvoice = null;
        }
    }

    // Copies the stream into the file and always closes the input stream; returns false when the file could not be written
    private boolean copyInputStreamToFile(InputStream in, File file) throws IOException {
        // The outer catch handles FileOutputStream failing to open the file. The inner catch turns
        // read, write, flush and close errors into false. Only an exception from in.close in the
        // outer finally can leave as IOException.
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                try {
                    // read returns the number of bytes it filled, or -1 at the end of the stream.
                    // For example, a 10,000-byte body may be copied as 4096 + 4096 + 1808.
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    out.flush();
                } finally {
                    // The file handle is closed even when copying throws, before the catch below
                    // returns false.
                    out.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            return true;
        } catch (FileNotFoundException ex) {
            return false;
        } finally {
            in.close();
        }
    }
}
