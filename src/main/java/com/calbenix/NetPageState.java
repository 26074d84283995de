/*
 * Enumerates three page states: loading, error and success.
 */
package com.calbenix;

public enum NetPageState {
    LOADING, ERROR, SUCCESS
}
