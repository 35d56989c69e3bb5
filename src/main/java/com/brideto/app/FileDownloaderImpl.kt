/*
 * Downloads a URL with OkHttp on the IO dispatcher, writes the body into a downloads folder under
 * the cache directory, and returns a FileProvider content Uri for the file, or null when the
 * response fails or has no body.
 */
package com.brideto.app

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class FileDownloaderImpl(private val context: Context) : FileDownloader {
    override suspend fun download(url: String, name: String?): Uri? = withContext(Dispatchers.IO) {
        val client = FirebasePerfOkHttpClient.execute(
            OkHttpClient().newCall(Request.Builder().url(url).build())
        )

        // An unsuccessful response is closed here so its connection is released before null is
        // returned.
        if (!client.isSuccessful) {
            client.close()
            return@withContext null
        }
        val body: ResponseBody = client.body ?: return@withContext null
        // Without a name, a random UUID becomes the filename; an existing file with the same name
        // is overwritten.
        val filename = name ?: UUID.randomUUID().toString()
        val path = "downloads/"

        val filePath = File(context.cacheDir, path)
        if (!filePath.exists()) {
            filePath.mkdir()
        }
        val file = File(filePath, filename)
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }

        val authority = String.format("%s.provider", context.applicationContext.packageName)
        FileProvider.getUriForFile(context, authority, file)
    }
}
