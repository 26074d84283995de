/*
 * Enumerates four tip states: loading, none, error and success.
 */
package com.calbenix;

public enum TipType {
    LOADING, NONE, ERROR, SUCCESS
}
