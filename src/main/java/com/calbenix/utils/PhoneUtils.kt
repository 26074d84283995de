/*
 * Reports device details: the IPv4 address of a running network interface, the build brand and
 * model, and the screen size in pixels read from the ScreenUtil singleton.
 */
package com.calbenix.utils

import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 设备信息：IP、品牌、型号、屏幕尺寸
 */
object PhoneUtils {

    /** The first IPv4 address of an active non-loopback interface, or "" when there is none. */
    fun GetHostIp(): String {
        try {
            // A null enumeration means no interfaces, so the result is empty.
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (networkInterface in interfaces) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    // IPv6 addresses are passed over, so the first IPv4 address in enumeration
                    // order wins.
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during the scan, such as a SocketException, is printed and "" is
            // returned.
            e.printStackTrace()
        }
        return ""
    }

    fun getPhoneBrand(): String = Build.BRAND ?: ""

    fun getPhoneModel(): String = Build.MODEL ?: ""

    /** Screen size in pixels as "<width>x<height>". */
    fun getPhoneScreenSize(): String {
        val screen = ScreenUtil.getInstance()
        return "${screen.screenWidth}x${screen.screenHeight}"
    }
}
