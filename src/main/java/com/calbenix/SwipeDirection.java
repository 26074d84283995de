/*
 * Enumerates swipe directions as lowercase constants: all, left, right, none.
 */
package com.calbenix;

public enum SwipeDirection {
    all, left, right, none,
}
