/*
 * Contract for a host that can show, hide and pause its media view.
 */
package com.calbenix

interface IMediaContainer {
        fun showMediaView()
        fun hideMediaView()
        fun pauseMedia()
}
