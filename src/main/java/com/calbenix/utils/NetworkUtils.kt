package com.calbenix.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.calbenix.LibApp
import com.calbenix.store.SpUtils

/**
 * 网络状态
 */
object NetworkUtils {

    private const val NETWORK_NONE = 0
    private const val NETWORK_WIFI = 1
    private const val NETWORK_MOBILE = 2

    /** 0 without a usable network, 1 on Wi-Fi (or Ethernet), 2 on any other network. */
    fun isNetworkAvailable(): Int {
        val manager = LibApp.instance().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NETWORK_NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NETWORK_NONE
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return NETWORK_NONE
        return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) NETWORK_WIFI else NETWORK_MOBILE
    }

    fun isNetworkConnected(): Boolean = isNetworkAvailable() != NETWORK_NONE

    /**
     * Check before a download starts or resumes. True (with a toast) means stop: there is no
     * network, or only Wi-Fi downloads are allowed and the device is not on Wi-Fi.
     */
    fun checkNet(): Boolean {
        val state = isNetworkAvailable()
        if (state == NETWORK_NONE) {
            ToastUtils.showToast("当前无网络连接")
            return true
        }
        if (state != NETWORK_WIFI && SpUtils.getIsWifiDownloadOnly()) {
            ToastUtils.showToast("当前为非WiFi环境，已设置仅WiFi下载")
            return true
        }
        return false
    }
}
