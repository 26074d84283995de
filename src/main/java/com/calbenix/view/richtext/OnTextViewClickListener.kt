package com.calbenix.view.richtext

/**
 * RichText 里图片和链接的点击回调。
 */
interface OnTextViewClickListener {
    /**
     * urlList holds every image source of the text in order; position is the tapped one.
     */
    fun imageClicked(urlList: ArrayList<String>, position: Int)

    fun textLinkClicked(url: String)
}
