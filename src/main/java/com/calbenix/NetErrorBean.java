/*
 * Declares an empty serializable bean with no fields or methods.
 */
package com.calbenix;

import java.io.Serializable;

public class NetErrorBean implements Serializable {
}
