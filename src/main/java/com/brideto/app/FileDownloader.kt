/*
 * Declares a suspending download that yields a content Uri or null.
 */
package com.brideto.app

import android.net.Uri

interface FileDownloader {

    suspend fun download(url: String, name: String? = null): Uri?
}
