package com.calbenix.eventbus

/**
 * A link opened from outside (a push message or a deep link): what to show (type and id, or a
 * url with its title) and the channel it came from.
 */
class OutLinkEvent {
    var id: Int = 0
    var type: Int = 0
    var urlString: String? = null
    var title: String? = null
    var channelId: Int = 0
}
