package com.client.podlp.services

import android.util.Log

/** The log of the download notices posted. */
class DownloadNoticeLog {
    fun reportDownloadNotice(title: String) {
        Log.i("DownloadReceiver", "Notice posted: $title")
    }
}
