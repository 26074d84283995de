/*
 * Declares a single no-argument pause() operation for implementing classes.
 */
package com.calbenix.view

interface IPauseable{
    fun pause()
}
