package com.comm.constant

/**
 * The query keeps COMPANY_ID, GROUP_ID and CONFIG_ID as literal text, and nothing in this object
 * fills them in.
 */
object HttpUrl {
    const val H5_KF = "http://live.easyliao.com/live/chat.do?c=COMPANY_ID&g=GROUP_ID&config=CONFIG_ID&ref=Android_32"
    const val H5_YSZC = "https://www.education-provider.example/help?id=198"
    const val H5_YSSE = "https://www.academy-site.example/static/yszc_sdk.html"
}
