package com.calbenix.utils

/**
 * Download-info URLs of the CC video service for offline copies: a live replay by record id, an
 * on-demand video by video id. The CC service itself is not part of this app; its address is a
 * placeholder here, so these
 * requests fail.
 */
object CCPlayerConfigUtil {

    private const val CC_API_HOST = "https://cc-api.example/"

    fun getLiveDownloadUrl(recordId: Any?): String = CC_API_HOST + "record/offline?recordid=" + (recordId ?: "")

    fun getVodDownloadUrl(videoId: Any?): String = CC_API_HOST + "video/offline?videoid=" + (videoId ?: "")
}
