package com.calbenix.model;

import java.io.Serializable;

/**
 * An entry of the class-type chooser. Callers only pass it to the click listener.
 */
public class ChooseClassItemBean implements Serializable {
}
